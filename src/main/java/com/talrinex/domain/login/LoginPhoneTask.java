/*
 * Logs in with a mobile number and password through the shared LoginRepository, which is built on
 * the remote login data source. On success, the returned LoginData is turned into JSON and stored
 * under the login-data preference key. It is then handed to the use case callback, wrapped in a
 * ResponseValue. On failure, the code and message are passed on unchanged and the stored login
 * data is left as it was.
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

public class LoginPhoneTask extends UseCase<LoginPhoneTask.RequestValues, LoginPhoneTask.ResponseValue> {

    @Override
    protected void executeUseCase(LoginPhoneTask.RequestValues requestValues) {
        LoginRepository.getInstance(LoginRemoteDataSource.getInstance()).loginPhone(requestValues.mobile, requestValues.password, new DataSourceCallbacks.LoginDataCallback() {
            @Override
            public void onOk(LoginData data) {
                // The preference store takes strings, so the LoginData object is serialized to
                // JSON first.
                String json = GsonUtils.fromObject(data);

                // The preference is written before onSuccess is called, so a handler that reads
                // preferences on success finds the new data.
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
        private String password;

        public RequestValues(String mobile, String password) {
            this.mobile = mobile;
            this.password = password;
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
