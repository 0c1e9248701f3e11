/*
 * Looks up a solution list by id through RequestCenter and passes the reply's D object to the
 * listener when its C code reads "0". Unlike the result-wrapped replies of the other interactors
 * here, this bean carries its code, message and data at top level as C, M and D.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.activity.wode.bean.SolutionListBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

public class SolutionListInteractorImpl implements SolutionListInteractor {
    private Context mContext;

    public SolutionListInteractorImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void SolutionList(String id, final SolutionListFinishedListener listener) {
        // The id is forwarded as given, with no check for null or empty.
        RequestCenter.SolutionList(id, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                // A transport failure shows a toast and tells the listener.
                ToastUtils.showToast(mContext, "数据异常");
                listener.onFailure();
            }

            @Override
            public void onSuccess(Object responseObj) {
                SolutionListBean solutionListBean = (SolutionListBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(solutionListBean));

                // C must be non-null and print as "0"; any other code shows M in a toast, and the
                // listener is not called.
                if (solutionListBean.getC() != null && String.valueOf(solutionListBean.getC()).equals("0")) {
                    SolutionListBean.DBean code = solutionListBean.getD();
                    listener.onSuccess(code);
                } else {
                    ToastUtils.showToast(mContext, solutionListBean.getM());
                }

            }
        });
    }
}
