package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.module.mine.MineMessageBean;
import com.meldazo.mendian.module.mine.ReadMessageBean;

import java.util.List;

/**
 * Screen contract of my messages: the list, marking one or all read, deleting one, and progress.
 */
public interface MineMessageView {

    void showProgress();

    void hideProgress();

    void success(List<MineMessageBean.ResultBean.DataBean> list);

    void failure();

    void oneReadSuccess();

    void oneReadFailure();

    void readSuccess(ReadMessageBean bean);

    void readFailure();

    void deleteSuccess();

    void deleteFailure();
}
