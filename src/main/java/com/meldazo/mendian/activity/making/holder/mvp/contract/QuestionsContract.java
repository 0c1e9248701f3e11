/*
 * Groups the three interfaces of the questions screen: the view supplies the typed input and shows
 * added entries, the presenter sends that input, and the model delivers its results through a
 * callback.
 */
package com.meldazo.mendian.activity.making.holder.mvp.contract;

import com.meldazo.mendian.activity.making.holder.BaseTreeView;
import com.meldazo.mendian.activity.making.holder.QuestionsEntity;
import com.meldazo.mendian.network.ApiCallBack;

import java.util.List;

public class QuestionsContract {

	/**
	 * model层接口
	 */
	public interface Model {

		void sendMsg(String msg, ApiCallBack<List<QuestionsEntity>> callback);
	}

	/**
	 * view层接口
	 */
	public interface View extends BaseTreeView {

		/**
		 * 获取输入的问题
		 */
		String getInput();

		void upDataAdd(List<QuestionsEntity> list);
	}

	/**
	 * Presenter层接口
	 */
	public interface Presenter{

		/**
		 * 发送问题内容
		 */
		void sendMsg();
	}
}
