/*
 * Fetches classroom entries for the home screen, selected by an integer type, and returns them as
 * a list. The type from RequestValues goes to the int overload of the repository's homeData.
 * Success wraps the list in a ResponseValue, and errors are forwarded with their code and message
 * unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ClassRoomModel;
import com.talrinex.domain.UseCase;

import java.util.List;

public class HomeDataTask extends UseCase<HomeDataTask.RequestValues, HomeDataTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).homeData(requestValues.type, new DataSourceCallbacks.HomeClassroomCallback() {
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

        /**
         * Passed through untouched: this class gives no meaning to any particular value and
         * accepts any int, including zero or a negative.
         */
        private int type;


        public RequestValues(int type) {
            this.type = type;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        List<ClassRoomModel> data;

        public ResponseValue(List<ClassRoomModel> data) {
            this.data = data;
        }

        public List<ClassRoomModel> getData() {
            return data;
        }
    }
}
