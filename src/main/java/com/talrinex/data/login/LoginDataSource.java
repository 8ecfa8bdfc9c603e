/*
 * Four operations: password, SMS-code and social-account login each yield login data through
 * LoginDataCallback, while logout only signals completion through the plain Callback.
 */
package com.talrinex.data.login;

import com.talrinex.data.DataSourceCallbacks;

/**
 * Login and logout. Every method reports later through its callback.
 */
public interface LoginDataSource {
    void loginPhone(String mobile, String password, DataSourceCallbacks.LoginDataCallback callback);

    void loginSms(String mobile, String smsCode, DataSourceCallbacks.LoginDataCallback callback);

    void loginSocial(int type, String accessToken, String code, DataSourceCallbacks.LoginDataCallback callback);

    void logout(DataSourceCallbacks.Callback callback);
}
