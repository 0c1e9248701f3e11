/*
 * Sends the create and edit activity forms and the details request, by one of two paths. parsed
 * wraps a callback so that RequestCenter's parsed NewActivityModel reaches it. postString pairs up
 * its varargs as form parameters and delivers the raw body on the main thread. The create methods
 * add the uid from ComPar themselves, while the edit methods take the uid and activity_id as
 * arguments. Every method returns at once, and its result arrives later through the ApiCallBack.
 */
package com.meldazo.mendian.gongju.mvp.model;

import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.module.marking.NewActivityModel;
import com.meldazo.mendian.network.ApiCallBack;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.mendian.network.http.RequestCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The server side of the create and edit activity screens. The balance and WeChat submissions go
 * through RequestCenter.newActivity / editActivity and come back parsed; the Alipay submissions
 * and the activity details go to the same endpoints through OkGo and come back as the raw reply.
 * Arguments come in the order HuodongPresenter passes them.
 */
public class HuodongModel {

    /**
     * Requests the activity being edited. The raw JSON goes to the callback, and the screen fills
     * its form from it.
     */
    public void GetDetails(String activity_id, ApiCallBack<String> callBack) {
        postString(HttpConstants.URi_device_DevFission_activityUpdateDetail, callBack,
                "uid", ComPar.getuid(), "activity_id", activity_id);
    }

    /**
     * The parameters are all Strings passed by position, so swapping two neighbours still
     * compiles. Keep the order in step with RequestCenter.newActivity.
     */
    public void SubmitInfo(
                String store_id, String title, String cover_img, String activity_img, String style,
                String amount, String start_time, String end_time, String total, String browse_min,
                String browse_max, String forward_min, String forward_max, String fission_min,
                String fission_max, String enroll_min, String enroll_max, String activity_capital,
                String capital_from, String province, String city, String city_limit, String kpi_enroll,
                String kpi_deal, String kpi_sale, String kpi_browse,
                final ApiCallBack<NewActivityModel> callBack) {
        // The uid from ComPar goes in first, ahead of store_id, matching newActivity's parameter
        // order.
        RequestCenter.newActivity(
                ComPar.getuid(), store_id, title, cover_img, activity_img, style, amount, start_time,
                end_time, total, browse_min, browse_max, forward_min, forward_max, fission_min, fission_max,
                enroll_min, enroll_max, activity_capital, capital_from, province, city, city_limit,
                kpi_enroll, kpi_deal, kpi_sale, kpi_browse, parsed(callBack));
    }

    public void SubmitInfotwo(
                String store_id, String title, String cover_img, String activity_img, String style,
                String amount, String start_time, String end_time, String total, String browse_min,
                String browse_max, String forward_min, String forward_max, String fission_min,
                String fission_max, String enroll_min, String enroll_max, String activity_capital,
                String capital_from, String province, String city, String city_limit, String kpi_enroll,
                String kpi_deal, String kpi_sale, String kpi_browse, final ApiCallBack<String> callBack) {
        // Sends the same fields as SubmitInfo to the newActivity URL, but here each value is
        // labelled by its key rather than placed by position.
        postString(HttpConstants.URi_device_DevFission_newActivity, callBack,
                "uid", ComPar.getuid(), "store_id", store_id, "title", title, "cover_img", cover_img,
                "activity_img", activity_img, "style", style, "amount", amount, "start_time", start_time,
                "end_time", end_time, "total", total, "browse_min", browse_min, "browse_max", browse_max,
                "forward_min", forward_min, "forward_max", forward_max, "fission_min", fission_min,
                "fission_max", fission_max, "enroll_min", enroll_min, "enroll_max", enroll_max,
                "activity_capital", activity_capital, "capital_from", capital_from, "province", province,
                "city", city, "city_limit", city_limit, "kpi_enroll", kpi_enroll, "kpi_deal", kpi_deal,
                "kpi_sale", kpi_sale, "kpi_browse", kpi_browse);
    }

    /**
     * Unlike the create methods, uid is the first argument, and activity_id sits between
     * capital_from and province.
     */
    public void SubmitInfoEditWx(
                String uid, String store_id, String title, String cover_img, String activity_img,
                String style, String amount, String start_time, String end_time, String total,
                String browse_min, String browse_max, String forward_min, String forward_max,
                String fission_min, String fission_max, String enroll_min, String enroll_max,
                String activity_capital, String capital_from, String activity_id, String province,
                String city, String city_limit, String kpi_enroll, String kpi_deal, String kpi_sale,
                String kpi_browse, final ApiCallBack<NewActivityModel> callBack) {
        RequestCenter.editActivity(
                uid, store_id, title, cover_img, activity_img, style, amount, start_time, end_time, total,
                browse_min, browse_max, forward_min, forward_max, fission_min, fission_max, enroll_min,
                enroll_max, activity_capital, capital_from, activity_id, province, city, city_limit,
                kpi_enroll, kpi_deal, kpi_sale, kpi_browse, parsed(callBack));
    }

    public void SubmitInfothree(
                String uid, String store_id, String title, String cover_img, String activity_img,
                String style, String amount, String start_time, String end_time, String total,
                String browse_min, String browse_max, String forward_min, String forward_max,
                String fission_min, String fission_max, String enroll_min, String enroll_max,
                String activity_capital, String capital_from, String activity_id, String province,
                String city, String city_limit, String kpi_enroll, String kpi_deal, String kpi_sale,
                String kpi_browse, final ApiCallBack<String> callBack) {
        // Each key is followed directly by its value because postString reads the varargs in
        // pairs. A missing or extra entry shifts every key after it onto the wrong value.
        postString(HttpConstants.URi_device_DevFission_updateActivity, callBack,
                "uid", uid, "store_id", store_id, "title", title, "cover_img", cover_img,
                "activity_img", activity_img, "style", style, "amount", amount, "start_time", start_time,
                "end_time", end_time, "total", total, "browse_min", browse_min, "browse_max", browse_max,
                "forward_min", forward_min, "forward_max", forward_max, "fission_min", fission_min,
                "fission_max", fission_max, "enroll_min", enroll_min, "enroll_max", enroll_max,
                "activity_capital", activity_capital, "capital_from", capital_from,
                "activity_id", activity_id, "province", province, "city", city, "city_limit", city_limit,
                "kpi_enroll", kpi_enroll, "kpi_deal", kpi_deal, "kpi_sale", kpi_sale,
                "kpi_browse", kpi_browse);
    }

    /**
     * Adapts an ApiCallBack to the DisposeDataListener that RequestCenter takes. The casts assume
     * success delivers a NewActivityModel and failure delivers a Throwable; any other object
     * throws ClassCastException.
     */
    private static DisposeDataListener parsed(final ApiCallBack<NewActivityModel> callBack) {
        return new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                callBack.onResponse((NewActivityModel) responseObj);
            }

            @Override
            public void onFailure(Object reasonObj) {
                callBack.onFailure((Throwable) reasonObj);
            }
        };
    }

    /**
     * Posts the key/value pairs and hands the reply body to the callback unparsed.
     */
    private static void postString(String url, final ApiCallBack<String> callBack, String... keyValues) {
        HttpParams params = new HttpParams();
        // Reads keyValues two at a time. Example: ("uid", u, "activity_id", a) runs with i = 0 and
        // i = 2 and adds two parameters. An odd count makes keyValues[i + 1] go out of bounds on
        // the last key.
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        // StringConvert keeps the body as text, and NO_CACHE makes each call go to the network.
        // The request runs on the io scheduler, while the callbacks run on the Android main
        // thread.
        OkGo.<String>post(url)
                .params(params)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        // ObservableResponse emits one Response per request, so the callback
                        // receives the body once.
                        callBack.onResponse(response.body());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures from the request reach the callback as the raw Throwable.
                        callBack.onFailure(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
