// Stand-in for OkGo 3 (not served by any registry): a GET with the params in the query string.
package com.lzy.okgo.request;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(HttpParams all) {
        HttpUrl.Builder url = HttpUrl.get(this.url).newBuilder();
        for (Map.Entry<String, List<String>> e : all.urlParamsMap.entrySet())
            for (String v : e.getValue()) url.addQueryParameter(e.getKey(), v);
        return new okhttp3.Request.Builder().url(url.build()).get().build();
    }
}
