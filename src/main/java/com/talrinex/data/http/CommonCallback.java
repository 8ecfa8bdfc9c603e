/*
 * Base Retrofit callback for requests whose response type extends BaseResp. onResponse stores the
 * parsed body, or a BaseResp parsed from the error body when the body is missing. When that stored
 * response fails with code -10002, it sends a local login-expired broadcast. Subclasses read the
 * stored value through getBaseResp, which is null until onResponse has set it, so an override of
 * onResponse must call super first.
 */
package com.talrinex.data.http;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talrinex.common.Config;
import com.talrinex.common.util.GsonUtils;
import com.talrinex.common.util.Ll;
import com.talrinex.data.Constants;
import com.talrinex.data.http.response.BaseResp;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通用返回回调处理
 */
public abstract class CommonCallback<T extends BaseResp> implements Callback<T> {

    public static final String TAG = "HttpCommonCallback";

    /**
     * Overwritten by every onResponse, so a reused callback holds only the latest response.
     */
    private BaseResp mBaseResp;

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        Ll.i(TAG, "网络请求成功 " + call.request().toString());

        mBaseResp = response.body();
        if (mBaseResp == null) {
            Ll.w(TAG, "response.body() == null，尝试从response.errorBody()中获取");

            try {
                ResponseBody errorBody = response.errorBody();
                // string() reads and consumes the error body stream, so it can be read only once.
                String errorBodyString = errorBody != null ? errorBody.string() : "";
                Ll.w(TAG, "response.errorBody().string() == " + errorBodyString);
                // Parsed as a plain BaseResp, not T, so any subclass fields in the error body are
                // lost.
                mBaseResp = GsonUtils.toObject(errorBodyString, BaseResp.class);
            } catch (IOException e) {
                Ll.e(TAG, "response.errorBody().string() 转换成 BaseResp时出错: " + e.getMessage());
                e.printStackTrace();
            }
        }

        if (mBaseResp == null) {
            Ll.e(TAG, "!!!!!!!!!!!!!!!!!!!!!!! Resp == null !!!!!!!!!!!!!!!!!!!!!!!");
        } else {
            Ll.i(TAG, mBaseResp.toString());
            // 登录过期
            if (!mBaseResp.isSuccess()&&mBaseResp.getCode()==-10002) {
                Ll.w(TAG, "登录过期");
                LocalBroadcastManager.getInstance(Config.getApplicationContext()).sendBroadcast( new Intent(Constants.BROADCAST_LOGIN_EXPIRED));
            }
        }
    }

    /**
     * Only logs; mBaseResp keeps whatever an earlier response stored.
     */
    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        Ll.w(TAG, "网络请求失败 " + call.request().toString() + " " + t);
    }

    protected BaseResp getBaseResp() {
        return mBaseResp;
    }

}
