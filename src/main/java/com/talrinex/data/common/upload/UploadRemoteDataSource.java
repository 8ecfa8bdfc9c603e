package com.talrinex.data.common.upload;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.ResultCallback;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Remote implementation of UploadDataSource: one Retrofit call per method, reported through
 * ResultCallback with CommonRemoteDataSource's error codes (-1, -2 or the server's code).
 */
public class UploadRemoteDataSource implements UploadDataSource {

    /**
     * Lazily created on the first getInstance call.
     */
    private static UploadRemoteDataSource INSTANCE;

    private UploadRemoteDataSource() {}

    public static UploadRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UploadRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void request(String filename, String filePath, DataSourceCallbacks.StringCallback callback) {
        File source = new File(filePath);
        // A file that can't be read fails while its request is half sent, which would spoil the
        // pooled connection for the next request.
        if (!source.canRead()) {
            // Reported with the same code and message as a failed request, so callers handle both
            // alike.
            callback.onError(-1, "Network Failed");
            return;
        }
        // The body is read from the file as it is sent. Its type is generic binary whatever the
        // file holds.
        RequestBody file = RequestBody.create(MediaType.parse("application/octet-stream"), source);
        // Sent as the multipart form field "file", under filename.
        HttpMgr.getApi().upload(MultipartBody.Part.createFormData("file", filename, file)).enqueue(ResultCallback.forString(callback));
    }
}
