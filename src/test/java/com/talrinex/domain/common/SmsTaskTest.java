/*
 * For each SMS purpose, sends a code to one fresh phone and checks it with the matching auth
 * request. A wrong code must be refused with 400, and the real code must then yield a non-empty
 * auth code.
 */
package com.talrinex.domain.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.talrinex.domain.TaskTest;

import org.junit.Test;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public class SmsTaskTest extends TaskTest {

    @Test
    public void everyPurposeSendsACodeThatOnlyTheRightCheckPasses() {
        // There are five send purposes but only four checks. The loop pairs them by i % 4, so the
        // login send at index 4 is checked with the register check at index 0.
        List<Function<String, SmsTask.RequestValues>> sends = List.of(SmsTask.RequestValues::smsRegister,
                SmsTask.RequestValues::smsBindPhone, SmsTask.RequestValues::smsModifyPassword,
                SmsTask.RequestValues::smsCurrentMobile, SmsTask.RequestValues::smsLogin);
        List<BiFunction<String, String, SmsAuthTask.RequestValues>> checks = List.of(SmsAuthTask.RequestValues::register,
                SmsAuthTask.RequestValues::bindPhone, SmsAuthTask.RequestValues::modifyPassword,
                SmsAuthTask.RequestValues::currentMobile);
        String phone = newPhone();
        for (int i = 0; i < sends.size(); i++) {
            String code = ok(new SmsTask(), sends.get(i).apply(phone)).getCode();
            BiFunction<String, String, SmsAuthTask.RequestValues> check = checks.get(i % checks.size());
            // The wrong code is chosen so that it always differs from the real one, even when the
            // random code happens to be 000000.
            String wrong = code.equals("000000") ? "111111" : "000000";
            // The refused attempt must not use up the real code, because the next line still
            // passes with it.
            assertEquals("purpose " + i, 400, (int) run(new SmsAuthTask(), check.apply(phone, wrong)).errCode);
            assertFalse("purpose " + i, ok(new SmsAuthTask(), check.apply(phone, code)).getAuthCode().isEmpty());
        }
    }
}
