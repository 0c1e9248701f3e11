package com.meldazo.mendian.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A repeating timer on the main thread; cancel stops it.
 */
public class RxTimer {
    private Disposable disposable;

    public interface RxAction {
        void action(long number);
    }

    /**
     * Runs action after delay ms and then every period ms, counting from 0. A new call replaces
     * the running timer.
     */
    public void interval(long delay, long period, final RxAction action) {
        cancel();
        disposable = Observable.interval(delay, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) {
                        action.action(number);
                    }
                });
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
