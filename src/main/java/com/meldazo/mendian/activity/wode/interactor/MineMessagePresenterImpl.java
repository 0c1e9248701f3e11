/*
 * Connects a message-screen view to the message interactor. Each request method forwards to the
 * interactor with this object as the callback, and each callback relays the outcome to the view.
 * The view reference is the only shared state: Destory clears it, and every callback checks it for
 * null, so replies that arrive afterwards are dropped. A progress indicator is shown only when the
 * list is requested, and it is hidden by every callback except deteSucess and readSuccess.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.presenter.MineMessagePresenter;
import com.meldazo.mendian.activity.wode.view.MineMessageView;
import com.meldazo.mendian.module.mine.MineMessageBean;
import com.meldazo.mendian.module.mine.ReadMessageBean;

import java.util.List;

public class MineMessagePresenterImpl implements MineMessagePresenter, MineMessageInteractor.MessageListResule {
    private MineMessageView mineMessageView;
    private MineMessageInteractor mineMessageInteractor;

    public MineMessagePresenterImpl(MineMessageView mineMessageView, MineMessageInteractor mineMessageInteractor) {
        this.mineMessageView = mineMessageView;
        this.mineMessageInteractor = mineMessageInteractor;
    }

    @Override
    public void DeleteMessgae(String userId, String msgId) {
        mineMessageInteractor.DeleteMessage(userId, msgId, this);
    }

    @Override
    public void Destory() {
        // Requests already in flight are not cancelled; their callbacks reach the null checks
        // below and do nothing.
        this.mineMessageView = null;
    }

    @Override
    public void GetMessageList(String userId, String type) {
        // The null check lets the list be requested after Destory without crashing; the request is
        // still sent.
        if (mineMessageView != null) {
            mineMessageView.showProgress();
        }
        mineMessageInteractor.MessageList(userId, type, this);
    }

    @Override
    public void OneReadMessgae(String userId) {
        mineMessageInteractor.OneReadMessgae(userId, this);
    }

    @Override
    public void ReadMessage(String userId, String msgId) {
        mineMessageInteractor.ReadMessgae(userId, msgId, this);
    }

    @Override
    public void deleteFailure() {
        if (mineMessageView != null) {
            mineMessageView.deleteFailure();
            mineMessageView.hideProgress();
        }
    }

    /**
     * Unlike the failure path, success leaves the progress indicator as it is.
     */
    @Override
    public void deteSucess() {
        if (mineMessageView != null) {
            mineMessageView.deleteSuccess();
        }
    }

    @Override
    public void failure() {
        if (mineMessageView != null) {
            mineMessageView.failure();
            mineMessageView.hideProgress();
        }
    }

    @Override
    public void oneReadFailure() {
        if (mineMessageView != null) {
            mineMessageView.oneReadFailure();
            mineMessageView.hideProgress();
        }
    }

    @Override
    public void oneReadSuccess() {
        if (mineMessageView != null) {
            mineMessageView.oneReadSuccess();
            mineMessageView.hideProgress();
        }
    }

    @Override
    public void readFailure() {
        if (mineMessageView != null) {
            mineMessageView.readFailure();
            mineMessageView.hideProgress();
        }
    }

    @Override
    public void readSuccess(ReadMessageBean readMessageBean) {
        // Passes the raw bean on, since the interactor does no success-code check for this call.
        if (mineMessageView != null) {
            mineMessageView.readSuccess(readMessageBean);
        }
    }

    @Override
    public void success(List<MineMessageBean.ResultBean.DataBean> data) {
        if (mineMessageView != null) {
            mineMessageView.success(data);
            mineMessageView.hideProgress();
        }
    }
}
