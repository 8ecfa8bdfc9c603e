// Stand-in for GSYVideoPlayer's Debuger: writes the player's log lines to android.util.Log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    private static final String TAG = "GSYVideoPlayer";

    public static void printfLog(String log) {
        // Always logs here; Debuger logs only after Debuger.enable().
        Log.i(TAG, log);
    }

    public static void printfError(String error) {
        Log.e(TAG, error);
    }
}
