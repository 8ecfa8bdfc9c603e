/*
 * Logs in with a mobile number and an SMS code through the shared LoginRepository. A successful
 * result is serialized to JSON and saved under the login-data preference key, then reported to the
 * use case callback as a ResponseValue holding the same LoginData. An error is forwarded with its
 * code and message, and the preference is not touched.
 */
package com.talrinex.domain.login;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.Constants;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.login.LoginRemoteDataSource;
import com.talrinex.data.login.LoginRepository;
import com.talrinex.domain.UseCase;

public class LoginSmsTask extends UseCase<LoginSmsTask.RequestValues, LoginSmsTask.ResponseValue> {

    @Override
    protected void executeUseCase(LoginSmsTask.RequestValues requestValues) {
        LoginRepository.getInstance(LoginRemoteDataSource.getInstance()).loginSms(requestValues.mobile, requestValues.smsCode, new DataSourceCallbacks.LoginDataCallback() {
            @Override
            public void onOk(LoginData data) {
                String json = GsonUtils.fromObject(data);

                // This uses the same key as the password and social logins, so each successful
                // login overwrites the data saved by the previous one.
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
        private String mobile;
        private String smsCode;

        public RequestValues(String mobile, String smsCode) {
            this.mobile = mobile;
            this.smsCode = smsCode;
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
