/*
 * Base ViewHolder for list rows. Both bind methods have empty bodies, so a subclass fills its row
 * from the result bean, index, context and click callback only through the one it overrides.
 */
package com.meldazo.mendian.activity.making;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.activity.making.bean.robCustomerInfoBean;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;

/**
 * 公用的ItemviewHolder
 */
public abstract class AbstractViewTypeHolder extends RecyclerView.ViewHolder {

    public AbstractViewTypeHolder(View itemView) {
        super(itemView);
    }

    //数据 结果类bean，View的index, context, 条目点击回调
    public void bindHolder(robCustomerInfoBean.ResultBean bean, final int viewindex, Context context, final MarKQuestionItemviewOnClickListener changeContract) {

    }

    /**
     * Same as bindHolder but also receives the FragmentActivity.
     */
    public void bindHoldertwo(robCustomerInfoBean.ResultBean bean, final int viewindex, Context context, FragmentActivity activity,final MarKQuestionItemviewOnClickListener changeContract) {

    }

}
