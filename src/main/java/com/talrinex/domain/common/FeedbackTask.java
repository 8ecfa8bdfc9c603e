/*
 * Sends a user's feedback text through the common repository and signals success or failure to the
 * use case callback. Success carries no data, so only the error path has details.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

public class FeedbackTask extends UseCase<FeedbackTask.RequestValues, FeedbackTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).feedback(requestValues.feedback, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                // Success hands null to the callback instead of a ResponseValue, so receivers must
                // not dereference the response.
                getUseCaseCallback().onSuccess(null);
            }

            @Override
            public void onError(int errCode, String errStr) {
                getUseCaseCallback().onError(errCode, errStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {

        private String feedback;

        public RequestValues(String feedback) {
            this.feedback = feedback;
        }
    }

    /**
     * Empty, and executeUseCase never creates one.
     */
    public static class ResponseValue implements UseCase.ResponseValue {

    }
}
