package com.talrinex.domain;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs use cases on pooled worker threads (a new thread when all are busy, so a long task such as
 * TimeCountTask blocks no other) and posts their results and errors to the main thread.
 */
public class UseCaseThreadPoolScheduler implements UseCaseScheduler {

    /**
     * Bound to the main looper, so posted callbacks run on the main thread whichever worker posts
     * them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Cached pool: idle threads are reused, and ones left idle for sixty seconds end.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }

    @Override
    public <V extends UseCase.ResponseValue> void notifyResponse(final V response, final UseCase.UseCaseCallback<V> useCaseCallback) {
        mHandler.post(() -> useCaseCallback.onSuccess(response));
    }

    @Override
    public <V extends UseCase.ResponseValue> void onError(final int errCode, final String errStr, final UseCase.UseCaseCallback<V> useCaseCallback) {
        mHandler.post(() -> useCaseCallback.onError(errCode, errStr));
    }
}
