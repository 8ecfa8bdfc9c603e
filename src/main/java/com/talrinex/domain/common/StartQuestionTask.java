/*
 * Fetches the question list for a lesson id through the common repository. On success it hands the
 * list to the use-case callback wrapped in a ResponseValue; on failure it forwards the
 * repository's error code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.QuestionModel;
import com.talrinex.domain.UseCase;

import java.util.List;

/**
 * 根据课节id开始提问
 */
public class StartQuestionTask extends UseCase<StartQuestionTask.RequestValues, StartQuestionTask.ResponseValue> {


    @Override
    protected void executeUseCase(final StartQuestionTask.RequestValues requestValues) {

        // The id is passed to startQuestionList as given, with no null or empty check here.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).startQuestionList(requestValues.id, new DataSourceCallbacks.StartQuestionListCallback() {
            @Override
            public void onOk(List<QuestionModel> data) {
                getUseCaseCallback().onSuccess(new StartQuestionTask.ResponseValue(data));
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

        private String id;

        public RequestValues(String id) {
            this.id = id;
        }
    }

    /**
     * Data received from a request.
     */
    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * Holds the list reference received in onOk, assigned without copying; it is
         * package-private, so same-package code can read it directly as well as through getData.
         */
        List<QuestionModel> data;

        public ResponseValue(List<QuestionModel> data) {
            this.data = data;
        }

        public List<QuestionModel> getData() {
            return data;
        }
    }
}
