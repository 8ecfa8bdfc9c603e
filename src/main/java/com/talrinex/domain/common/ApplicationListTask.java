/*
 * Fetches the application list through the common repository and passes the outcome to the use
 * case callback. executeUseCase reads nothing from its RequestValues and asks the repository for
 * the list. A successful list is wrapped in a ResponseValue, and errors pass through with their
 * code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ApplicationModel;
import com.talrinex.domain.UseCase;

import java.util.List;

public class ApplicationListTask extends UseCase<ApplicationListTask.RequestValues, ApplicationListTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).applicationList(new DataSourceCallbacks.ApplicationCallback() {
            @Override
            public void onOk(List<ApplicationModel> data) {
                // The callback is looked up when the repository answers, not when the call starts,
                // so the one set on the use case at that moment receives the result.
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
        List<ApplicationModel> data;

        public ResponseValue(List<ApplicationModel> data) {
            this.data = data;
        }

        public List<ApplicationModel> getData() {
            return data;
        }
    }
}
