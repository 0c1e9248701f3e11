/*
 * Pairs a listener with the class CommonOkHttpClient parses replies into; a null class passes the
 * raw body string.
 */
package com.meldazo.base.okhttp.listener;

/**
 * 回调和响应要解析成的类型。
 */
public class DisposeDataHandle {
    public DisposeDataListener mListener;
    public Class<?> mClass;

    public DisposeDataHandle(DisposeDataListener listener, Class<?> clazz) {
        mListener = listener;
        mClass = clazz;
    }
}
