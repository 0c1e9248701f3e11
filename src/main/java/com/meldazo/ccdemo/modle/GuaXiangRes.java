/*
 * Wraps one compass reading: an int status next to result, the GuaXiangNode itself.
 */
package com.meldazo.ccdemo.modle;

public class GuaXiangRes {

    private int status;
    private GuaXiangNode result;

    public int getStatus() {
        return status;
    }

    public GuaXiangNode getResult() {
        return result;
    }
}
