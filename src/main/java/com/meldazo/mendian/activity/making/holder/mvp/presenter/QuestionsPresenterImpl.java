/*
 * Presenter that sends a typed question. It first shows the input in the view as the user's own
 * entry, with is_self set to "1". It then hands the same text to the model and adds whatever list
 * comes back, or shows the error message as a toast.
 */
package com.meldazo.mendian.activity.making.holder.mvp.presenter;

import com.meldazo.mendian.activity.making.holder.QuestionsEntity;
import com.meldazo.mendian.activity.making.holder.mvp.contract.QuestionsContract;
import com.meldazo.mendian.activity.making.holder.mvp.model.QuestionsModelImpl;
import com.meldazo.mendian.network.ApiCallBack;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class QuestionsPresenterImpl extends MvpBasePresenter<QuestionsContract.View> implements QuestionsContract.Presenter {

	private QuestionsModelImpl mModel = new QuestionsModelImpl();

	@Override
	public void sendMsg() {
		// Mosby's getView returns null once the view is detached, so nothing is read or sent
		// without a view.
		if (getView() == null) return;
		final String input = getView().getInput();
		List<QuestionsEntity> list = new ArrayList<>();
		QuestionsEntity entity = new QuestionsEntity();
		entity.setIs_self("1");
		entity.setMsg(input);
		list.add(entity);
		getView().upDataAdd(list);
		mModel.sendMsg(input, new ApiCallBack<List<QuestionsEntity>>() {
			@Override
			protected void onSuccess(List<QuestionsEntity> list, String msg) {
				// The callback can arrive after the view has detached, so the view is checked
				// again here.
				if (getView() == null) return;
				getView().upDataAdd(list);

			}

			@Override
			protected void onErrorMessage(String message) {
				if (getView() == null) return;
				getView().toast(message);
			}
		});
	}
}
