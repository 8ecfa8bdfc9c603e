/*
 * Single shared repository that passes each SMS send request, with its mobile number and callback,
 * to the data source fixed when it was first created.
 */
package com.talrinex.data.common.sms;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

/**
 * Repository that delegates every call, unchanged, to one wrapped data source.
 */
public class SmsRepository implements SmsDataSource {

    private static SmsRepository INSTANCE;

    /**
     * Never null, since the constructor rejects a null source.
     */
    private final SmsDataSource mDataSource;

    // Prevent direct instantiation.
    private SmsRepository(SmsDataSource source) {
        // A null source throws NullPointerException here, before INSTANCE is set, so a later
        // getInstance can still create the repository.
        mDataSource = Objects.requireNonNull(source);
    }

    /**
     * Only the source given on the first call is used.
     */
    public static SmsRepository getInstance(SmsDataSource source) {
        if (INSTANCE == null) {
            INSTANCE = new SmsRepository(source);
        }
        return INSTANCE;
    }

    @Override
    public void smsRegister(String mobile, DataSourceCallbacks.StringCallback callback) {
        // Nothing is cached or changed; the result comes only through the callback, from the
        // wrapped source.
        mDataSource.smsRegister(mobile, callback);
    }

    @Override
    public void smsLogin(String mobile, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsLogin(mobile, callback);
    }

    @Override
    public void smsBindPhone(String mobile, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsBindPhone(mobile, callback);
    }

    @Override
    public void smsModifyPassword(String mobile, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsModifyPassword(mobile, callback);
    }

    @Override
    public void smsCurrentMobile(String mobile, DataSourceCallbacks.StringCallback callback) {
        mDataSource.smsCurrentMobile(mobile, callback);
    }
}
