/*
 * Model side of the questions contract: the presenter passes it the typed text and a callback that
 * expects a list of question entries.
 */
package com.meldazo.mendian.activity.making.holder.mvp.model;

import com.meldazo.mendian.activity.making.holder.QuestionsEntity;
import com.meldazo.mendian.activity.making.holder.mvp.contract.QuestionsContract;
import com.meldazo.mendian.network.ApiCallBack;

import java.util.List;

public class QuestionsModelImpl implements QuestionsContract.Model {
	@Override
	public void sendMsg(String msg, ApiCallBack<List<QuestionsEntity>> callback) {
	}
}
