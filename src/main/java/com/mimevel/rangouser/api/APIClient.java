/*
 * Builds one Retrofit instance on first use, with Gson JSON conversion, Constant.BASE_URL as base,
 * and OkHttp timeouts of 60 s connect, 30 s read and 15 s write.
 */
package com.mimevel.rangouser.api;

import com.mimevel.rangouser.config.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        // Only the first call's OkHttpClient is attached; later calls return the cached Retrofit
        // unchanged.
        if (retrofit==null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constant.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
