package com.dranero.android.tapwiser.services.api;

import java.io.IOException;
import java.util.Locale;

import bees.network.core.logging.LogConfig;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Writes a line for each HTTP call (method, URL, status and time taken) of the clients it is added
 * to, the app's ApiClient and the modules' own clients, to the network log ({@link LogConfig}).
 */
public class NetworkLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            LogConfig.log(String.format(Locale.ROOT, "%s %s -> %d (%d ms)", request.method(), request.url(),
                    response.code(), (System.nanoTime() - start) / 1_000_000));
            return response;
        } catch (IOException e) {
            LogConfig.log(String.format(Locale.ROOT, "%s %s failed: %s", request.method(), request.url(), e));
            throw e;
        }
    }
}
