package com.talrinex.data.common.upload;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

/**
 * Repository that delegates every call, unchanged, to one wrapped data source.
 */
public class UploadRepository implements UploadDataSource {

    /**
     * Set once and never replaced, so later getInstance arguments are ignored.
     */
    private static UploadRepository INSTANCE;

    private final UploadDataSource mDataSource;

    // Prevent direct instantiation.
    private UploadRepository(UploadDataSource source) {
        // A null source fails here with NullPointerException rather than on the first call.
        mDataSource = Objects.requireNonNull(source);
    }

    /**
     * Only the source given on the first call is used.
     */
    public static UploadRepository getInstance(UploadDataSource source) {
        if (INSTANCE == null) {
            INSTANCE = new UploadRepository(source);
        }
        return INSTANCE;
    }

    @Override
    public void request(String filename, String filePath, DataSourceCallbacks.StringCallback callback) {
        // The callback passes through unchanged, so errors keep the data source's codes.
        mDataSource.request(filename, filePath, callback);
    }
}
