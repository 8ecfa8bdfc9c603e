/*
 * Sends the bind-phone registration for a social account to the server. bindPhone packs the
 * profile, token, mobile number and auth code into one parameter map and enqueues it through
 * HttpMgr's API. On success it calls the argument-free onOk, because the response carries no
 * payload.
 */
package com.talrinex.data.register;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.ResultCallback;
import com.talrinex.data.http.response.BaseResp;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote implementation of RegisterDataSource: one Retrofit call per method, reported through
 * ResultCallback with CommonRemoteDataSource's error codes (-1, -2 or the server's code).
 */
public class RegisterRemoteDataSource implements RegisterDataSource {

    /**
     * Set by the first getInstance call and returned by every later one.
     */
    private static RegisterRemoteDataSource INSTANCE;

    private RegisterRemoteDataSource() {}

    public static RegisterRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RegisterRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void bindPhone(String nickname, String iconUrl, String providerId, String openId, String accessToken, long expiration, String mobile, String authCode, final DataSourceCallbacks.Callback callback) {
        // Keys are the server's camel-case field names; every value is put in, even a null one,
        // since HashMap accepts null values.
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", nickname);
        params.put("iconUrl", iconUrl);
        params.put("providerId", providerId);
        params.put("openId", openId);
        params.put("accessToken", accessToken);
        // expiration is autoboxed to a Long in the map.
        params.put("expiration", expiration);
        params.put("mobile", mobile);
        params.put("authCode", authCode);
        HttpMgr.getApi().bindPhone(params).enqueue(new ResultCallback<BaseResp>(callback) {
            @Override
            protected void onOk(BaseResp resp) {
                callback.onOk();
            }
        });
    }
}
