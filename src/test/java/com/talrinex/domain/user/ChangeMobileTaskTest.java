/*
 * Changes a logged-in user's mobile using an auth code from checking the current phone plus an SMS
 * code sent to the new phone. The stored user is then found by id, since its mobile has changed.
 */
package com.talrinex.domain.user;

import static org.junit.Assert.assertEquals;

import com.talrinex.domain.TaskTest;
import com.talrinex.domain.common.SmsAuthTask;
import com.talrinex.domain.common.SmsTask;

import org.junit.Test;

public class ChangeMobileTaskTest extends TaskTest {

    @Test
    public void theServerKeepsTheNewMobile() {
        String phone = newPhone(), newPhone = newPhone();
        String id = login(phone).getId();
        String auth = auth(phone, SmsTask.RequestValues::smsCurrentMobile, SmsAuthTask.RequestValues::currentMobile);
        // The new phone's code is sent with the bind-phone purpose and passed to the change task
        // unchecked, so the task itself must verify it.
        String code = ok(new SmsTask(), SmsTask.RequestValues.smsBindPhone(newPhone)).getCode();
        ok(new ChangeMobileTask(), new ChangeMobileTask.RequestValues(auth, newPhone, code));
        assertEquals(newPhone, user("id", id).get("mobile").getAsString());
    }
}
