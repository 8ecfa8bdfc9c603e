/*
 * Asks the server to log out, then clears three stored preference entries: user data, login data
 * and home data. It clears them on both outcomes, so local data is wiped even when the server call
 * fails. After clearing, success is reported as onSuccess(null) and failure as onError with the
 * server's code and message.
 */
package com.talrinex.domain.login;

import com.talrinex.data.Constants;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.login.LoginRemoteDataSource;
import com.talrinex.data.login.LoginRepository;
import com.talrinex.domain.UseCase;

public class LogoutTask extends UseCase<LogoutTask.RequestValues, LogoutTask.ResponseValue> {

    @Override
    protected void executeUseCase(LogoutTask.RequestValues requestValues) {
        LoginRepository.getInstance(LoginRemoteDataSource.getInstance()).logout(new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_USER_DATA, "");
                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, "");
                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_HOME_DATA, "");

                // No ResponseValue is built, so success handlers receive null.
                getUseCaseCallback().onSuccess(null);
            }

            @Override
            public void onError(int code, String message) {
                // This is the same wipe as on success, done before the error is forwarded, so
                // callers find cleared preferences in either case.
                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_USER_DATA, "");
                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, "");
                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_HOME_DATA, "");

                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {}

    public static class ResponseValue implements UseCase.ResponseValue {}
}
