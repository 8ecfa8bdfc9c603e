/*
 * Loads the article list from the common repository and hands it to the use case callback. The
 * request carries no parameters. On success the list is wrapped in a ResponseValue, and on failure
 * the repository's error code and message are forwarded as they are.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ArticleListModel;
import com.talrinex.domain.UseCase;

import java.util.List;

public class ArticleListTask extends UseCase<ArticleListTask.RequestValues, ArticleListTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).articleList(new DataSourceCallbacks.ArticleListCallback() {
            @Override
            public void onOk(List<ArticleListModel> data) {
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
        List<ArticleListModel> data;

        public ResponseValue(List<ArticleListModel> data) {
            this.data = data;
        }

        /**
         * Returns the list reference the repository delivered without copying it, so any change
         * made through it is shared with the response.
         */
        public List<ArticleListModel> getData() {
            return data;
        }
    }
}
