/*
 * Checks a mobile number and SMS code against the server, with one endpoint per purpose; each
 * call's String data goes to the StringCallback, and failures arrive as onError.
 */
package com.talrinex.data.common.sms.auth;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.ResultCallback;

/**
 * Remote implementation of SmsAuthDataSource: one Retrofit call per method, reported through
 * ResultCallback with CommonRemoteDataSource's error codes (-1, -2 or the server's code).
 */
public class SmsAuthRemoteDataSource implements SmsAuthDataSource {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SmsAuthRemoteDataSource INSTANCE;

    private SmsAuthRemoteDataSource() {}

    public static SmsAuthRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SmsAuthRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void smsRegisterAuth(String mobile, String smsCode, DataSourceCallbacks.StringCallback callback) {
        // Both values go to the endpoint as given, with no check here for null or empty input.
        HttpMgr.getApi().smsRegisterAuth(mobile, smsCode).enqueue(ResultCallback.forString(callback));
    }

    @Override
    public void smsBindPhoneAuth(String mobile, String smsCode, DataSourceCallbacks.StringCallback callback) {
        // enqueue returns at once; the outcome arrives later through ResultCallback.forString.
        HttpMgr.getApi().smsBindPhoneAuth(mobile, smsCode).enqueue(ResultCallback.forString(callback));
    }

    @Override
    public void smsModifyPasswordAuth(String mobile, String smsCode, DataSourceCallbacks.StringCallback callback) {
        HttpMgr.getApi().smsModifyPasswordAuth(mobile, smsCode).enqueue(ResultCallback.forString(callback));
    }

    @Override
    public void smsCurrentMobileAuth(String mobile, String smsCode, DataSourceCallbacks.StringCallback callback) {
        HttpMgr.getApi().smsCurrentMobileAuth(mobile, smsCode).enqueue(ResultCallback.forString(callback));
    }
}
