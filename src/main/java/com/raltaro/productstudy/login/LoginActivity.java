/*
 * Drives SMS login through three tasks. SmsTask sends a code for the typed phone and returns that
 * code, TimeCountTask then counts the send button down, and LoginSmsTask logs in with the phone
 * and code. The send result is kept in two fields, and a login request goes out only when the
 * typed code and phone equal them. The send button is disabled from the tap until the send fails,
 * or the countdown ends or fails.
 */
package com.raltaro.productstudy.login;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.raltaro.productstudy.R;
import com.raltaro.productstudy.base.BaseActivity;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.SmsTask;
import com.talrinex.domain.common.TimeCountTask;
import com.talrinex.domain.login.LoginSmsTask;

/**
 * SMS login: 获取验证码 sends a code and counts down 60 s; 登录 needs the code the send answered, for the phone it was sent to.
 * LoginSmsTask saves the login itself.
 */
public class LoginActivity extends BaseActivity {

    private EditText editPhone;
    private EditText editCode;
    private TextView tvSendCode;
    /**
     * The code the last send answered and the phone it was sent to; null until a send succeeded.
     */
    private String mSentCode;
    private String mSentPhone;

    @Override
    protected int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        super.initView();
        editPhone = findViewById(R.id.editPhone);
        editCode = findViewById(R.id.editCode);
        tvSendCode = findViewById(R.id.tvSendCode);
        tvSendCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.tvLogin).setOnClickListener(v -> login());
    }

    /**
     * A blank phone stops before the button is disabled, so the user can try again at once.
     */
    private void sendCode() {
        // trim makes a phone made only of spaces count as empty.
        String phone = editPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        // Disabled until the send fails or the countdown ends.
        tvSendCode.setEnabled(false);
        UseCaseHandler.getInstance().execute(new SmsTask(), SmsTask.RequestValues.smsLogin(phone),
                new UseCase.UseCaseCallback<SmsTask.ResponseValue>() {
                    @Override
                    public void onSuccess(SmsTask.ResponseValue response) {
                        // Overwrites any earlier code and phone, so only the last successful send
                        // is accepted at login.
                        mSentCode = response.getCode();
                        mSentPhone = phone;
                        showToast("验证码已发送");
                        countDown();
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // Re-enables the button so the send can be tried again; no countdown
                        // starts.
                        tvSendCode.setEnabled(true);
                        showToast(errMsg);
                    }
                });
    }

    /**
     * Counts from 60 s down to 0 in steps of one second; the task reports every step.
     */
    private void countDown() {
        // Counts 60 * 1000 ms down to 0 in 1000 ms steps, as the method comment says; every step
        // arrives through onSuccess.
        UseCaseHandler.getInstance().execute(new TimeCountTask(), new TimeCountTask.RequestValues(60 * 1000, 0, 1000, true),
                new UseCase.UseCaseCallback<TimeCountTask.ResponseValue>() {
                    @Override
                    public void onSuccess(TimeCountTask.ResponseValue response) {
                        if (response.isComplete()) {
                            tvSendCode.setText("获取验证码");
                            tvSendCode.setEnabled(true);
                        } else {
                            // getNow is in milliseconds, so 45000 shows as "45s"; integer division
                            // drops any remainder.
                            tvSendCode.setText(response.getNow() / 1000 + "s");
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        // A failed countdown frees the button but leaves the text at the last
                        // second shown.
                        tvSendCode.setEnabled(true);
                    }
                });
    }

    private void login() {
        String phone = editPhone.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // Checked locally against the saved send. code.equals(null) is false, so a login before
        // any successful send shows the wrong-code toast, as does a phone changed after the send.
        if (!code.equals(mSentCode) || !phone.equals(mSentPhone)) {
            showToast("验证码错误");
            return;
        }
        // Not cancelable, so the dialog cannot be dismissed while the request runs.
        showLoading(false);
        UseCaseHandler.getInstance().execute(new LoginSmsTask(), new LoginSmsTask.RequestValues(phone, code),
                new UseCase.UseCaseCallback<LoginSmsTask.ResponseValue>() {
                    @Override
                    public void onSuccess(LoginSmsTask.ResponseValue response) {
                        hideLoading();
                        showToast("登录成功");
                        // Returns to the caller; the login that LoginSmsTask saved makes
                        // MyApplication.isLogin true on the next check.
                        finish();
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        hideLoading();
                        showToast(errMsg);
                    }
                });
    }
}
