/*
 * Fetches the home screen banners from the common repository and returns them as a list. The
 * request has no fields. executeUseCase calls the repository's argument-free homeData overload,
 * wraps the resulting list in a ResponseValue and forwards any error code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.HomeBannerModel;
import com.talrinex.domain.UseCase;

import java.util.List;

public class HomeBannerTask extends UseCase<HomeBannerTask.RequestValues, HomeBannerTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // This is the no-argument homeData, distinct from the int overload HomeDataTask uses,
        // which yields classroom models rather than banners.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).homeData(new DataSourceCallbacks.HomeBannerCallback() {
            @Override
            public void onOk(List<HomeBannerModel> data) {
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
        List<HomeBannerModel> data;

        public ResponseValue(List<HomeBannerModel> data) {
            this.data = data;
        }

        public List<HomeBannerModel> getData() {
            return data;
        }
    }
}
