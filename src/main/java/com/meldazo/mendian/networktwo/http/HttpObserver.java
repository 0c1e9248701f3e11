/*
 * Turns the RxJava observer callbacks into two hooks: each emitted item goes to onSuccess, and
 * every error becomes an integer code plus a message passed to onFailed. Server status errors keep
 * their own code, HTTP errors keep the response status code, and network failures use -1.
 * Completion is ignored.
 */
package com.meldazo.mendian.networktwo.http;

import io.reactivex.observers.DefaultObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * des:统一处理结果
 */
public abstract class HttpObserver<T> extends DefaultObserver<T> {

    abstract public void onSuccess(T t);

    abstract public void onFailed(int code, String errorMsg);

    @Override
    public void onComplete() {

    }


    @Override
    public void onError(Throwable e) {
        // This is checked first so that a status error thrown by the response converter keeps its
        // server code and message.
        if (e instanceof LifeTreeAPIException) {
            LifeTreeAPIException exception = (LifeTreeAPIException) e;
            onFailed(exception.errorCode, e.getMessage());
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            int code = exception.code();
            switch (code) {
                case 500:
                    onFailed(code, "服务器出错");
                    break;
                case 404:
                    onFailed(code, "服务器出错");
                    break;
                default:
                    onFailed(code, "发生未知错误" + e.getMessage());
                    break;
            }
        } else if (e instanceof ConnectException) {
            // ConnectException and UnknownHostException both produce the same network-off message
            // with code -1.
            onFailed(-1,"网络断开,请打开网络!");
        } else if (e instanceof SocketTimeoutException) {              //有连接，但是网络比较慢
            onFailed(-1, "网络连接超时!!");
        } else if (e instanceof UnknownHostException) {
            onFailed(-1, "网络断开,请打开网络!");
        } else {                            //其他的一些错误
            onFailed(-1, "发生未知错误"+e.getMessage());
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }
}
