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
        RequestBody file = RequestBody.create(MediaType.parse("application/octet-stream"), new File(filePath));
        HttpMgr.getApi().upload(MultipartBody.Part.createFormData("file", filename, file)).enqueue(ResultCallback.forString(callback));
    }
}
