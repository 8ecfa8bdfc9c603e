/*
 * Changes the password for a mobile number by sending the mobile, the new password and an auth
 * code to UserRepository.changePassword. The outcome is relayed to the use case callback. Nothing
 * is stored locally.
 */
package com.talrinex.domain.login;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.user.UserRemoteDataSource;
import com.talrinex.data.user.UserRepository;
import com.talrinex.domain.UseCase;

public class ModifyPasswordTask extends UseCase<ModifyPasswordTask.RequestValues, ModifyPasswordTask.ResponseValue> {

    @Override
    protected void executeUseCase(ModifyPasswordTask.RequestValues requestValues) {
        UserRepository.getInstance(UserRemoteDataSource.getInstance()).changePassword(requestValues.mobile, requestValues.password, requestValues.authCode, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                // The empty ResponseValue is never created; success handlers receive null.
                getUseCaseCallback().onSuccess(null);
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
        private String authCode;

        /**
         * The values reach changePassword in this same order: mobile, then password, then
         * authCode.
         */
        public RequestValues(String mobile, String password, String authCode) {
            this.mobile = mobile;
            this.password = password;
            this.authCode = authCode;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {}
}
