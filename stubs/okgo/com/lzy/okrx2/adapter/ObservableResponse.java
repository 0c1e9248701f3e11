// Stand-in for okrx2 2.x (not served by any registry): a request as an RxJava2 Observable that
// starts the call on OkHttp's own threads when subscribed, emits the converted Response and
// completes; a failed call, a 404 or 5xx answer (HttpException) or a converter error goes to onError.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.Callback;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {
    @Override
    public Observable<Response<T>> adapt(final Request<T, ?> request) {
        return Observable.create(emitter -> {
            Call call = request.newCall();
            emitter.setCancellable(call::cancel);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    emitter.tryOnError(e);
                }

                @Override
                public void onResponse(Call call, okhttp3.Response raw) {
                    try {
                        if (raw.code() == 404 || raw.code() >= 500) throw new HttpException(raw.code(), raw.message());
                        emitter.onNext(new Response<>(request.getConverter().convertResponse(raw), raw));
                        emitter.onComplete();
                    } catch (Throwable t) {
                        emitter.tryOnError(t);
                    } finally {
                        raw.close();
                    }
                }
            });
        });
    }
}
