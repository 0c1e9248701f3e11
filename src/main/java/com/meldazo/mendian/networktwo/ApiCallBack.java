/*
 * Same failure handling as the OkGo-based callback, but keyed on Retrofit's HttpException, and
 * onResponse takes a ResponseBean wrapper whose status decides which hook runs. Subclasses supply
 * onSuccess and onErrorMessage.
 */
package com.meldazo.mendian.networktwo;

import com.meldazo.mendian.networktwo.http.LifeTreeAPIException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class ApiCallBack<T> {
    public void onFailure(Throwable e) {
        e.printStackTrace();

        // Codes 500 and 404 map to the server-error text; a 401, for example, falls through to the
        // unknown-error text with the exception message appended.
        if (e instanceof retrofit2.HttpException) {

           int code =((retrofit2.HttpException) e).code();
            if (code == 500||code == 404) {
                onErrorMessage("服务器出错");
            } else {
                onErrorMessage("发生未知错误" + e.getMessage());
            }

        } else if (e instanceof ConnectException) {
            onErrorMessage("网络断开,请打开网络!");
        } else if (e instanceof SocketTimeoutException) {
            onErrorMessage("网络连接超时!!");
        } else if (e instanceof LifeTreeAPIException) {
            onErrorMessage(e.getMessage());
        }else if(e instanceof UnknownHostException) {
            onErrorMessage("网络断开,请打开网络!");

        } else {
            onErrorMessage("发生未知错误" + e.getMessage());
        }
    }
//网路请求的回调
    public void onResponse(ResponseBean<T> result) {

        if (result == null) {
            onErrorMessage("系统错误");
            return;
        }

        //成功 状态
        if (result.getStatus() == 0) {

            onSuccess(result.getResult(),"");

        } else if (result.getStatus() == 1) {
            onErrorMessage("");
        }
    }
/**
* 成功回调
* */
    protected abstract void onSuccess(T object, String message);
//    错误回调
    protected abstract void onErrorMessage(String message);
}
