/*
 * Retrieves hot search entries from the common repository and delivers them as a list of
 * HotSearchBean. The request has no fields. Success wraps the list in a ResponseValue, and failure
 * forwards the code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.HotSearchBean;
import com.talrinex.domain.UseCase;

import java.util.List;

public class HotSearchTask extends UseCase<HotSearchTask.RequestValues, HotSearchTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).hotSearchData(new DataSourceCallbacks.HotSearchCallback() {
            @Override
            public void onOk(List<HotSearchBean> data) {
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int errCode, String errStr) {
                getUseCaseCallback().onError(errCode, errStr);
            }
        });
    }

    /**
     * Declares no constructor, so it is built through Java's default no-argument one, and
     * executeUseCase reads nothing from it.
     */
    public static class RequestValues implements UseCase.RequestValues {


    }

    public static class ResponseValue implements UseCase.ResponseValue {
        List<HotSearchBean> data;

        public ResponseValue(List<HotSearchBean> data) {
            this.data = data;
        }

        public List<HotSearchBean> getData() {
            return data;
        }
    }
}
