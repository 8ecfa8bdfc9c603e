package com.raltaro.productstudy;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.raltaro.productstudy.login.LoginActivity;
import com.talrinex.common.Config;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.Constants;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;

/**
 * Sets up the API address and preferences at start, and ends the login when the server reports it
 * expired.
 */
public class MyApplication extends Application {

    private static MyApplication sInstance;

    /**
     * Null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run from the rest of onCreate can already use getInstance.
        sInstance = this;
        Config.init(this, getString(R.string.api_url));
        PreferencesRepository.init(this);

        // CommonCallback sends this broadcast when the server answers -10002.
        LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The saved login is cleared before LoginActivity opens, so nothing read
                // afterwards finds the expired one.
                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, "");
                // NEW_TASK is required because this starts an activity from the application, not
                // from an activity.
                startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }, new IntentFilter(Constants.BROADCAST_LOGIN_EXPIRED));
    }

    /**
     * The login saved by the login tasks, or null when no one is logged in.
     */
    public LoginData getLoginData() {
        return GsonUtils.toObject(PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_LOGIN_DATA, ""), LoginData.class);
    }

    public boolean isLogin() {
        // Parses the saved login again on every call; nothing is cached.
        return getLoginData() != null;
    }
}
