package com.meldazo.mendian.activity.base;

import android.os.Bundle;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.view.presenter.impl.BasePresenter;

/**
 * A screen with a BasePresenter, which attaches itself to the view it is made with; detached
 * when the screen is destroyed.
 */
public abstract class BaseMvpActivity<V, P extends BasePresenter<V>> extends BaseActivity {
    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }
}
