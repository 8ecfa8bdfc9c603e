/*
 * Fetches fresh user information for a user id through CommonRepository. On success it overwrites
 * the stored login-data preference with the returned LoginData as JSON, then reports that data in
 * a ResponseValue. The key and type are the same as in the login tasks, so a refresh replaces
 * whatever a login saved. On error the stored data is left unchanged and the code and message are
 * passed on.
 */
package com.talrinex.domain.user;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.Constants;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.domain.UseCase;

public class RefreshUserInfoTask extends UseCase<RefreshUserInfoTask.RequestValues, RefreshUserInfoTask.ResponseValue> {

    @Override
    protected void executeUseCase(RefreshUserInfoTask.RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).refreshUserInfo(requestValues.userId, new DataSourceCallbacks.LoginDataCallback() {
            @Override
            public void onOk(LoginData data) {
                String json = GsonUtils.fromObject(data);

                // The new JSON is stored before onSuccess is called, so handlers that read the
                // preference see the refreshed data.
                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, json);

                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        private String userId;

        public RequestValues(String userId) {
            this.userId = userId;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private LoginData data;

        public ResponseValue(LoginData data) {
            this.data = data;
        }

        public LoginData getData() {
            return data;
        }
    }
}
