// Stand-in for OkGo 3 (not served by any registry): a POST with the params form-encoded in the body.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(HttpParams all) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> e : all.urlParamsMap.entrySet())
            for (String v : e.getValue()) form.add(e.getKey(), v);
        return new okhttp3.Request.Builder().url(url).post(form.build()).build();
    }
}
