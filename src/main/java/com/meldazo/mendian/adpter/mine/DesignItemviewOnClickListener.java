package com.meldazo.mendian.adpter.mine;

import android.widget.RelativeLayout;

import com.meldazo.mendian.module.mine.worksReeditBean;

/**
 * Callbacks from the design editor. The first two come from the header row; the rest come from
 * photo rows.
 */
public interface DesignItemviewOnClickListener {
    void choosestytle(int position, worksReeditBean.ResultBean.DataBean workDataBean, RelativeLayout rl_style);

    void getvrlink(int position, worksReeditBean.ResultBean.DataBean workDataBean);

    void choosepic(int position, worksReeditBean.ResultBean.DataBean.PhotoeditorBean workDataBean);

    /**
     * mingcheng and jieshao get the field's full text after each change.
     */
    void mingcheng(int position, worksReeditBean.ResultBean.DataBean.PhotoeditorBean workDataBean,String data);

    void jieshao(int position, worksReeditBean.ResultBean.DataBean.PhotoeditorBean workDataBean,String data);
}
