/*
 * Binds a mobile number to a social-login identity. The eight request fields are forwarded, in the
 * constructor's order, to RegisterRepository.bindPhone. Its result is relayed to the use case
 * callback, and nothing is stored locally.
 */
package com.talrinex.domain.register;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.register.RegisterRemoteDataSource;
import com.talrinex.data.register.RegisterRepository;
import com.talrinex.domain.UseCase;

public class BindPhoneTask extends UseCase<BindPhoneTask.RequestValues, BindPhoneTask.ResponseValue> {

    @Override
    protected void executeUseCase(BindPhoneTask.RequestValues requestValues) {
        RegisterRepository.getInstance(RegisterRemoteDataSource.getInstance()).bindPhone(requestValues.nickname, requestValues.iconUrl, requestValues.providerId,
                requestValues.openId, requestValues.accessToken, requestValues.expiration,
                requestValues.mobile, requestValues.authCode, new DataSourceCallbacks.Callback() {
                    @Override
                    public void onOk() {
                        // Success carries no data and is reported as onSuccess(null).
                        getUseCaseCallback().onSuccess(null);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The error code and message come from bindPhone unchanged.
                        getUseCaseCallback().onError(code, message);
                    }
                });
    }

    public static class RequestValues implements UseCase.RequestValues {
        private String nickname;
        private String iconUrl;
        private String providerId;
        private String openId;
        private String accessToken;
        /**
         * expiration is the only non-String field and, as a long, can never be null; it is passed
         * on as given.
         */
        private long expiration;
        private String mobile;
        private String authCode;

        /**
         * There are no setters, so every value must be given here. The fields reach bindPhone in
         * the same order as this parameter list, so swapping two String arguments here would swap
         * them in the request.
         */
        public RequestValues(String nickname, String iconUrl, String providerId, String openId, String accessToken, long expiration, String mobile, String authCode) {
            this.nickname = nickname;
            this.iconUrl = iconUrl;
            this.providerId = providerId;
            this.openId = openId;
            this.accessToken = accessToken;
            this.expiration = expiration;
            this.mobile = mobile;
            this.authCode = authCode;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {}
}
