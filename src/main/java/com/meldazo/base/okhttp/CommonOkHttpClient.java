package com.meldazo.base.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.meldazo.base.okhttp.listener.DisposeDataHandle;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 发送请求；响应体按 handle 的类型用 Gson 解析，回调在主线程执行。
 */
public class CommonOkHttpClient {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    public static Call get(Request request, DisposeDataHandle handle) {
        return send(request, handle);
    }

    public static Call post(Request request, DisposeDataHandle handle) {
        return send(request, handle);
    }

    private static Call send(Request request, final DisposeDataHandle handle) {
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(handle, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body() == null ? "" : response.body().string();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final Object result = handle.mClass == null ? body : gson.fromJson(body, handle.mClass);
                    if (result == null) {
                        throw new IOException("empty response");
                    }
                    mainHandler.post(() -> {
                        try {
                            handle.mListener.onSuccess(result);
                        } catch (org.json.JSONException e) {
                            handle.mListener.onFailure(e);
                        }
                    });
                } catch (Exception e) {
                    fail(handle, e);
                } finally {
                    response.close();
                }
            }
        });
        return call;
    }

    private static void fail(DisposeDataHandle handle, Exception e) {
        mainHandler.post(() -> handle.mListener.onFailure(e));
    }
}
