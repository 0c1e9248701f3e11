/*
 * Base callback that turns results and failures into calls on two abstract hooks. onResponse
 * passes any non-null result to onSuccess with an empty message and reports null as a system
 * error. onFailure prints the stack trace, then picks one message by exception type. An OkGo
 * HttpException with code 500 or 404 gets the server-error text; any other code gets the
 * unknown-error text plus the exception message, so a 403 is reported as unknown.
 */
package com.meldazo.mendian.network;

import com.lzy.okgo.exception.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract  class ApiCallBack<T> {
    public void onFailure(Throwable e) {
        e.printStackTrace();

        if (e instanceof com.lzy.okgo.exception.HttpException) {

            int code =  ((com.lzy.okgo.exception.HttpException) e).code();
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
            // A LifeTreeAPIException's own message is shown to the user exactly as it was thrown.
            onErrorMessage(e.getMessage());
        }else if(e instanceof UnknownHostException) {
            onErrorMessage("网络断开,请打开网络!");

        } else {
            onErrorMessage("发生未知错误" + e.getMessage());
        }
    }
//网路请求的回调
    public void onResponse(T result) {

        if (result == null) {
            onErrorMessage("系统错误");
            return;
        }

            onSuccess(result,"");

    }
/**
* 成功回调
* */
    protected abstract void onSuccess(T object, String message);
//    错误回调
    protected abstract void onErrorMessage(String message);
}
