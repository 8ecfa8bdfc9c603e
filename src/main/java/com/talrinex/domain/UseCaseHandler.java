package com.talrinex.domain;

/**
 * Runs use cases through the scheduler, which executes them off the main thread and hands every
 * result and error back on the main thread.
 */
public class UseCaseHandler {

    private static UseCaseHandler INSTANCE;

    private final UseCaseScheduler mUseCaseScheduler;

    private UseCaseHandler(UseCaseScheduler useCaseScheduler) {
        mUseCaseScheduler = useCaseScheduler;
    }

    /**
     * Synchronized, so concurrent first calls still create just one handler and one thread pool.
     */
    public static synchronized UseCaseHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UseCaseHandler(new UseCaseThreadPoolScheduler());
        }
        return INSTANCE;
    }

    public <T extends UseCase.RequestValues, R extends UseCase.ResponseValue> void execute(
            final UseCase<T, R> useCase, T values, final UseCase.UseCaseCallback<R> callback) {
        // A use case instance holds one run's values and callback; a second execute on it replaces
        // both.
        useCase.setRequestValues(values);
        useCase.setUseCaseCallback(new UseCase.UseCaseCallback<R>() {
            @Override
            public void onSuccess(R response) {
                mUseCaseScheduler.notifyResponse(response, callback);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mUseCaseScheduler.onError(errCode, errMsg, callback);
            }
        });
        // Runs on a worker thread; both callback paths above deliver through the main thread.
        mUseCaseScheduler.execute(useCase::run);
    }
}
