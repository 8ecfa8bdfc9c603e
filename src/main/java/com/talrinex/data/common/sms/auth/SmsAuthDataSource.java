package com.talrinex.data.common.sms.auth;

import com.talrinex.data.DataSourceCallbacks;

/**
 * Checks of SMS codes; a passed check answers an auth code. Every method reports later through
 * its callback.
 */
public interface SmsAuthDataSource {
    /**
     * Unlike sending, each purpose here has its own server request.
     */
    void smsRegisterAuth(String mobile, String smsCode, DataSourceCallbacks.StringCallback callback);

    void smsBindPhoneAuth(String mobile, String smsCode, DataSourceCallbacks.StringCallback callback);

    void smsModifyPasswordAuth(String mobile, String smsCode, DataSourceCallbacks.StringCallback callback);

    void smsCurrentMobileAuth(String mobile, String smsCode, DataSourceCallbacks.StringCallback callback);
}
