/*
 * Loads subject entries for the home screen from the common repository, driven by a single string
 * argument. executeUseCase hands subjectinfos to homeSubjectsData. A successful list of
 * SubjectsModel is wrapped in a ResponseValue, and failures are forwarded with their code and
 * message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.SubjectsModel;
import com.talrinex.domain.UseCase;

import java.util.List;

public class HomeSubjectsTask extends UseCase<HomeSubjectsTask.RequestValues, HomeSubjectsTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).homeSubjectsData(requestValues.subjectinfos, new DataSourceCallbacks.HomeSubjectsCallback() {
            @Override
            public void onOk(List<SubjectsModel> data) {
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
         * Sent to the repository exactly as given; this class does no parsing and no null or empty
         * check.
         */
        private String subjectinfos;

        public RequestValues(String subjectinfos) {
            this.subjectinfos = subjectinfos;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        List<SubjectsModel> data;

        public ResponseValue(List<SubjectsModel> data) {
            this.data = data;
        }

        /**
         * Returns the stored list itself rather than a copy.
         */
        public List<SubjectsModel> getData() {
            return data;
        }
    }
}
