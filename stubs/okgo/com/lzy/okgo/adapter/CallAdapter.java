// Stand-in for OkGo 3 (not served by any registry): turns a built request into what the caller wants.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}
