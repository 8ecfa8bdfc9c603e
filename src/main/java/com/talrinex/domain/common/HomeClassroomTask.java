/*
 * Queries classroom entries for the home screen, filtered by a subject name and a course name, and
 * returns them as a list. executeUseCase passes both names from RequestValues to
 * homeClassRoomData. A successful list is wrapped in a ResponseValue, and errors are forwarded
 * unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ClassRoomModel;
import com.talrinex.domain.UseCase;

import java.util.List;

public class HomeClassroomTask extends UseCase<HomeClassroomTask.RequestValues, HomeClassroomTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Subject comes before course both here and in the constructor; since both are Strings,
        // swapping them would still compile.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).homeClassRoomData(requestValues.subjectName, requestValues.courseName, new DataSourceCallbacks.HomeClassroomCallback() {
            @Override
            public void onOk(List<ClassRoomModel> data) {
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int errCode, String errStr) {
                getUseCaseCallback().onError(errCode, errStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {

        private String subjectName;
        private String courseName;

        public RequestValues(String subjectName, String courseName) {
            this.subjectName = subjectName;
            this.courseName = courseName;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * The same ClassRoomModel list type that HomeDataTask returns, delivered through the same
         * callback type.
         */
        List<ClassRoomModel> data;

        public ResponseValue(List<ClassRoomModel> data) {
            this.data = data;
        }

        public List<ClassRoomModel> getData() {
            return data;
        }
    }
}
