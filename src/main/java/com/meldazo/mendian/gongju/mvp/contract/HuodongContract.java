package com.meldazo.mendian.gongju.mvp.contract;

import android.app.Activity;
import android.content.Context;

import com.meldazo.mendian.activity.base.BaseMenDianView;
import com.meldazo.mendian.module.marking.NewActivityModel;

/**
 * Contract of the create and edit activity screens (NewActivity, EditActivity). The view hands
 * over the form as it stands; the presenter checks it, submits it and reports back.
 */
public interface HuodongContract {

    interface View extends BaseMenDianView {

        Activity getActivity();

        Context getContext();

        String getStore_id();

        String getactivity_id();

        String getEventTitle();

        String getCover_img();

        String getActivity_img();

        /**
         * "1" share card, "2" order price (then getAmount is required).
         */
        String getStyle();

        String getAmount();

        String getStartTime();

        String getEndTime();

        String gettotal();

        String getBrowseRewardsMin();

        String getBrowseRewardsMax();

        String getforwardRewardMin();

        String getforwardRewardMax();

        String getFissionRewardMin();

        String getFissionRewardMax();

        String getEnroll_min();

        String getEnroll_max();

        String getActivity_capital();

        /**
         * "1" account balance, "2" WeChat Pay, "3" Alipay.
         */
        String getCapital_from();

        String getProvinceid();

        String getcityid();

        String getcity_limit();

        String getkpi_enroll();

        String getkpi_deal();

        String getkpi_sale();

        String getkpi_browse();

        /**
         * The activity as the edit screen fills its form from, unparsed.
         */
        void GetDetailsSuccess(String json);

        /**
         * A balance or WeChat submission the server took; for WeChat the reply carries the order.
         */
        void NewActivitySuccess(String capital_from, NewActivityModel model);

        /**
         * An Alipay submission; the unparsed reply carries the order string.
         */
        void NewActivitySuccesstwo(String capital_from, String json);
    }

    interface Presenter {
        void GetDetails();

        /**
         * Creates the activity (balance or WeChat).
         */
        void SubmitInfo();

        /**
         * Creates the activity (Alipay).
         */
        void SubmitInfotwo();

        /**
         * Saves an edited activity (balance or WeChat).
         */
        void SubmitInfoEditWx();

        /**
         * Saves an edited activity (Alipay).
         */
        void SubmitInfothree();
    }
}
