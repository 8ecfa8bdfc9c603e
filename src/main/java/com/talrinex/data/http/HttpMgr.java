/*
 * Lazily builds one OkHttp client, one Retrofit instance and one Api implementation, and hands out
 * the Api through getApi. Config.sApiUrl must be set before the first call. If it is empty, the
 * constructor throws, getInstance returns null and getApi fails with a NullPointerException;
 * INSTANCE stays null, so the next call tries again. getAuthorization reads the stored login data
 * each time it is called rather than capturing it when the client is built.
 */
package com.talrinex.data.http;

import android.text.TextUtils;

import com.aidoumi.icer.http.CommonParamsInterceptor;
import com.aidoumi.icer.http.LogInterceptor;
import com.talrinex.common.Config;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.Constants;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpMgr {

    private static HttpMgr INSTANCE;

    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    private Api mApi;


    private HttpMgr() throws Exception {
        if (TextUtils.isEmpty(Config.sApiUrl)) {
            throw new Exception("Base url is null!");
        }

        // Added as a network interceptor, so logging runs after the application interceptor below.
        // Connect, read and write each time out after 30 seconds.
        mOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new LogInterceptor())
                .addInterceptor(new CommonParamsInterceptor() {
                    @Override
                    public String getAuthorization() {
                        final String loginDataStr = PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_LOGIN_DATA, "");
                        // An empty stored string gives null login data, which is passed as is to
                        // LoginData.getAuthorization.
                        final LoginData loginData = !"".equals(loginDataStr) ? GsonUtils.toObject(loginDataStr, LoginData.class) : null;
                        return LoginData.getAuthorization(loginData);
                    }
                })
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(Config.sApiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        mApi = mRetrofit.create(Api.class);
    }

    private static HttpMgr getInstance() {
        if (INSTANCE == null) {
            try {
                INSTANCE = new HttpMgr();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return INSTANCE;
    }

    public static Api getApi() {
        return Objects.requireNonNull(getInstance()).mApi;
    }

}
