package com.talrinex.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast shortcuts; a null context (e.g. from a detached fragment) shows nothing.
 */
public class Tt {

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    private static void show(Context context, String msg, int duration) {
        if (context != null) {
            Toast.makeText(context, msg, duration).show();
        }
    }
}
