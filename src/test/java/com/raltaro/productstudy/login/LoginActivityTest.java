/*
 * Tests the SMS login screen against the test server. Sending a code disables the send button and
 * starts a countdown, and a correct code logs in and saves the login. Empty fields and wrong codes
 * give toasts and leave the user logged out. logIn is shared with tests that must log in midway,
 * and freshPhone gives each run a new number.
 */
package com.raltaro.productstudy.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.raltaro.productstudy.AppTest;
import com.raltaro.productstudy.MainActivity;
import com.raltaro.productstudy.MyApplication;
import com.raltaro.productstudy.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;

public class LoginActivityTest extends AppTest {

    @Test
    public void sendsTheCodeCountsDownAndLogsIn() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        click(main.findViewById(R.id.tvMyCourse));
        LoginActivity login = next(main, LoginActivity.class);
        TextView send = login.findViewById(R.id.tvSendCode);
        List<String> labels = new ArrayList<>();
        // The watcher records every label the send button shows, so the countdown can be checked
        // step by step.
        send.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                labels.add(s.toString());
            }
        });

        String phone = freshPhone();
        logIn(login, server, phone);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(phone, savedLogin().get("mobile").getAsString());

        // The countdown ends when the original label returns: 61 labels in all, 60s at index 0
        // down to 1s at index 59, then the original label.
        await(() -> labels.contains("获取验证码"));
        assertEquals(61, labels.size());
        assertEquals("60s", labels.get(0));
        assertEquals("1s", labels.get(59));
        assertTrue(send.isEnabled());
    }

    @Test
    public void emptyFieldsAndAWrongCodeGiveToasts() {
        LoginActivity login = start(LoginActivity.class, intent(LoginActivity.class));
        // With no phone number, the send button stays enabled, so no countdown starts.
        click(login.findViewById(R.id.tvSendCode));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(login.findViewById(R.id.tvSendCode).isEnabled());
        click(login.findViewById(R.id.tvLogin));
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        String phone = freshPhone();
        ((EditText) login.findViewById(R.id.editPhone)).setText(phone);
        click(login.findViewById(R.id.tvLogin));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(login.findViewById(R.id.tvSendCode));
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.editCode)).setText("0" + server.smsCode(phone));
        // The leading 0 changes the code's length, so it can never equal the sent code.
        click(login.findViewById(R.id.tvLogin));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // The code sent to one phone does not log in another.
        ((EditText) login.findViewById(R.id.editCode)).setText(server.smsCode(phone));
        ((EditText) login.findViewById(R.id.editPhone)).setText("138" + phone.substring(3));
        // The phone's prefix is now 138 with the same tail, so the right code meets the wrong
        // phone; toasts are reset so the identical toast from the last tap cannot pass the check.
        ShadowToast.reset();
        click(login.findViewById(R.id.tvLogin));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(MyApplication.getInstance().getLoginData());
    }

    /**
     * Logs in on the login screen as the phone's owner does: sends the code, types the SMS and logs in.
     */
    public static void logIn(LoginActivity login, ApiServer server, String phone) {
        ((EditText) login.findViewById(R.id.editPhone)).setText(phone);
        login.findViewById(R.id.tvSendCode).performClick();
        // The send button disables on the tap, before the server answers.
        assertFalse(login.findViewById(R.id.tvSendCode).isEnabled());
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.editCode)).setText(server.smsCode(phone));
        click(login.findViewById(R.id.tvLogin));
        // The login screen finishes on success; waiting for that lets callers go on with the
        // screen beneath.
        await(login::isFinishing);
    }

    private static String freshPhone() {
        // Builds 147 plus eight digits, e.g. nanoTime 1234567890123 gives "14767890123"; floorMod
        // keeps the tail non-negative and %08d pads short values.
        return String.format("147%08d", Math.floorMod(System.nanoTime(), 100000000L));
    }
}
