/*
 * Changes the account's mobile number by passing an auth code, the new mobile and an SMS code to
 * UserRepository.changeMobile. The outcome is relayed to the use case callback, with success
 * reported as onSuccess(null); nothing is stored locally.
 */
package com.talrinex.domain.user;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.user.UserRemoteDataSource;
import com.talrinex.data.user.UserRepository;
import com.talrinex.domain.UseCase;

public class ChangeMobileTask extends UseCase<ChangeMobileTask.RequestValues, ChangeMobileTask.ResponseValue> {

    @Override
    protected void executeUseCase(ChangeMobileTask.RequestValues requestValues) {
        UserRepository.getInstance(UserRemoteDataSource.getInstance()).changeMobile(requestValues.authCode, requestValues.mobile, requestValues.smsCode, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                getUseCaseCallback().onSuccess(null);
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        private String authCode;
        private String mobile;
        private String smsCode;

        /**
         * Here authCode comes first, then mobile, then smsCode, which matches the argument order
         * of changeMobile rather than the mobile-first order of the other tasks.
         */
        public RequestValues(String authCode, String mobile, String smsCode) {
            this.authCode = authCode;
            this.mobile = mobile;
            this.smsCode = smsCode;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {}
}
