package com.meldazo.mendian.networktwo;

/**
 * Retrofit reply envelope: status 0 is success and result carries the payload. PayUtils also
 * builds one by hand to pass the Alipay result on.
 */
public class ResponseBean<T> {

    private int status;
    private T result;

    public ResponseBean(int status, T result) {
        this.status = status;
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public T getResult() {
        return result;
    }
}
