package com.talrinex.common;

import android.content.Context;

/**
 * App-wide settings set once at start by the application.
 */
public class Config {

    /**
     * Base URL of the API, ending with "/".
     */
    public static String sApiUrl;

    private static Context sApplicationContext;

    public static void init(Context context, String apiUrl) {
        // The application context is kept, so the static field never holds an activity.
        sApplicationContext = context.getApplicationContext();
        sApiUrl = apiUrl;
    }

    /**
     * Null until init has run.
     */
    public static Context getApplicationContext() {
        return sApplicationContext;
    }
}
