/*
 * Declares a Retrofit service interface with three form-encoded POST endpoints, each returning an
 * RxJava2 Observable of the parsed reply. The paths begin with a slash, which Retrofit treats as
 * absolute: only the host of the base URL is kept and any path on it is dropped. Every call sends
 * global_uid, global_version and access_token, values of the kind ComPar's getters return.
 */
package com.meldazo.mendian.networktwo;

import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.mendian.module.marking.enteyrecord;
import com.meldazo.mendian.module.marking.markingYiliushi;
import com.meldazo.mendian.module.marking.redDotNumbean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class MyApi {
    /**
     * Adding the empty string yields the String form of HttpConstants.URiBase.
     */
    public static final String PREFIX = "" + HttpConstants.URiBase;


    public interface  Api{
        @POST("/device/DevMark/HistoryInfo")
        @FormUrlEncoded
        Observable<enteyrecord> requestGetEntryrecordData(@Field("visitor_id") String visitor_id,
                                                          @Field("store_id") String store_id,
                                                          @Field("global_uid") String global_uid,
                                                          @Field("global_version") String global_version,
                                                          @Field("access_token") String access_token

        );
        /***
         * 查询是有未读记录
         */
        @POST("/device/DevMark/redDotNum")
        @FormUrlEncoded
        Observable<redDotNumbean> requestGetredDotNum(@Field("uid") String uid,
                                                      @Field("global_uid") String global_uid,
                                                      @Field("global_version") String global_version,
                                                      @Field("access_token") String access_token

        );
        /**
         * Only this method wraps its reply in ResponseBean, the type that networktwo
         * ApiCallBack.onResponse accepts; the other two return enteyrecord and redDotNumbean
         * directly. Keys such as limt are sent exactly as spelled.
         */
        @POST("/device/DevMark/myselfVisitor")
        @FormUrlEncoded
        Observable<ResponseBean<markingYiliushi.ResultBean>> myselfVisitor(@Field("uid") String uid,
                                                                           @Field("type") String type,
                                                                           @Field("search_uid") String search_uid,
                                                                           @Field("search") String search,
                                                                           @Field("limt") String limt,
                                                                           @Field("access_token") String access_token,
                                                                           @Field("global_uid") String global_uid,
                                                                           @Field("global_version") String global_version
        );


    }
}
