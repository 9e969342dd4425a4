package com.braritor.app.remote;

import android.os.Handler;
import android.os.Looper;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the Retrofit services. createService resolves paths against one global base URL, which
 * callers switch with changeApiBaseUrl before they build a service; createService2 takes its own
 * base. Responses are read with Jackson and callbacks run on the main thread.
 */
public class ServiceGenerator {

    private static String apiBaseUrl = "https://api.mealapp.example/api/web/v1/clients/";

    /**
     * When the system property api.url is set (e.g. http://127.0.0.1:8080), sends each request to
     * that scheme, host and port, keeping its path and query. Unset, requests go out unchanged.
     * Every OkHttp client of the app carries it.
     */
    public static final Interceptor API_URL_INTERCEPTOR = chain -> {
        Request request = chain.request();
        String apiUrl = System.getProperty("api.url");
        if (apiUrl == null || apiUrl.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl target = HttpUrl.get(apiUrl);
        HttpUrl url = request.url().newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    };

    // Shared so that every service uses one connection pool and dispatcher.
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .addInterceptor(API_URL_INTERCEPTOR)
            .build();

    public static void changeApiBaseUrl(String url) {
        apiBaseUrl = url;
    }

    public static <S> S createService(Class<S> serviceClass, String authToken) {
        return createService2(apiBaseUrl, serviceClass, authToken);
    }

    /**
     * Like createService, against the given base URL; the global base stays as it is. A non-null
     * token is sent as "Authorization: Bearer <token>".
     */
    public static <S> S createService2(String baseUrl, Class<S> serviceClass, String authToken) {
        OkHttpClient.Builder client = httpClient.newBuilder();
        if (authToken != null) {
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("Authorization", "Bearer " + authToken)
                    .build()));
        }
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(JacksonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build();
        return retrofit.create(serviceClass);
    }
}
