/*
 * Holds the attached view only through a weak reference, so a pending network callback does not
 * keep a finished screen alive. getView() returns null after detach or once the view is collected,
 * so callers must handle null.
 */
package com.meldazo.mendian.view.presenter.impl;

import java.lang.ref.WeakReference;

/**
 * 基类
 *
 * @param <V>
 */
public class BasePresenter<V> {

    private WeakReference<V> mReference;

    public void attach(V v) {
        mReference = new WeakReference<V>(v);
    }

    public void detach() {
        if (mReference != null) {
            mReference.clear();
            mReference = null;
        }
    }

    public V getView() {
        return mReference != null ? mReference.get() : null;
    }

}
