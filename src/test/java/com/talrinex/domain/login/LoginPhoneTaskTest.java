/*
 * Checks that social and phone logins store the login in preferences with its authorization token,
 * and that a wrong password leaves that login unchanged. Also checks that logout clears the stored
 * login, user and home data even when the server refuses.
 */
package com.talrinex.domain.login;

import static org.junit.Assert.assertEquals;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.domain.TaskTest;

import org.junit.Test;

public class LoginPhoneTaskTest extends TaskTest {

    @Test
    public void phoneAndSocialLoginsSaveTheLogin() {
        // Type 1 with this token must match a social account that the server's user data gives the
        // nickname checked below.
        LoginData social = ok(new LoginSocialTask(), new LoginSocialTask.RequestValues(1, "wx-token-xiaoming", "c")).getData();
        assertEquals("小明", savedLogin().get("nickname").getAsString());
        // The saved token equals LoginData.getAuthorization of the answer, not the raw data
        // object.
        assertEquals(LoginData.getAuthorization(social), savedLogin().get("token").getAsString());

        String phone = newPhone();
        // A phone with no user yet makes the server create one with this password, so the wrong
        // password below fails.
        LoginData login = ok(new LoginPhoneTask(), new LoginPhoneTask.RequestValues(phone, "secret")).getData();
        assertEquals(phone, savedLogin().get("mobile").getAsString());
        assertEquals(LoginData.getAuthorization(login), savedLogin().get("token").getAsString());

        // A wrong password fails and keeps the saved login.
        assertEquals(400, (int) run(new LoginPhoneTask(), new LoginPhoneTask.RequestValues(phone, "wrong")).errCode);
        assertEquals(LoginData.getAuthorization(login), savedLogin().get("token").getAsString());
    }

    @Test
    public void logoutClearsTheSavedLoginWhateverTheServerSays() {
        PreferencesRepository prefs = PreferencesRepository.getDefaultInstance();
        LoginData login = login(newPhone());
        ok(new LogoutTask(), new LogoutTask.RequestValues());
        // After logout the key holds an empty string rather than being absent, since the default
        // passed here is null.
        assertEquals("", prefs.getString("PREFERENCE_LOGIN_DATA", null));

        // The server has ended that login, so logging out with it again fails, and still clears.
        prefs.setString("PREFERENCE_LOGIN_DATA", GsonUtils.fromObject(login));
        prefs.setString("PREFERENCE_USER_DATA", "user");
        prefs.setString("PREFERENCE_HOME_DATA", "home");
        assertEquals(-10002, (int) run(new LogoutTask(), new LogoutTask.RequestValues()).errCode);
        for (String key : new String[]{"PREFERENCE_LOGIN_DATA", "PREFERENCE_USER_DATA", "PREFERENCE_HOME_DATA"}) {
            assertEquals(key, "", prefs.getString(key, null));
        }
    }
}
