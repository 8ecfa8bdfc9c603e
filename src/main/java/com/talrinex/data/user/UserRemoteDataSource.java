/*
 * Sends the logged-in user's account changes to the server: password change, mobile change and
 * profile edit. Each method passes its arguments in the same order to the matching HttpMgr API
 * call and enqueues it, so the method returns at once. On success it calls the argument-free onOk,
 * since none of these responses carries a payload. The callback also goes to ResultCallback's
 * constructor for failures.
 */
package com.talrinex.data.user;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.ResultCallback;
import com.talrinex.data.http.response.BaseResp;

/**
 * Remote implementation of UserDataSource: one Retrofit call per method, reported through
 * ResultCallback with CommonRemoteDataSource's error codes (-1, -2 or the server's code).
 */
public class UserRemoteDataSource implements UserDataSource {

    /**
     * Set by the first getInstance call; every later call returns this same object.
     */
    private static UserRemoteDataSource INSTANCE;

    private UserRemoteDataSource() {}

    public static UserRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UserRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void changePassword(String mobile, String password, String authCode, final DataSourceCallbacks.Callback callback) {
        HttpMgr.getApi().changePassword(mobile, password, authCode).enqueue(new ResultCallback<BaseResp>(callback) {
            @Override
            protected void onOk(BaseResp resp) {
                callback.onOk();
            }
        });
    }

    @Override
    public void changeMobile(String authCode, String mobile, String smsCode, final DataSourceCallbacks.Callback callback) {
        // The parameter order, authCode before mobile and smsCode, is kept unchanged in the API
        // call.
        HttpMgr.getApi().changeMobile(authCode, mobile, smsCode).enqueue(new ResultCallback<BaseResp>(callback) {
            @Override
            protected void onOk(BaseResp resp) {
                callback.onOk();
            }
        });
    }

    @Override
    public void edit(String nickname, String avatar, Integer sex, String email, final DataSourceCallbacks.Callback callback) {
        // Null values are left out of the form, so the server keeps those fields.
        HttpMgr.getApi().edit(nickname, avatar, sex, email).enqueue(new ResultCallback<BaseResp>(callback) {
            @Override
            protected void onOk(BaseResp resp) {
                callback.onOk();
            }
        });
    }
}
