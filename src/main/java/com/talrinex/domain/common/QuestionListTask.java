/*
 * Fetches one page of questions for an exam and exam book and returns them as a list of
 * ExambystageModel. executeUseCase passes the exam name, book name and page number from
 * RequestValues to quetionListData in that order. A successful list is wrapped in a ResponseValue,
 * and errors are forwarded unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ExambystageModel;
import com.talrinex.domain.UseCase;

import java.util.List;

public class QuestionListTask extends UseCase<QuestionListTask.RequestValues, QuestionListTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).quetionListData(requestValues.examName, requestValues.examBookName, requestValues.pageNo, new DataSourceCallbacks.QuestionListCallback() {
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

        private String examName;
        private String examBookName;
        /**
         * Passed through as given with no range check, so this class decides neither the first
         * page number nor how a page past the end is handled.
         */
        private int pageNo;

        public RequestValues(String examName, String examBookName, int pageNo) {
            this.examName = examName;
            this.examBookName = examBookName;
            this.pageNo = pageNo;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        List<ExambystageModel> data;

        public ResponseValue(List<ExambystageModel> data) {
            this.data = data;
        }

        public List<ExambystageModel> getData() {
            return data;
        }
    }
}
