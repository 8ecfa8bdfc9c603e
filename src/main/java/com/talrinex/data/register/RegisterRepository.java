package com.talrinex.data.register;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

/**
 * Repository that delegates every call, unchanged, to one wrapped data source.
 */
public class RegisterRepository implements RegisterDataSource {

    private static RegisterRepository INSTANCE;

    private final RegisterDataSource mDataSource;

    // Prevent direct instantiation.
    private RegisterRepository(RegisterDataSource source) {
        // A null source fails here at construction, not later inside bindPhone.
        mDataSource = Objects.requireNonNull(source);
    }

    /**
     * Only the source given on the first call is used.
     */
    public static RegisterRepository getInstance(RegisterDataSource source) {
        // Later calls ignore their argument, so the first source stays for the whole process.
        if (INSTANCE == null) {
            INSTANCE = new RegisterRepository(source);
        }
        return INSTANCE;
    }

    @Override
    public void bindPhone(String nickname, String iconUrl, String providerId, String openId, String accessToken, long expiration, String mobile, String authCode, DataSourceCallbacks.Callback callback) {
        mDataSource.bindPhone(nickname, iconUrl, providerId, openId, accessToken, expiration, mobile, authCode, callback);
    }
}
