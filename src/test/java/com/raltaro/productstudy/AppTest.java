package com.raltaro.productstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talrinex.data.common.preference.PreferencesRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import apistub.ApiServer;

/**
 * Base of the app's tests: the app runs under Robolectric against the API stand-in, which is
 * started once per JVM; all tests share one sandbox, so they share that server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;

    @Before
    public void startServer() {
        // Runs before each test so every subclass finds the shared server in this field.
        server = ApiServer.start(8089);
    }

    /**
     * ButterKnife re-enables clicks through a main-looper post; idling keeps the next test's
     * clicks from being swallowed.
     */
    @After
    public void idleAfter() {
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper until the condition holds: results arrive from worker threads.
     */
    protected static void await(BooleanSupplier condition) {
        // Example: 1000 rounds with a 10 ms sleep each give the 10 s limit in the message.
        for (int i = 0; i < 1000; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The sleep gives worker threads time to post results; idling alone would not
                // wait.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met within 10 s");
    }

    /** The login the app saved, as its JSON. */
    protected static JsonObject savedLogin() {
        // Throws when no login is saved, since the default does not parse to a JSON object.
        return JsonParser.parseString(PreferencesRepository.getDefaultInstance().getString("PREFERENCE_LOGIN_DATA", "")).getAsJsonObject();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives create, start and resume; idling then runs what those steps posted.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Starts the activity that the given one started last, with the intent it used.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Consumes the recorded intent, so a repeated call does not see it again.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    protected static void click(View view) {
        // Idling afterwards runs whatever the click posted to the main thread.
        view.performClick();
        idle();
    }

    protected static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }
}
