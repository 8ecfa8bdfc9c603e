package com.talrinex.domain.login;

import static org.junit.Assert.assertEquals;

import com.talrinex.domain.TaskTest;
import com.talrinex.domain.common.SmsAuthTask;
import com.talrinex.domain.common.SmsTask;

import org.junit.Test;

public class ModifyPasswordTaskTest extends TaskTest {

    /**
     * Modifying the password needs an auth code from the modify-password SMS check on the same
     * phone. The test reads the stored user afterwards to confirm the new password.
     */
    @Test
    public void theServerKeepsTheNewPassword() {
        String phone = newPhone();
        // Logging in first makes sure the server has a user for this phone to change.
        login(phone);
        String auth = auth(phone, SmsTask.RequestValues::smsModifyPassword, SmsAuthTask.RequestValues::modifyPassword);
        ok(new ModifyPasswordTask(), new ModifyPasswordTask.RequestValues(phone, "new-secret", auth));
        assertEquals("new-secret", user("mobile", phone).get("password").getAsString());
    }
}
