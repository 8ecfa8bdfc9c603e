/*
 * Loads a user's course records by user id through the common repository. It passes the classroom
 * list, wrapped in a ResponseValue, or else the error code and message, to the use-case callback.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ClassRoomModel;
import com.talrinex.domain.UseCase;

import java.util.List;

/**
 * 用户历史上课记录
 */
public class UserCourseTask extends UseCase<UserCourseTask.RequestValues, UserCourseTask.ResponseValue> {


    @Override
    protected void executeUseCase(final UserCourseTask.RequestValues requestValues) {

        // HomeClassroomCallback delivers a List of ClassRoomModel; the user id is passed
        // unchecked.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).userCourse(requestValues.userId, new DataSourceCallbacks.HomeClassroomCallback() {
            @Override
            public void onOk(List<ClassRoomModel> data) {
                getUseCaseCallback().onSuccess(new UserCourseTask.ResponseValue(data));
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

        private String userId;

        public RequestValues(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Data received from a request.
     */
    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * Package-private, so same-package code can read the list directly besides getData; it is
         * the reference received in onOk, not a copy.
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
