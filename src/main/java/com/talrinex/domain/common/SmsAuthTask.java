/*
 * Sends a mobile number and SMS code to the SMS auth repository for one of four purposes and
 * returns the string it reports. A RequestValues can only be built through one of four static
 * factories, each of which fixes the purpose. executeUseCase builds one shared callback, and a
 * switch on that purpose picks which repository method receives the mobile number, the code and
 * the callback. Success wraps the returned string in a ResponseValue as authCode, and failure
 * forwards the code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.sms.auth.SmsAuthRemoteDataSource;
import com.talrinex.data.common.sms.auth.SmsAuthRepository;
import com.talrinex.domain.UseCase;

public class SmsAuthTask extends UseCase<SmsAuthTask.RequestValues, SmsAuthTask.ResponseValue> {


    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // One callback object serves every branch, so all four purposes report their results the
        // same way.
        DataSourceCallbacks.StringCallback callback = new DataSourceCallbacks.StringCallback() {
            @Override
            public void onOk(String data) {
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int errCode, String errStr) {
                getUseCaseCallback().onError(errCode, errStr);
            }
        };
        // The constructor is private and every factory passes one of the four constants, so each
        // reachable type matches a case, and the missing default branch never leaves the callback
        // uncalled by a repository method.
        switch (requestValues.type) {
            case RequestValues.TYPE_REGISTER:
                SmsAuthRepository.getInstance(SmsAuthRemoteDataSource.getInstance()).smsRegisterAuth(requestValues.mobile, requestValues.smsCode, callback);
                break;
            case RequestValues.TYPE_BIND_PHONE:
                SmsAuthRepository.getInstance(SmsAuthRemoteDataSource.getInstance()).smsBindPhoneAuth(requestValues.mobile, requestValues.smsCode, callback);
                break;
            case RequestValues.TYPE_MODIFY_PASSWORD:
                SmsAuthRepository.getInstance(SmsAuthRemoteDataSource.getInstance()).smsModifyPasswordAuth(requestValues.mobile, requestValues.smsCode, callback);
                break;
            case RequestValues.TYPE_CURRENT_MOBILE:
                SmsAuthRepository.getInstance(SmsAuthRemoteDataSource.getInstance()).smsCurrentMobileAuth(requestValues.mobile, requestValues.smsCode, callback);
                break;
        }

    }


    public static class RequestValues implements UseCase.RequestValues {
        private static final int TYPE_REGISTER = 0;//新用户注册
        private static final int TYPE_BIND_PHONE = 1;//变更手机号
        private static final int TYPE_MODIFY_PASSWORD = 2;//修改密码
        private static final int TYPE_CURRENT_MOBILE = 3;//检查当前用户手机是否一致

        private int type;
        private String mobile;
        private String smsCode;

        /**
         * Each factory fixes the type, so a caller cannot pair a mobile number and code with an
         * invalid purpose; the values 0 through 3 stay private.
         */
        public static RequestValues register(String mobile, String smsCode) {
            return new RequestValues(TYPE_REGISTER, mobile, smsCode);
        }

        public static RequestValues bindPhone(String mobile, String smsCode) {
            return new RequestValues(TYPE_BIND_PHONE, mobile, smsCode);
        }

        public static RequestValues modifyPassword(String mobile, String smsCode) {
            return new RequestValues(TYPE_MODIFY_PASSWORD, mobile, smsCode);
        }

        public static RequestValues currentMobile(String mobile, String smsCode) {
            return new RequestValues(TYPE_CURRENT_MOBILE, mobile, smsCode);
        }

        private RequestValues(int type, String mobile, String smsCode) {
            this.type = type;
            this.mobile = mobile;
            this.smsCode = smsCode;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * Holds the string the repository reports on success, unchanged.
         */
        private String authCode;

        public ResponseValue(String authCode) {
            this.authCode = authCode;
        }

        public String getAuthCode() {
            return authCode;
        }
    }
}
