package com.talrinex.data.register;

import com.talrinex.data.DataSourceCallbacks;

/**
 * Registration of social accounts. Every method reports later through its callback.
 */
public interface RegisterDataSource {
    /**
     * expiration is a long, sent unchanged as a form value by the remote source.
     */
    void bindPhone(String nickname, String iconUrl, String providerId, String openId, String accessToken, long expiration, String mobile, String authCode, DataSourceCallbacks.Callback callback);
}
