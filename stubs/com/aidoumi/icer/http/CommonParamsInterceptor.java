// Stand-in for the icer http CommonParamsInterceptor: adds an "Authorization" header with
// getAuthorization() to each request when that is not empty.
package com.aidoumi.icer.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class CommonParamsInterceptor implements Interceptor {

    public abstract String getAuthorization();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String authorization = getAuthorization();
        if (authorization != null && !authorization.isEmpty()) {
            request = request.newBuilder().header("Authorization", authorization).build();
        }
        return chain.proceed(request);
    }
}
