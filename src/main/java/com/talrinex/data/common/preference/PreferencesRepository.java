/*
 * Holds one process-wide repository over a private preferences file, created by init and handed
 * out through getDefaultInstance.
 */
package com.talrinex.data.common.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app in its default SharedPreferences; init must run at app start.
 */
public class PreferencesRepository {

    /**
     * Null until init runs, so getDefaultInstance returns null before that.
     */
    private static PreferencesRepository sDefaultInstance;

    private final SharedPreferences mPreferences;

    private PreferencesRepository(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static void init(Context context) {
        // The application context keeps the repository from holding on to an activity.
        Context app = context.getApplicationContext();
        sDefaultInstance = new PreferencesRepository(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    public static PreferencesRepository getDefaultInstance() {
        return sDefaultInstance;
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void setString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        mPreferences.edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void setInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }
}
