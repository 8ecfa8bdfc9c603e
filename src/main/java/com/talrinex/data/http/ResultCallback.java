package com.talrinex.data.http;

import androidx.annotation.NonNull;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.response.BaseResp;
import com.talrinex.data.http.response.StringResp;

import retrofit2.Call;
import retrofit2.Response;

/**
 * CommonCallback that reports to a data-source callback with the mapping of CommonRemoteDataSource:
 * onOk(resp) for a successful body, the server's code and message for a failed body or an error
 * body, -2 when nothing could be read and -1 when the request failed.
 */
public abstract class ResultCallback<T extends BaseResp> extends CommonCallback<T> {

    /**
     * Only errors go through this field. Subclasses keep their own typed success callback.
     */
    private final DataSourceCallbacks.ErrorCallback mCallback;

    public ResultCallback(DataSourceCallbacks.ErrorCallback callback) {
        mCallback = callback;
    }

    /**
     * A ResultCallback that hands the String data of a successful body to the caller.
     */
    public static ResultCallback<StringResp> forString(final DataSourceCallbacks.StringCallback callback) {
        return new ResultCallback<StringResp>(callback) {
            @Override
            protected void onOk(StringResp resp) {
                callback.onOk(resp.getData());
            }
        };
    }

    /**
     * Hands the data of a successful body to the caller.
     */
    protected abstract void onOk(T resp);

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        // The base class sees the response before it is mapped here.
        super.onResponse(call, response);
        T resp = response.body();
        // Retrofit gives a null body for non-2xx answers.
        if (resp != null) {
            // A 2xx answer can still carry a failing code in its envelope.
            if (resp.isSuccess()) {
                onOk(resp);
            } else {
                mCallback.onError(resp.getCode(), resp.getMessage());
            }
        } else {
            // The parsed error body, or null when none could be read.
            BaseResp baseResp = getBaseResp();
            if (baseResp != null) {
                mCallback.onError(baseResp.getCode(), baseResp.getMessage());
            } else {
                // Neither the body nor the error body could be read.
                mCallback.onError(-2, "Response Failed");
            }
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        super.onFailure(call, t);
        // The Throwable is not passed on. Every failure reports the same code and message.
        mCallback.onError(-1, "Network Failed");
    }
}
