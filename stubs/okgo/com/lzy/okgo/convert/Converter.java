// Stand-in for OkGo 3 (not served by any registry): turns an OkHttp answer into the body type.
package com.lzy.okgo.convert;

public interface Converter<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;
}
