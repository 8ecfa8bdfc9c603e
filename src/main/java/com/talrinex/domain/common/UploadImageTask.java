/*
 * Uploads a file, given by name and path, through the upload repository. It passes the returned
 * string, wrapped in a ResponseValue, or else the error code and message, to the use-case
 * callback.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.upload.UploadRemoteDataSource;
import com.talrinex.data.common.upload.UploadRepository;
import com.talrinex.domain.UseCase;

/**
 * 上传图片
 */
public class UploadImageTask extends UseCase<UploadImageTask.RequestValues, UploadImageTask.ResponseValue> {

    @Override
    protected void executeUseCase(final UploadImageTask.RequestValues requestValues) {

        // Both strings reach the repository unchanged; this task does no file access or checks of
        // its own.
        UploadRepository.getInstance(UploadRemoteDataSource.getInstance()).request(requestValues.filename, requestValues.filePath, new DataSourceCallbacks.StringCallback() {
            @Override
            public void onOk(String data) {
                getUseCaseCallback().onSuccess(new UploadImageTask.ResponseValue(data));
            }

            @Override
            public void onError(int code, String msg) {
                getUseCaseCallback().onError(code, msg);
            }
        });


    }

    /**
     * Data passed to a request.
     */
    public static class RequestValues implements UseCase.RequestValues {

        private String filename;
        private String filePath;

        public RequestValues(String filename, String filePath) {
            this.filename = filename;
            this.filePath = filePath;
        }
    }

    /**
     * Data received from a request.
     */
    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * The string the repository handed to onOk, kept as received.
         */
        private String data;

        public ResponseValue(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }
}
