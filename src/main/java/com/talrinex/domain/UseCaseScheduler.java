/*
 * Declares how a Runnable is executed and how a response, or an error code and message, reaches a
 * use case callback.
 */
package com.talrinex.domain;

public interface UseCaseScheduler {

    void execute(Runnable runnable);

    <V extends UseCase.ResponseValue> void notifyResponse(final V response, final UseCase.UseCaseCallback<V> useCaseCallback);

    <V extends UseCase.ResponseValue> void onError(final int errCode, final String errStr, final UseCase.UseCaseCallback<V> useCaseCallback);
}
