/*
 * Fetches home page data over the network and turns each reply into a typed bean delivered to an
 * ApiCallBack. Three methods hand their arguments to RequestCenter and adapt its untyped
 * DisposeDataListener results by casting. The other two build an OkGo POST themselves, run it on
 * the io scheduler, observe on the Android main thread, and map the reply body with JsonUtils. The
 * class keeps no fields, so one instance can serve several requests.
 */
package com.meldazo.mendian.activity.making.mvp.model;

import android.util.Log;

import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.activity.making.mvp.contract.HomePageContract;
import com.meldazo.mendian.activity.wode.bean.ZhuanInfoBean;
import com.meldazo.mendian.module.marking.RecommentInfomation;
import com.meldazo.mendian.module.marking.enteyrecord;
import com.meldazo.mendian.module.marking.visitorOrder;
import com.meldazo.mendian.module.marking.yonghujibenxinxi;
import com.meldazo.mendian.network.ApiCallBack;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.network.http.RequestCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePageModelImpl implements HomePageContract.Model {
    @Override
    public void getChoiceTimeQuantum(String visitor_id, String store_id, String date_type, final ApiCallBack<enteyrecord> callBack) {
        // The success object is cast to enteyrecord and the failure reason to Throwable, so
        // RequestCenter must report with exactly those types or the cast throws inside the
        // listener.
        RequestCenter.recordSearchHomePage(visitor_id, store_id, date_type, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                callBack.onFailure((Throwable) reasonObj);
            }

            @Override
            public void onSuccess(Object responseObj) {
                enteyrecord record = (enteyrecord) responseObj;
                callBack.onResponse(record);
            }
        });
    }

    @Override
    public void getVisitorInfoData(String store_id, String visitor_id, final ApiCallBack<yonghujibenxinxi> callBack) {
        // The current uid from ComPar goes between the store id and the visitor id, and the fourth
        // argument is always an empty string.
        RequestCenter.GetUserBaseMsg(store_id, ComPar.getuid(), visitor_id, "", new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                callBack.onFailure((Throwable) reasonObj);
            }

            @Override
            public void onSuccess(Object responseObj) {
                yonghujibenxinxi yonhuinfo = (yonghujibenxinxi) responseObj;
                callBack.onResponse(yonhuinfo);
            }
        });

    }

    @Override
    public void gettuijianinfo(String customer_id, String visitor_id, final ApiCallBack<RecommentInfomation> callBack) {
        // Builds a form POST whose body comes back as a String, with caching off. The request runs
        // on an io thread and the callback runs on the main thread, so a caller may update views
        // from it.
        OkGo.<String>post(HttpConstants.URi_device_DevMark_RecommentInfomation)
                .params("uid", ComPar.getuid())
                .params("customer_id", customer_id)
                .params("visitor_id", visitor_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws
                            Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String bodyjson = response.body();
                        response.code();
                        try {
                            // A body that is not valid JSON throws here and lands in the catch
                            // below. In that case onFailure is called.
                            JSONObject object = new JSONObject(bodyjson);
                            // optString yields an empty string when result is absent, so this log
                            // line works for any JSON object. The bean itself is mapped from the
                            // whole body, not only from result.
                            String result = object.optString("result");
                            Log.d("okgo的返回结果result", result);
                            RecommentInfomation visitorOrder = JsonUtils.fromJson(bodyjson, RecommentInfomation.class);

                            callBack.onResponse(visitorOrder);

                        } catch (JSONException e) {
                            //json解析异常
                            callBack.onFailure(e);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        callBack.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getzhuanjieinfo(String long_status, String reservation_id, String visitor_id, String storegender, final ApiCallBack<ZhuanInfoBean> callBack) {
        RequestCenter.ZhuanInfo(long_status, reservation_id, visitor_id, storegender, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                callBack.onFailure((Throwable) reasonObj);
            }

            @Override
            public void onSuccess(Object responseObj) {
                ZhuanInfoBean zhuanInfoBean = (ZhuanInfoBean) responseObj;
                callBack.onResponse(zhuanInfoBean);
            }
        });
    }

    @Override
    public void requestvisitorOrder(String visitor_id, final ApiCallBack<visitorOrder> callBack) {
        // Sends only uid and visitor_id; unlike the RequestCenter-based methods, parsing and error
        // routing are done here.
        OkGo.<String>post(HttpConstants.URi_device_DevMark_visitorOrder)
                .params("uid", ComPar.getuid())
                .params("visitor_id", visitor_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws
                            Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String bodyjson = response.body();
                        // Logs the raw body before any parsing, so it also shows replies that
                        // later fail to parse.
                        Log.d("okgo的返回结果", bodyjson);
                        response.code();
                        try {
                            JSONObject object = new JSONObject(bodyjson);
                            String result = object.optString("result");
                            Log.d("okgo的返回结果result", result);
                            // These two lookups act as a shape check: if result is not a JSON
                            // object or has no data key, a JSONException goes to onFailure instead
                            // of onResponse. For example {"result":{"success":0}} fails here,
                            // while a body whose result holds a data entry is mapped to
                            // visitorOrder.
                            JSONObject resultobject = object.getJSONObject("result");
                            resultobject.getString("data");
                            visitorOrder visitorOrder = JsonUtils.fromJson(bodyjson, visitorOrder.class);

                            callBack.onResponse(visitorOrder);

                        } catch (JSONException e) {
                            //json解析异常
                            callBack.onFailure(e);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        callBack.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


}
