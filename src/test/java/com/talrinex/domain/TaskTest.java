package com.talrinex.domain;

import static org.junit.Assert.assertNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raltaro.productstudy.AppTest;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.domain.common.SmsAuthTask;
import com.talrinex.domain.common.SmsTask;
import com.talrinex.domain.login.LoginPhoneTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Base of the domain tests: runs tasks through UseCaseHandler as the app does and waits for their
 * answers on the main looper.
 */
public abstract class TaskTest extends AppTest {

    /**
     * Static and shared by every test in the JVM, so newPhone never gives the same number twice in
     * one run.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    /** What a task answered: its responses in order, or an error. */
    protected static class Outcome<R> {
        /**
         * A task may answer more than once, as TimeCountTask does, so every response is kept in
         * order.
         */
        public final List<R> responses = new ArrayList<>();
        public Integer errCode;
        public String errMsg;

        /**
         * Throws IndexOutOfBoundsException when no response has arrived, so callers check errCode
         * first.
         */
        public R last() {
            return responses.get(responses.size() - 1);
        }
    }

    /** Starts the task; the outcome fills in as answers arrive. */
    protected static <Q extends UseCase.RequestValues, R extends UseCase.ResponseValue> Outcome<R> start(UseCase<Q, R> task, Q values) {
        Outcome<R> out = new Outcome<>();
        // The callbacks only fill the outcome; answers arrive later, so a reader has to wait for
        // them, as run does.
        UseCaseHandler.getInstance().execute(task, values, new UseCase.UseCaseCallback<R>() {
            @Override
            public void onSuccess(R response) {
                out.responses.add(response);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                out.errCode = errCode;
                out.errMsg = errMsg;
            }
        });
        return out;
    }

    /**
     * Waits for the first response or an error; a task that answers several times may still be
     * adding responses after this returns.
     */
    protected static <Q extends UseCase.RequestValues, R extends UseCase.ResponseValue> Outcome<R> run(UseCase<Q, R> task, Q values) {
        Outcome<R> out = start(task, values);
        await(() -> !out.responses.isEmpty() || out.errCode != null);
        return out;
    }

    /** Runs the task, which must succeed; its response. */
    protected static <Q extends UseCase.RequestValues, R extends UseCase.ResponseValue> R ok(UseCase<Q, R> task, Q values) {
        Outcome<R> out = run(task, values);
        // The message shows the error's code and text when the task fails.
        assertNull(out.errCode + " " + out.errMsg, out.errCode);
        return out.last();
    }

    /** A phone number that no user has yet. */
    protected static String newPhone() {
        // "1669" and seven digits: the first call gives 16690000001.
        return String.format("1669%07d", PHONES.incrementAndGet());
    }

    /** Logs in a new user by phone and password. */
    protected static LoginData login(String phone) {
        // The password is made from the phone, so logging in again with the same phone sends the
        // same password.
        return ok(new LoginPhoneTask(), new LoginPhoneTask.RequestValues(phone, "pw-" + phone)).getData();
    }

    /** Sends an SMS code to the phone and checks it, giving the auth code of the check. */
    protected static String auth(String phone, Function<String, SmsTask.RequestValues> send,
                                 BiFunction<String, String, SmsAuthTask.RequestValues> check) {
        String code = ok(new SmsTask(), send.apply(phone)).getCode();
        // The code from SmsTask's response is sent back as it is, the way its owner would type it.
        return ok(new SmsAuthTask(), check.apply(phone, code)).getAuthCode();
    }

    /** The server's user whose field has the value, or null. */
    protected JsonObject user(String field, String value) {
        // Every user must have the field: a missing one makes get return null and getAsString
        // throws.
        for (JsonElement user : server.users()) {
            // Value must not be null.
            if (value.equals(user.getAsJsonObject().get(field).getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }
}
