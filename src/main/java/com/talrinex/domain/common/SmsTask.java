/*
 * Requests an SMS verification code from the server for one of five purposes. It picks the
 * repository call from the request's type code, then forwards the repository's string result or
 * error to the use-case callback. Requests are built only through the static factories of
 * RequestValues, because its constructor is private. Each request built in the shown code
 * therefore carries a type that one of the switch cases handles.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.sms.SmsRemoteDataSource;
import com.talrinex.data.common.sms.SmsRepository;
import com.talrinex.domain.UseCase;

/**
 * 服务器发送验证码
 */
public class SmsTask extends UseCase<SmsTask.RequestValues, SmsTask.ResponseValue> {


    @Override
    protected void executeUseCase(final SmsTask.RequestValues requestValues) {

        // One callback instance serves every branch, so success and error reach the use-case
        // callback the same way whichever SMS endpoint is called; a successful string is wrapped
        // in a ResponseValue.
        DataSourceCallbacks.StringCallback smsCallback = new DataSourceCallbacks.StringCallback() {
            @Override
            public void onOk(String data) {
                getUseCaseCallback().onSuccess(new SmsTask.ResponseValue(data));
            }

            @Override
            public void onError(int code, String msg) {
                getUseCaseCallback().onError(code, msg);
            }
        };
        // A type other than the five constants matches no case, so no repository method runs and
        // neither callback method is invoked.
        switch (requestValues.type) {
            case SmsTask.RequestValues.TYPE_REGISTER:
                // Each branch gets the repository through getInstance with the remote data source
                // and passes only the mobile number and the shared callback.
                SmsRepository.getInstance(SmsRemoteDataSource.getInstance()).smsRegister(requestValues.mobile, smsCallback);
                break;
            case SmsTask.RequestValues.TYPE_LOGIN:
                SmsRepository.getInstance(SmsRemoteDataSource.getInstance()).smsLogin(requestValues.mobile, smsCallback);
                break;
            case SmsTask.RequestValues.TYPE_BIND_PHONE:
                SmsRepository.getInstance(SmsRemoteDataSource.getInstance()).smsBindPhone(requestValues.mobile, smsCallback);
                break;
            case SmsTask.RequestValues.TYPE_MODIFY_PASSWORD:
                SmsRepository.getInstance(SmsRemoteDataSource.getInstance()).smsModifyPassword(requestValues.mobile, smsCallback);
                break;
            case SmsTask.RequestValues.TYPE_CURRENT_MOBILE:
                SmsRepository.getInstance(SmsRemoteDataSource.getInstance()).smsCurrentMobile(requestValues.mobile, smsCallback);
                break;
        }

    }

    /**
     * Data passed to a request.
     */
    public static class RequestValues implements UseCase.RequestValues {

        /**
         * 短信server 申请注册
         */
        private static final int TYPE_REGISTER = 0;
        /**
         * 短信server 已注册 申请登录
         */
        private static final int TYPE_LOGIN = 1;
        /**
         * 申请绑定新手机
         */
        private static final int TYPE_BIND_PHONE = 2;

        /**
         * 申请修改密码
         */
        private static final int TYPE_MODIFY_PASSWORD = 3;

        /**
         * 修改当前手机号短信验证
         */
        private static final int TYPE_CURRENT_MOBILE = 4;

        /**
         * 短信server 接口标识码
         */
        private int type;
        /**
         * 手机号
         */
        private String mobile;

        /**
         * Being private, this constructor is reached only from the factories below, each of which
         * fixes the type code for its purpose.
         */
        private RequestValues(int type, String mobile) {
            this.type = type;
            this.mobile = mobile;
        }

        /**
         * The mobile number is stored without any check, so a null or empty value passes straight
         * through to the repository call.
         */
        public static RequestValues smsRegister(String mobile) {
            return new RequestValues(TYPE_REGISTER, mobile);
        }

        public static RequestValues smsLogin(String mobile) {
            return new RequestValues(TYPE_LOGIN, mobile);
        }

        public static RequestValues smsBindPhone(String mobile) {
            return new RequestValues(TYPE_BIND_PHONE, mobile);
        }

        public static RequestValues smsModifyPassword(String mobile) {
            return new RequestValues(TYPE_MODIFY_PASSWORD, mobile);
        }

        public static RequestValues smsCurrentMobile(String mobile) {
            return new RequestValues(TYPE_CURRENT_MOBILE, mobile);
        }
    }

    /**
     * Data received from a request.
     */
    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * Holds the string the SMS endpoint delivered to onOk, unchanged.
         */
        private String code;

        public ResponseValue(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
