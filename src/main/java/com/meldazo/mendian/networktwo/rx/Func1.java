/*
 * A single-method function that maps one value to another for Observable.map and flatMap.
 */
package com.meldazo.mendian.networktwo.rx;

public interface Func1<T, R> {
    R call(T t);
}
