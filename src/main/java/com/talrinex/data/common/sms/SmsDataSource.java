package com.talrinex.data.common.sms;

import com.talrinex.data.DataSourceCallbacks;

/**
 * Sending SMS codes; the server has one send for every purpose. Every method reports later
 * through its callback.
 */
public interface SmsDataSource {
    /**
     * Each method names a purpose, but the remote source sends the same request for all of them.
     */
    void smsRegister(String mobile, DataSourceCallbacks.StringCallback callback);

    void smsLogin(String mobile, DataSourceCallbacks.StringCallback callback);

    void smsBindPhone(String mobile, DataSourceCallbacks.StringCallback callback);

    void smsModifyPassword(String mobile, DataSourceCallbacks.StringCallback callback);

    void smsCurrentMobile(String mobile, DataSourceCallbacks.StringCallback callback);
}
