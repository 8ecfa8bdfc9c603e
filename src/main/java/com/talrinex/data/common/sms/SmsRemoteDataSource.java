/*
 * Sends an SMS code for each purpose through the same sendMessage request carrying only the mobile
 * number, so the purpose never reaches the server; the answer's String data goes to the caller's
 * StringCallback and failures to its onError.
 */
package com.talrinex.data.common.sms;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.ResultCallback;

/**
 * Remote implementation of SmsDataSource: one Retrofit call per method, reported through
 * ResultCallback with CommonRemoteDataSource's error codes (-1, -2 or the server's code).
 */
public class SmsRemoteDataSource implements SmsDataSource {

    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static SmsRemoteDataSource INSTANCE;

    private SmsRemoteDataSource() {}

    public static SmsRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SmsRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void smsRegister(String mobile, DataSourceCallbacks.StringCallback callback) {
        // enqueue returns at once and runs the request in the background; ResultCallback turns its
        // outcome into onOk or onError.
        HttpMgr.getApi().sendMessage(mobile).enqueue(ResultCallback.forString(callback));
    }

    @Override
    public void smsLogin(String mobile, DataSourceCallbacks.StringCallback callback) {
        // Same request as smsRegister; only the method name differs.
        HttpMgr.getApi().sendMessage(mobile).enqueue(ResultCallback.forString(callback));
    }

    @Override
    public void smsBindPhone(String mobile, DataSourceCallbacks.StringCallback callback) {
        HttpMgr.getApi().sendMessage(mobile).enqueue(ResultCallback.forString(callback));
    }

    @Override
    public void smsModifyPassword(String mobile, DataSourceCallbacks.StringCallback callback) {
        HttpMgr.getApi().sendMessage(mobile).enqueue(ResultCallback.forString(callback));
    }

    @Override
    public void smsCurrentMobile(String mobile, DataSourceCallbacks.StringCallback callback) {
        HttpMgr.getApi().sendMessage(mobile).enqueue(ResultCallback.forString(callback));
    }
}
