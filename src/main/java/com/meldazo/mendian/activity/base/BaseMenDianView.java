package com.meldazo.mendian.activity.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The view side of the store screens' MVP contracts.
 */
public interface BaseMenDianView extends MvpView {
}
