package com.hannesdorfmann.mosby3.mvp.delegate;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Pairs presenter a with untyped view state b, both stored exactly as given.
 */
class ActivityMvpNonConfigurationInstances<V extends MvpView, P extends MvpPresenter<V>> {

  P a;

  Object b;

  ActivityMvpNonConfigurationInstances(P presenter, Object viewState) {
    this.a = presenter;
    this.b = viewState;
  }
}
