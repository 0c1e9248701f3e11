/*
 * Declares the loading-indicator calls that a view exposes.
 */
package com.meldazo.mendian.activity.base.baseKon

interface IBaseView {
    fun showLoading()

    fun dismissLoading()
}
