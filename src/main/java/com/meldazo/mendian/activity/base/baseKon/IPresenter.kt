/*
 * attachView and detachView bracket the period when a presenter holds a view of type V.
 */
package com.meldazo.mendian.activity.base.baseKon

interface IPresenter<in V : IBaseView> {

    fun attachView(mRootView: V)

    fun detachView()
}
