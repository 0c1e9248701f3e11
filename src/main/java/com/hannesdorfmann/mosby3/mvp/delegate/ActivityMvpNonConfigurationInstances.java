package com.hannesdorfmann.mosby3.mvp.delegate;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Pairs the presenter with an untyped view state, both stored exactly as given.
 */
class ActivityMvpNonConfigurationInstances<V extends MvpView, P extends MvpPresenter<V>> {

  P presenter;

  Object viewState;

  ActivityMvpNonConfigurationInstances(P presenter, Object viewState) {
    this.presenter = presenter;
    this.viewState = viewState;
  }
}
