/*
 * Sends each login operation to the server through HttpMgr's API and turns the typed response into
 * a callback call. Each method enqueues its request, so it returns at once. On success, the
 * anonymous ResultCallback subclass unwraps the payload (LoginData for the three logins, nothing
 * for logout) and calls the caller's callback. That callback is also handed to ResultCallback's
 * constructor for the failure path.
 */
package com.talrinex.data.login;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.ResultCallback;
import com.talrinex.data.http.response.BaseResp;
import com.talrinex.data.http.response.LoginResp;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote implementation of LoginDataSource: one Retrofit call per method, reported through
 * ResultCallback with CommonRemoteDataSource's error codes (-1, -2 or the server's code).
 */
public class LoginRemoteDataSource implements LoginDataSource {

    /**
     * Created on the first getInstance call and never reset afterwards, so every later call
     * returns the same object.
     */
    private static LoginRemoteDataSource INSTANCE;

    private LoginRemoteDataSource() {}

    public static LoginRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoginRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void loginPhone(String mobile, String password, final DataSourceCallbacks.LoginDataCallback callback) {
        // enqueue runs the call asynchronously, so loginPhone returns before any result; onOk runs
        // later.
        HttpMgr.getApi().loginPhone(mobile, password).enqueue(new ResultCallback<LoginResp>(callback) {
            @Override
            protected void onOk(LoginResp resp) {
                callback.onOk(resp.getData());
            }
        });
    }

    @Override
    public void loginSms(String mobile, String smsCode, final DataSourceCallbacks.LoginDataCallback callback) {
        // smsCode is not sent: the server's SMS login takes the phone only.
        HttpMgr.getApi().loginSms(mobile).enqueue(new ResultCallback<LoginResp>(callback) {
            @Override
            protected void onOk(LoginResp resp) {
                callback.onOk(resp.getData());
            }
        });
    }

    @Override
    public void loginSocial(int type, String accessToken, String code, final DataSourceCallbacks.LoginDataCallback callback) {
        // The keys are the server's field names; access_token is snake case, unlike the camel-case
        // keys in RegisterRemoteDataSource.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("access_token", accessToken);
        params.put("code", code);
        HttpMgr.getApi().loginSocial(params).enqueue(new ResultCallback<LoginResp>(callback) {
            @Override
            protected void onOk(LoginResp resp) {
                callback.onOk(resp.getData());
            }
        });
    }

    @Override
    public void logout(final DataSourceCallbacks.Callback callback) {
        HttpMgr.getApi().logout().enqueue(new ResultCallback<BaseResp>(callback) {
            @Override
            protected void onOk(BaseResp resp) {
                // The logout response has no payload, so success is reported with the
                // argument-free onOk.
                callback.onOk();
            }
        });
    }
}
