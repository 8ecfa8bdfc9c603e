/*
 * Sends a video path to the common repository's getVideoPath. It passes the string returned,
 * wrapped in a ResponseValue, or else the error code and message, to the use-case callback.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

/**
 * 获取视频地址
 */
public class VideoPathTask extends UseCase<VideoPathTask.RequestValues, VideoPathTask.ResponseValue> {


    @Override
    protected void executeUseCase(final VideoPathTask.RequestValues requestValues) {


        // The path goes to the repository unchanged, and the success string is forwarded without
        // parsing.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).getVideoPath(requestValues.path, new DataSourceCallbacks.StringCallback() {
            @Override
            public void onOk(String data) {
                getUseCaseCallback().onSuccess(new VideoPathTask.ResponseValue(data));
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

        private String path;

        public RequestValues(String path) {
            this.path = path;
        }
    }

    /**
     * Data received from a request.
     */
    public static class ResponseValue implements UseCase.ResponseValue {

        /**
         * Package-private, so same-package code can read it directly besides getData.
         */
        String data;

        public ResponseValue(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }
}
