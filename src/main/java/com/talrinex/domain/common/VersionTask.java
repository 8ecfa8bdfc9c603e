/*
 * Pairs a request that takes no parameters with a response that carries a VersionModel, following
 * the same request and response pattern as the other tasks in this package.
 */
package com.talrinex.domain.common;

import com.talrinex.data.model.VersionModel;
import com.talrinex.domain.UseCase;

public class VersionTask extends UseCase<VersionTask.RequestValues, VersionTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {

    }

    /**
     * Data passed to a request.
     */
    public static class RequestValues implements UseCase.RequestValues {

        public RequestValues() {
        }
    }

    /**
     * Data received from a request.
     */
    public static class ResponseValue implements UseCase.ResponseValue {

        VersionModel data;

        public ResponseValue(VersionModel data) {
            this.data = data;
        }

        public VersionModel getData() {
            return data;
        }
    }
}
