package com.talrinex.data.user;

import com.talrinex.data.DataSourceCallbacks;

/**
 * Changes to the logged-in user's account. Every method reports later through its callback.
 */
public interface UserDataSource {
    void changePassword(String mobile, String password, String authCode, DataSourceCallbacks.Callback callback);

    void changeMobile(String authCode, String mobile, String smsCode, DataSourceCallbacks.Callback callback);

    /**
     * sex is a boxed Integer so it can be null; the remote source then leaves it out.
     */
    void edit(String nickname, String avatar, Integer sex, String email, DataSourceCallbacks.Callback callback);
}
