/*
 * Logs in through a social provider by passing a type, an access token and a code to
 * LoginRepository.loginSocial. On success the LoginData is stored as JSON under the login-data
 * preference key and then returned in a ResponseValue. On error the callback gets the code and
 * message, and the previously stored login data stays in place.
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

public class LoginSocialTask extends UseCase<LoginSocialTask.RequestValues, LoginSocialTask.ResponseValue> {

    @Override
    protected void executeUseCase(LoginSocialTask.RequestValues requestValues) {
        LoginRepository.getInstance(LoginRemoteDataSource.getInstance()).loginSocial(requestValues.type, requestValues.accessToken, requestValues.code, new DataSourceCallbacks.LoginDataCallback() {
            @Override
            public void onOk(LoginData data) {
                String json = GsonUtils.fromObject(data);

                // The preference is stored before the success callback runs, the same order used
                // by the other login tasks.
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
        /**
         * Sent to loginSocial as a plain int; this class gives it no meaning or range check.
         */
        private int type;
        private String accessToken;
        private String code;

        public RequestValues(int type, String accessToken, String code) {
            this.type = type;
            this.accessToken = accessToken;
            this.code = code;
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
