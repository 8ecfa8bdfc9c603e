/*
 * Declares the request and response shapes for a registration use case. The request carries a
 * mobile number, an invite code and an SMS code, and the response wraps a LoginData, like the
 * login tasks' responses do.
 */
package com.talrinex.domain.register;

import com.talrinex.data.http.data.LoginData;
import com.talrinex.domain.UseCase;

public class RegisterTask extends UseCase<RegisterTask.RequestValues, RegisterTask.ResponseValue> {

    @Override
    protected void executeUseCase(RegisterTask.RequestValues requestValues) {

    }

    public static class RequestValues implements UseCase.RequestValues {
        private String mobile;
        private String inviteCode;
        private String smsCode;

        public RequestValues(String mobile, String inviteCode, String smsCode) {
            this.mobile = mobile;
            this.inviteCode = inviteCode;
            this.smsCode = smsCode;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        private LoginData data;

        public ResponseValue(LoginData data) {
            this.data = data;
        }

        /**
         * This returns the same LoginData reference that was passed to the constructor.
         */
        public LoginData getData() {
            return data;
        }
    }
}
