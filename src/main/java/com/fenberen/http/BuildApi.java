package com.fenberen.http;

import com.fenberen.app.HomeApp;
import com.fenberen.data.Constant;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the mall's server (APIService) and of its chat server. The
 * system property "fenberen.server" (e.g. "http://127.0.0.1:8089/") points both at that server
 * instead of the addresses of Constant; the chat service then lives under its "indexApi/", and the
 * actions with an absolute address of their own are sent to that server too.
 */
public class BuildApi {

    public static final String SERVER_PROPERTY = "fenberen.server";

    private static APIService apiService;
    private static String apiUrl;
    private static APIService chatAPIService;
    private static String chatUrl;

    public static synchronized APIService getAPIService() {
        String url = baseUrl(Constant.BASE_URL, "");
        // Rebuilt when the base address has changed (the property was set or cleared).
        if (apiService == null || !url.equals(apiUrl)) {
            apiService = create(url);
            apiUrl = url;
        }
        return apiService;
    }

    public static synchronized APIService getChatAPIService() {
        String url = baseUrl(Constant.BASE_CHAT_URL, "indexApi/");
        if (chatAPIService == null || !url.equals(chatUrl)) {
            chatAPIService = create(url);
            chatUrl = url;
        }
        return chatAPIService;
    }

    /**
     * The address a service is built against: the server of "fenberen.server" plus path, or the
     * given address when the property is not set.
     */
    public static String baseUrl(String defaultUrl, String path) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            return defaultUrl;
        }
        server = server.trim();
        return (server.endsWith("/") ? server : server + "/") + path;
    }

    private static APIService create(String baseUrl) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(logging);
        // Actions with an absolute address of their own go to the same server as the others.
        final HttpUrl base = HttpUrl.parse(baseUrl);
        if (!baseUrl.startsWith(Constant.BASE_URL) && !baseUrl.startsWith(Constant.BASE_CHAT_URL)) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    if (!request.url().host().equals(base.host())) {
                        request = request.newBuilder().url(request.url().newBuilder().scheme(base.scheme())
                                .host(base.host()).port(base.port()).build()).build();
                    }
                    return chain.proceed(request);
                }
            });
        }
        // The certificate of HomeApp is used where it was loaded.
        if (HomeApp.sslParams != null && HomeApp.sslParams.sSLSocketFactory != null
                && HomeApp.sslParams.trustManager != null) {
            builder.sslSocketFactory(HomeApp.sslParams.sSLSocketFactory, HomeApp.sslParams.trustManager);
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(APIService.class);
    }
}
