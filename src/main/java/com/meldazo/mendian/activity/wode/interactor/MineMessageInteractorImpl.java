/*
 * Sends the user's message-list, delete, mark-all-read and mark-one-read requests through
 * RequestCenter and turns each reply into a call on one MessageListResule callback. Each method
 * passes an anonymous DisposeDataListener. Its onFailure maps a transport failure to the matching
 * failure callback, and its onSuccess casts the response to the bean for that request. Three of
 * the four calls treat a result whose success field reads "0" as success and otherwise show the
 * server message in a toast. The read-one call hands the whole bean on without checking it.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.module.mine.DeleteMessageBean;
import com.meldazo.mendian.module.mine.MineMessageBean;
import com.meldazo.mendian.module.mine.OneReadMessageBean;
import com.meldazo.mendian.module.mine.ReadMessageBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

import java.util.List;

public class MineMessageInteractorImpl implements MineMessageInteractor {
    /**
     * Context used only for showing toasts from the response callbacks.
     */
    private Context mContext;

    public MineMessageInteractorImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void DeleteMessage(String userId, String msgId, final MessageListResule listener) {
        RequestCenter.deleteMessgae(userId, msgId, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                listener.deleteFailure();
            }

            @Override
            public void onSuccess(Object responseObj) {
                DeleteMessageBean deleteMessageBean = (DeleteMessageBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(deleteMessageBean));
                // The success value is compared after String.valueOf, so a numeric 0 and the
                // string "0" both count as success; anything else, such as 1, falls to the next
                // branch.
                if (deleteMessageBean.getResult() != null && String.valueOf(deleteMessageBean.getResult().getSuccess()).equals("0")) {
                    listener.deteSucess();
                } else if (deleteMessageBean.getResult() != null) {
                    ToastUtils.showToast(mContext, deleteMessageBean.getResult().getMsg());
                }

            }
        });

    }

    @Override
    public void MessageList(String userId, String type, final MessageListResule listener) {
        RequestCenter.messgeList(userId, type, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                listener.failure();
            }

            @Override
            public void onSuccess(Object responseObj) {
                MineMessageBean messageBean = (MineMessageBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(messageBean));
                if (messageBean.getResult() != null && String.valueOf(messageBean.getResult().getSuccess()).equals("0")) {
                    // The data list goes to the listener as the bean returns it, with no null or
                    // empty check here.
                    List<MineMessageBean.ResultBean.DataBean> data = messageBean.getResult().getData();
                    listener.success(data);
                } else if (messageBean.getResult() != null) {
                    ToastUtils.showToast(mContext, messageBean.getResult().getMsg());
                }

            }
        });

    }

    /**
     * Sends only the user id; a success code of "0" reaches oneReadSuccess, while other codes only
     * toast.
     */
    @Override
    public void OneReadMessgae(String userId, final MessageListResule listener) {
        RequestCenter.oneReadMessgae(userId, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                listener.oneReadFailure();
            }

            @Override
            public void onSuccess(Object responseObj) {
                OneReadMessageBean oneReadMessageBean = (OneReadMessageBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(oneReadMessageBean));
                if (oneReadMessageBean.getResult() != null && String.valueOf(oneReadMessageBean.getResult().getSuccess()).equals("0")) {
                    listener.oneReadSuccess();
                } else if (oneReadMessageBean.getResult() != null) {
                    ToastUtils.showToast(mContext, oneReadMessageBean.getResult().getMsg());
                }
            }
        });

    }

    @Override
    public void ReadMessgae(String userId, String msgid, final MessageListResule listener) {
        RequestCenter.readMessgae(userId, msgid, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                listener.readFailure();
            }

            @Override
            public void onSuccess(Object responseObj) {
                ReadMessageBean readMessageBean = (ReadMessageBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(readMessageBean));
                // The bean is forwarded without checking its result or success code, so the
                // listener must judge the outcome itself.
                listener.readSuccess(readMessageBean);
            }
        });
    }
}
