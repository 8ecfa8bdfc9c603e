/*
 * Gives the app one shared LoginRepository that forwards password login, SMS login, social login
 * and logout to the LoginDataSource supplied when it was first created. Callbacks pass through, so
 * results arrive exactly as that source reports them.
 */
package com.talrinex.data.login;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

/**
 * Repository that delegates every call, unchanged, to one wrapped data source.
 */
public class LoginRepository implements LoginDataSource {

    private static LoginRepository INSTANCE;

    private final LoginDataSource mDataSource;

    // Prevent direct instantiation.
    private LoginRepository(LoginDataSource source) {
        // A null source throws NullPointerException here, before INSTANCE is assigned, so a later
        // getInstance call can still succeed with a real source.
        mDataSource = Objects.requireNonNull(source);
    }

    /**
     * Only the source given on the first call is used.
     */
    public static LoginRepository getInstance(LoginDataSource source) {
        // Once INSTANCE is set, later arguments are ignored, even null.
        if (INSTANCE == null) {
            INSTANCE = new LoginRepository(source);
        }
        return INSTANCE;
    }

    @Override
    public void loginPhone(String mobile, String password, DataSourceCallbacks.LoginDataCallback callback) {
        mDataSource.loginPhone(mobile, password, callback);
    }

    @Override
    public void loginSms(String mobile, String smsCode, DataSourceCallbacks.LoginDataCallback callback) {
        mDataSource.loginSms(mobile, smsCode, callback);
    }

    @Override
    public void loginSocial(int type, String accessToken, String code, DataSourceCallbacks.LoginDataCallback callback) {
        mDataSource.loginSocial(type, accessToken, code, callback);
    }

    @Override
    public void logout(DataSourceCallbacks.Callback callback) {
        mDataSource.logout(callback);
    }
}
