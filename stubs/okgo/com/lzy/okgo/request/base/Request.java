// Stand-in for OkGo 3 (not served by any registry): the request builder behind OkGo.get/post.
// The common params (OkGo.addCommonParams) are taken when the request is made; its own params win.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected Converter<T> converter;
    /**
     * Stored but never read in this stub, so no cache is ever read or written, unlike OkGo, which
     * uses the mode to choose between network and cache.
     */
    protected CacheMode cacheMode;

    protected Request(String url) {
        this.url = url;
        params.put(OkGo.getInstance().getCommonParams());
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, long value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, double value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, char value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, boolean value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    public Converter<T> getConverter() {
        return converter;
    }

    /** A new OkHttp call for this request, not yet started. */
    public Call newCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(generateRequest(params));
    }

    /**
     * The subclasses build the OkHttp request with no headers and no tag, unlike OkGo, which adds
     * the common and per-request headers and the request's tag.
     */
    protected abstract okhttp3.Request generateRequest(HttpParams all);
}
