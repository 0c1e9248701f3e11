/*
 * Declares the contract for an MVP home page screen. The View supplies the visitor, store, record,
 * order and referrer ids and receives loaded data. The Model starts network requests and reports
 * each result through an ApiCallBack. The Presenter exposes the loads that connect the two.
 */
package com.meldazo.mendian.activity.making.mvp.contract;

import android.app.Activity;
import android.content.Context;

import com.meldazo.mendian.activity.base.BaseMenDianView;
import com.meldazo.mendian.activity.wode.bean.ZhuanInfoBean;
import com.meldazo.mendian.module.marking.RecommentInfomation;
import com.meldazo.mendian.module.marking.enteyrecord;
import com.meldazo.mendian.module.marking.visitorOrder;
import com.meldazo.mendian.module.marking.yonghujibenxinxi;
import com.meldazo.mendian.network.ApiCallBack;

public interface HomePageContract {
 interface View extends BaseMenDianView {

        String getorder_id();
        String  getvisitor_id();
        String getstorid();
        String  getrecord_id();
        String getreferuid();
        void  setChoiceTimeQuantum(enteyrecord.ResultBean.DataBean dataBean);
        void  setvisitorOrder(visitorOrder dataBean);
        void   initVisitorInfoData(yonghujibenxinxi.ResultBean.DataBean  dataBean);
        Activity getActivity();

     Context getContext();
    }


    interface Model {
        void getChoiceTimeQuantum( String visitor_id, String store_id, String date_type, ApiCallBack<enteyrecord> callBack);

        void getVisitorInfoData(String store_id,String visitor_id,ApiCallBack<yonghujibenxinxi> callBack);
        void  gettuijianinfo(String  store_id, String visitor_id, ApiCallBack<RecommentInfomation> callBack);
        void getzhuanjieinfo(String customer_id, String visitor_id, String reservation_duration, String storegender, ApiCallBack<ZhuanInfoBean> callBack);
        void requestvisitorOrder(String  visitor_id,ApiCallBack<visitorOrder> callBack);

    }

    /**
     * Only date_type is taken as an argument, so any ids a request needs must come from elsewhere,
     * such as the View getters.
     */
    interface Presenter {
        void getChoiceTimeQuantum(String  date_type);
        void   getVisitorInfoData();
        void  requestvisitorOrder();
    }

}
