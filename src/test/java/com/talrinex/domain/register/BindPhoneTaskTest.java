/*
 * Binds a QQ-type social login to a fresh phone after a bind-phone SMS check. It then checks that
 * the server stored the nickname and the provider:token key, and that a later social login with
 * that token lands on the phone's account.
 */
package com.talrinex.domain.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.talrinex.domain.TaskTest;
import com.talrinex.domain.common.SmsAuthTask;
import com.talrinex.domain.common.SmsTask;
import com.talrinex.domain.login.LoginSocialTask;

import org.junit.Test;

public class BindPhoneTaskTest extends TaskTest {

    @Test
    public void theServerKeepsTheSocialAccountOnThePhone() {
        String phone = newPhone(), token = "qq-token-" + phone;
        String auth = auth(phone, SmsTask.RequestValues::smsBindPhone, SmsAuthTask.RequestValues::bindPhone);
        // Provider id "2" and the token form the social key, and the auth code must come from the
        // bind-phone purpose.
        ok(new BindPhoneTask(), new BindPhoneTask.RequestValues("QQ昵称", "http://127.0.0.1:8089/img/qq.png", "2",
                "open-id", token, 7200L, phone, auth));
        JsonObject user = user("mobile", phone);
        assertEquals("QQ昵称", user.get("nickname").getAsString());
        assertTrue(user.getAsJsonArray("social").contains(new JsonPrimitive("2:" + token)));
        // The social login uses type 2, matching the provider id bound above.
        ok(new LoginSocialTask(), new LoginSocialTask.RequestValues(2, token, "c"));
        assertEquals(phone, savedLogin().get("mobile").getAsString());
    }
}
