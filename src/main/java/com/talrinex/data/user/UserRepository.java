/*
 * Gives the app one shared UserRepository that forwards password changes, mobile changes and
 * profile edits to the UserDataSource supplied at first creation. Arguments, including a null sex
 * or other null edit fields, and callbacks pass through untouched.
 */
package com.talrinex.data.user;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

/**
 * Repository that delegates every call, unchanged, to one wrapped data source.
 */
public class UserRepository implements UserDataSource {

    private static UserRepository INSTANCE;

    private final UserDataSource mDataSource;

    // Prevent direct instantiation.
    private UserRepository(UserDataSource source) {
        // A null source throws NullPointerException before INSTANCE is set, so the next
        // getInstance call tries again with its own argument.
        mDataSource = Objects.requireNonNull(source);
    }

    /**
     * Only the source given on the first call is used.
     */
    public static UserRepository getInstance(UserDataSource source) {
        // Once INSTANCE is set, later arguments are ignored.
        if (INSTANCE == null) {
            INSTANCE = new UserRepository(source);
        }
        return INSTANCE;
    }

    @Override
    public void changePassword(String mobile, String password, String authCode, DataSourceCallbacks.Callback callback) {
        mDataSource.changePassword(mobile, password, authCode, callback);
    }

    @Override
    public void changeMobile(String authCode, String mobile, String smsCode, DataSourceCallbacks.Callback callback) {
        mDataSource.changeMobile(authCode, mobile, smsCode, callback);
    }

    @Override
    public void edit(String nickname, String avatar, Integer sex, String email, DataSourceCallbacks.Callback callback) {
        mDataSource.edit(nickname, avatar, sex, email, callback);
    }
}
