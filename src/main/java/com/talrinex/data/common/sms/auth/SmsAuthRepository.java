/*
 * Single shared repository that forwards each SMS code check, with its mobile, code and callback,
 * to the data source fixed when it was first created.
 */
package com.talrinex.data.common.sms.auth;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

/**
 * Repository that delegates every call, unchanged, to one wrapped data source.
 */
public class SmsAuthRepository implements SmsAuthDataSource {

    private static SmsAuthRepository INSTANCE;

    /**
     * Never null, since the constructor rejects a null source.
     */
    private final SmsAuthDataSource mDataSource;

    // Prevent direct instantiation.
    private SmsAuthRepository(SmsAuthDataSource source) {
        // A null source throws NullPointerException before INSTANCE is assigned, leaving later
        // getInstance calls free to create it.
        mDataSource = Objects.requireNonNull(source);
    }

    /**
     * Only the source given on the first call is used.
     */
    public static SmsAuthRepository getInstance(SmsAuthDataSource source) {
        if (INSTANCE == null) {
            INSTANCE = new SmsAuthRepository(source);
        }
        return INSTANCE;
    }

    @Override
    public void smsRegisterAuth(String mobile, String smsCode, DataSourceCallbacks.StringCallback callback) {
        // Nothing is cached or changed; each result comes straight from the wrapped source's
        // callback.
        mDataSource.smsRegisterAuth(mobile, smsCode, callback);
    }

    @Override
    public void smsBindPhoneAuth(String mobile, String smsCode, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsBindPhoneAuth(mobile, smsCode, callback);
    }

    @Override
    public void smsModifyPasswordAuth(String mobile, String smsCode, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsModifyPasswordAuth(mobile, smsCode, callback);
    }

    @Override
    public void smsCurrentMobileAuth(String mobile, String smsCode, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsCurrentMobileAuth(mobile, smsCode, callback);
    }
}
