/*
 * Searches by course name and returns one page of results wrapped in PageData. executeUseCase
 * passes courseName and pageNo to the repository's searchResult. The PageData it reports is stored
 * in a ResponseValue as it is, and failures are forwarded with their code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.SearchResultBean;
import com.talrinex.domain.UseCase;

public class SearchResultTask extends UseCase<SearchResultTask.RequestValues, SearchResultTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).searchResult(requestValues.courseName, requestValues.pageNo, new DataSourceCallbacks.SearchResultCallback() {
            @Override
            public void onOk(PageData<SearchResultBean> data) {
                // Unlike the list tasks, this keeps the whole PageData wrapper, so callers read
                // the items from it rather than receiving a bare list.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int errCode, String errStr) {
                getUseCaseCallback().onError(errCode, errStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {

        private String courseName;
        /**
         * Not validated here; any int is forwarded.
         */
        private int pageNo;

        public RequestValues(String courseName, int pageNo) {
            this.courseName = courseName;
            this.pageNo = pageNo;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        PageData<SearchResultBean> data;

        public ResponseValue(PageData<SearchResultBean> data) {
            this.data = data;
        }

        public PageData<SearchResultBean> getData() {
            return data;
        }
    }
}
