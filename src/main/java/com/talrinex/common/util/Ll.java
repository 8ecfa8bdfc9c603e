/*
 * Forwards each message unchanged to android.util.Log at info, warning or error level under the
 * given tag.
 */
package com.talrinex.common.util;

import android.util.Log;

/**
 * Log shortcuts.
 */
public class Ll {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
