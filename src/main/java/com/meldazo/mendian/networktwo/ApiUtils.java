package com.meldazo.mendian.networktwo;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit MyApi.Api on the server (MyApi.PREFIX). Its calls answer RxJava2 Observables of
 * the whole response envelope, parsed by Gson into the bean the call names.
 */
public class ApiUtils {
    private static MyApi.Api api;

    public static synchronized MyApi.Api getApi() {
        if (api == null) {
            String base = MyApi.PREFIX.endsWith("/") ? MyApi.PREFIX : MyApi.PREFIX + "/";
            api = new Retrofit.Builder()
                    .baseUrl(base)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(MyApi.Api.class);
        }
        return api;
    }
}
