/*
 * Looks up details for one course, identified by a string id, and delivers them as a list.
 * executeUseCase passes the id from RequestValues to the repository's CourseDetail call. A
 * successful list is wrapped in a ResponseValue, and errors are forwarded with their code and
 * message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.CourseDetailModel;
import com.talrinex.domain.UseCase;

import java.util.List;

public class CourseDetailTask extends UseCase<CourseDetailTask.RequestValues, CourseDetailTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // The id is passed as given, with no null or empty check in this class, so those cases
        // reach the repository as they are.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).CourseDetail(requestValues.id, new DataSourceCallbacks.CourseDetailCallback() {
            @Override
            public void onOk(List<CourseDetailModel> data) {
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int errCode, String errStr) {
                getUseCaseCallback().onError(errCode, errStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {

        private String id;

        public RequestValues(String id) {
            this.id = id;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        List<CourseDetailModel> data;

        public ResponseValue(List<CourseDetailModel> data) {
            this.data = data;
        }

        public List<CourseDetailModel> getData() {
            return data;
        }
    }
}
