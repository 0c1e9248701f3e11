/*
 * Wraps OkGo POST requests in the app's own Observable type so callers receive raw string
 * responses through the app's Observer. Each method returns at once; the request is built and sent
 * only inside subscribe, so every subscription sends a fresh POST. The OkGo request is adapted to
 * an RxJava2 Observable, run on the io scheduler and observed on the Android main thread. Each
 * Response is forwarded to onNext unchanged, and each failure goes to onError as an Exception.
 * Completion and the Disposable are both dropped, so callers get no end signal beyond onNext or
 * onError and no handle to cancel.
 */
package com.meldazo.mendian.networktwo;

import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.mendian.networktwo.rx.Observable;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 *
 * 请求接口封装类
 */
public class NetApi {

    private static final String URL = "http://v.juhe.cn/weixin/query";

    //    聚合数据申请的APP_KEY
    private static final String APP_KEY = "YOUR_APP_KEY";

    /*****
     * 判断客户类型
     ****/

    public Observable<Response> customerType(String uid, String record_id, String only_unique) {
        // Posts uid, record_id and only_unique as form fields; nothing is sent until subscribe
        // runs, and subscribing twice posts twice.
        return new Observable<Response>() {
            @Override
            public void subscribe(final Observer<Response> observer) {
                // StringConvert leaves the body as raw text for the caller to parse, and NO_CACHE
                // sends every call to the network instead of answering from OkGo's cache.
                PostRequest<String> request = OkGo.<String>post(HttpConstants.URi_device_DevMark_customerType)
                        .params("uid", uid)
                        .params("record_id", record_id)
                        .params("only_unique", only_unique)

                        .converter(new StringConvert())
                        .cacheMode(CacheMode.NO_CACHE);
                // subscribeOn(io) keeps the blocking network call off the main thread, while
                // observeOn(mainThread) runs the callbacks below, and so the caller's observer, on
                // the Android main thread, where views can be updated.
                request.adapt(new ObservableResponse<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Response<String>>() {
                            // The Disposable is not kept, so nothing here can cancel a request
                            // that is already running.
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Response<String> lzyResponse) {
                                // The Response passes through with its status code and string
                                // body; no parsing or status check happens at this point.
                                observer.onNext(lzyResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                // An Error or any other Throwable that is not an Exception is
                                // wrapped in a new Exception, so the app's Observer always
                                // receives an Exception.
                                observer.onError(e instanceof Exception ? (Exception) e : new Exception(e));
                            }

                            // Completion is not passed on; the caller's observer only ever sees
                            // onNext or onError.
                            @Override
                            public void onComplete() {
                            }
                        });

            }
        };
    }


    /*****
     * 获取拼团海报
     ****/

    public Observable<Response> getAssembleLink(String id, String uid, String add_source) {
        // Sends id, uid and add_source to the DevGroup assemble-link endpoint, using the same
        // build, thread and forwarding steps as customerType; only the URL constant and the form
        // keys differ.
        return new Observable<Response>() {
            @Override
            public void subscribe(final Observer<Response> observer) {
                PostRequest<String> request = OkGo.<String>post(HttpConstants.URi_device_DevGroup_getAssembleLink)
                        .params("id", id)
                        .params("uid", uid)
                        .params("add_source", add_source)

                        .converter(new StringConvert())
                        .cacheMode(CacheMode.NO_CACHE);
                request.adapt(new ObservableResponse<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Response<String>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Response<String> lzyResponse) {
                                observer.onNext(lzyResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // The stack trace is printed before forwarding, so the failure is
                                // logged even if the caller's onError ignores it.
                                e.printStackTrace();
                                observer.onError(e instanceof Exception ? (Exception) e : new Exception(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }
        };
    }


    /****
     *  以给定参数向给定地址发送 POST 请求
     *
     * */

    public Observable<Response> getPostData(HttpParams httpParams, String uri) {
        // General form of the other methods: the caller gives the full URL and a prebuilt
        // HttpParams, so a new endpoint needs no new method here.
        return new Observable<Response>() {

            @Override
            public void subscribe(final Observer<Response> observer) {
                // The HttpParams object is read when subscribe runs, not when getPostData is
                // called, so pairs added to it after the call but before subscribing are still
                // sent.
                PostRequest<String> request = OkGo.<String>post(uri)
                        .params(httpParams)
                        .converter(new StringConvert())
                        .cacheMode(CacheMode.NO_CACHE);
                // Adapting only describes the call; the subscribe at the end of this chain is what
                // actually starts the POST, so removing it would send nothing.
                request.adapt(new ObservableResponse<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Response<String>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Response<String> lzyResponse) {
                                observer.onNext(lzyResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                observer.onError(e instanceof Exception ? (Exception) e : new Exception(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        };
    }

    /*****
     * 每日抢单排名
     ****/

    public Observable<Response> getRobCustomer(String uid) {
        // Posts only uid to the DevPerManager robCustomer endpoint; the fully qualified
        // com.lzy.okgo.model.Response names the same class as the imported Response, so the return
        // type matches.
        return new Observable<com.lzy.okgo.model.Response>() {
            @Override
            public void subscribe(final Observer<com.lzy.okgo.model.Response> observer) {
                // OkGo.post starts a PostRequest, and params, converter and cacheMode each
                // configure that same request before it is adapted.
                PostRequest<String> request = OkGo.<String>post(HttpConstants.URi_device_DevPerManager_robCustomer)
                        .params("uid", uid)
                        .converter(new StringConvert())
                        .cacheMode(CacheMode.NO_CACHE);
                request.adapt(new ObservableResponse<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Response<String>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Response<String> lzyResponse) {
                                observer.onNext(lzyResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                observer.onError(e instanceof Exception ? (Exception) e : new Exception(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }
        };
    }

    /*****
     * 抢单
     ****/

    public Observable<Response> getRobCustomerList(String uid,String rob_type) {
        // Posts uid and rob_type to the DevPerManager robCustomerList endpoint; rob_type is sent
        // as given, with no check on its value.
        return new Observable<com.lzy.okgo.model.Response>() {
            @Override
            public void subscribe(final Observer<com.lzy.okgo.model.Response> observer) {
                PostRequest<String> request = OkGo.<String>post(HttpConstants.URi_device_DevPerManager_robCustomerList)
                        .params("uid", uid)
                        .params("rob_type", rob_type)
                        .converter(new StringConvert())
                        .cacheMode(CacheMode.NO_CACHE);
                request.adapt(new ObservableResponse<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Response<String>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Response<String> lzyResponse) {
                                observer.onNext(lzyResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                observer.onError(e instanceof Exception ? (Exception) e : new Exception(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }
        };
    }
    /*****
     *  抢客户
     ****/

    public Observable<Response> robCustomer(String uid, String visitor_id) {
        // Posts uid and visitor_id to the DevMark robCustomer endpoint, a different URL constant
        // from the DevPerManager one that getRobCustomer uses despite the similar names.
        return new Observable<com.lzy.okgo.model.Response>() {
            @Override
            public void subscribe(final Observer<com.lzy.okgo.model.Response> observer) {
                PostRequest<String> request = OkGo.<String>post(HttpConstants.URi_device_DevMark_robCustomer)
                        .params("uid", uid)
                        .params("visitor_id", visitor_id)
                        .converter(new StringConvert())
                        .cacheMode(CacheMode.NO_CACHE);
                request.adapt(new ObservableResponse<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Response<String>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Response<String> lzyResponse) {
                                observer.onNext(lzyResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                observer.onError(e instanceof Exception ? (Exception) e : new Exception(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }
        };
    }


    /*****
     *    首页获取单品链接
     ****/

    public Observable<Response> shoppingLink(String uid, String style) {
        // Posts uid and style to the DevTool shoppingLink endpoint; because the anonymous
        // Observable keeps uid and style, subscribing to the same returned object again repeats
        // the identical request.
        return new Observable<com.lzy.okgo.model.Response>() {
            @Override
            public void subscribe(final Observer<Response> observer) {
                PostRequest<String> request = OkGo.<String>post(HttpConstants.URi_device_DevTool_shoppingLink)
                        .params("uid", uid)
                        .params("style", style)
                        .converter(new StringConvert())
                        .cacheMode(CacheMode.NO_CACHE);
                request.adapt(new ObservableResponse<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Response<String>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Response<String> lzyResponse) {
                                observer.onNext(lzyResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                observer.onError(e instanceof Exception ? (Exception) e : new Exception(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }
        };
    }

    /**
     * Posts uid and customer_id to the DevPerManager startRob endpoint and returns without
     * sending; the POST goes out only when the returned Observable is subscribed.
     */
    public Observable<Response> startRob(String uid, String customer_id) {
        return new Observable<Response>() {
            @Override
            public void subscribe(final Observer<Response> observer) {

                // The body arrives as plain text even when it holds JSON, and the caller decides
                // how to read it.
                PostRequest<String> request = OkGo.<String>post(HttpConstants.URi_device_DevPerManager_startRob)
                        .params("uid", uid)
                        .params("customer_id", customer_id)
                        .converter(new StringConvert())
                        .cacheMode(CacheMode.NO_CACHE);
                request.adapt(new ObservableResponse<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Response<String>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Response<String> lzyResponse) {
                                observer.onNext(lzyResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                observer.onError(e instanceof Exception ? (Exception) e : new Exception(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }

        };

    }
    /***
     *
     * 记录下拉轨迹
     *
     * */

    public Observable<Response> trackhistory(String record_id,String sign_uid) {
        // Posts record_id and sign_uid to the DevMark trackhistory endpoint; it is the only
        // fixed-endpoint method here that sends no uid field.
        return new Observable<Response>() {
            @Override
            public void subscribe(final Observer<Response> observer) {

                PostRequest<String> request = OkGo.<String>post(HttpConstants.URi_device_DevMark_trackhistory)
                        .params("record_id", record_id)
                        .params("sign_uid", sign_uid)

                        .converter(new StringConvert())
                        .cacheMode(CacheMode.NO_CACHE);
                request.adapt(new ObservableResponse<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Response<String>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Response<String> lzyResponse) {
                                observer.onNext(lzyResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                observer.onError(e instanceof Exception ? (Exception) e : new Exception(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }

        };

    }


    /*****
     * 首页曦客信息
     ****/

    public Observable<Response> xikeInfo(String uid) {
        // Posts only uid to the DevPerManager xikeInfo endpoint; a null or empty uid is handed to
        // OkGo as is, since nothing here checks it.
        return new Observable<com.lzy.okgo.model.Response>() {
            @Override
            public void subscribe(final Observer<com.lzy.okgo.model.Response> observer) {
                PostRequest<String> request = OkGo.<String>post(HttpConstants.URi_device_DevPerManager_xikeInfo)
                        .params("uid", uid)
                        .converter(new StringConvert())
                        .cacheMode(CacheMode.NO_CACHE);
                request.adapt(new ObservableResponse<String>())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.Observer<Response<String>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull Response<String> lzyResponse) {
                                observer.onNext(lzyResponse);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                observer.onError(e instanceof Exception ? (Exception) e : new Exception(e));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

            }
        };
    }
}
