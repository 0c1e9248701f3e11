/*
 * A callback pair for the custom Observable: values arrive via onNext and failures via onError.
 */
package com.meldazo.mendian.networktwo.rx;

public interface Observer<T> {
    void onNext(T result);

    void onError(Exception e);

}
