package com.meldazo.mendian.activity.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meldazo.mendian.view.presenter.impl.BasePresenter;

/**
 * A fragment with a BasePresenter, which attaches itself to the view it is made with; detached
 * when the fragment is destroyed.
 */
public abstract class BaseMvpFragment<V, P extends BasePresenter<V>> extends BaseFragment {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
