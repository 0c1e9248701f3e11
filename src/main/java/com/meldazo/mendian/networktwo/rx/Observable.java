/*
 * A minimal push-based stream: a subclass delivers values by calling onNext and onError on the
 * observer passed to subscribe. map and flatMap each wrap the current stream in a new anonymous
 * Observable. That wrapper subscribes to the source only when it is subscribed itself, so nothing
 * runs until the outermost stream is subscribed. Errors pass straight through to the downstream
 * observer.
 */
package com.meldazo.mendian.networktwo.rx;

public abstract class Observable<T> {
    /**
     * Observable  独有的方法
     */
    public abstract void subscribe(Observer<T> observer);

    /**
     * 链式调用
     */

    public <R> Observable<R> flatMap(final Func1<T, Observable<R>> mapper) {
        // The source is captured here because inside the anonymous subclass, this refers to the
        // new stream, not the source.
        final Observable<T> source = this;
        return new Observable<R>() {

            @SuppressWarnings("unchecked")
            @Override
            public void subscribe(final Observer<R> observer) {
                source.subscribe(new Observer<T>() {

                    @Override
                    public void onNext(T result) {
                        //Func1 执行call
                        Observable<R> call = mapper.call(result);
                        // Each source value subscribes a new inner stream, and its values and
                        // errors all go to the same downstream observer.
                        call.subscribe(new Observer<R>() {


                            @Override
                            public void onError(Exception e) {
                                observer.onError(e);
                            }

                            @Override
                            public void onNext(R result) {
                                observer.onNext(result);
                            }


                        });
                    }

                    @Override
                    public void onError(Exception e) {
                        observer.onError(e);
                    }
                });
            }
        };
    }

    public <R> Observable<R> map(final Func1<T, R> mapper) {
        final Observable<T> source = this;
        return new Observable<R>() {


            @Override
            public void subscribe(final Observer<R> observer) {
                source.subscribe(new Observer<T>() {

                    @Override
                    public void onError(Exception e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onNext(T result) {
                        // The mapper is applied synchronously, inside the source's onNext call.
                        R call = mapper.call(result);
                        observer.onNext(call);
                    }


                });
            }
        };
    }

}
