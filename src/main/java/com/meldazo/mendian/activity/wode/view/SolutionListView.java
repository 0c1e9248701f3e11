package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.SolutionListBean;

/**
 * Screen contract of the floor-plan solution list: progress, the loaded page, a failed load.
 */
public interface SolutionListView {

    void showProgress();

    void hideProgress();

    void failure();

    void success(SolutionListBean.DBean dataBeans);
}
