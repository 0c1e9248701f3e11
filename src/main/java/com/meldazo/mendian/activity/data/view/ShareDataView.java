/*
 * Everything the presenter needs from the screen. That covers showing and hiding progress, the
 * string request parameters it reads on each call, the Activity used for connectivity checks and
 * toasts, and two callbacks that receive the results.
 */
package com.meldazo.mendian.activity.data.view;

import android.app.Activity;

import com.meldazo.mendian.module.data.ShareSummeryBean;
import com.meldazo.mendian.module.data.shareDataBean;

import java.util.List;

public interface ShareDataView {
    void progress();

    void hideProgress();

    String getuser_id();

    String getstore_id();

    String gettime_type();

    String gettime_serach();

    String gettype();

    String getwork_log();

    String getwork_opt();

    String getuuid();

    Activity getactivity();

    /**
     * Receives only the data list from inside a successful summary response, not the whole bean.
     */
    void getDataFinish(List<ShareSummeryBean.ResultBean.DataBean> data);
    void shareDataFinish(shareDataBean data);
}
