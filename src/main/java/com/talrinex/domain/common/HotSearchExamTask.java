/*
 * Fetches the hot exam list from the common repository and returns it as a list of
 * ExambystageModel. The request is empty. On success the list is wrapped in a ResponseValue, and
 * on failure the repository's code and message are forwarded unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ExambystageModel;
import com.talrinex.domain.UseCase;

import java.util.List;

public class HotSearchExamTask extends UseCase<HotSearchExamTask.RequestValues, HotSearchExamTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // hotExam takes only the callback, so nothing from RequestValues reaches the repository.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).hotExam(new DataSourceCallbacks.HotSearchExamCallback() {
            @Override
            public void onOk(List<ExambystageModel> data) {
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int errCode, String errStr) {
                getUseCaseCallback().onError(errCode, errStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {

        public RequestValues() {

        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * The same model type QuestionListTask returns, though it comes from a different
         * repository call.
         */
        List<ExambystageModel> data;

        public ResponseValue(List<ExambystageModel> data) {
            this.data = data;
        }

        public List<ExambystageModel> getData() {
            return data;
        }
    }
}
