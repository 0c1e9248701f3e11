package com.meldazo.mendian.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.meldazo.base.activity.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A store screen with a Mosby presenter. onCreate makes the presenter and attaches this screen as
 * its view, shows getLayoutId(), then runs initView, initData and initListener in that order. The
 * presenter is detached, and the Rx subscriptions kept in disposables end, when it is destroyed.
 */
public abstract class BaseMenDianActivity<V extends BaseMenDianView, P extends MvpPresenter<V>> extends BaseActivity {
    private P presenter;
    protected Context context;
    protected final CompositeDisposable disposables = new CompositeDisposable();

    public abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public P getPresenter() {
        return presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        presenter = createPresenter();
        presenter.attachView((V) this);
        setContentView(getLayoutId());
        initView();
        initData();
        initListener();
    }

    public void setBoldText(TextView textView) {
        setTextBold(textView);
    }

    /**
     * Ends the running Rx subscriptions of this screen.
     */
    public void unsubscribeAll() {
        disposables.clear();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        presenter.detachView();
        presenter.destroy();
        super.onDestroy();
    }
}
