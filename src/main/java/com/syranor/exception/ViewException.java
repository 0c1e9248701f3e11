/*
 * Unchecked exception that keeps its message in a private field rather than in the superclass, and
 * prints it to standard error before the stack trace.
 */
package com.syranor.exception;

/**
 * 视图异常类
 */
public class ViewException extends SuperException {

    private static final long serialVersionUID = 1L;

    private String strMsg = null;

    public ViewException(String strMsg) {
        this.strMsg = strMsg;
    }

    @Override
    public void printStackTrace() {

        if (strMsg != null) {

            System.err.println(strMsg);
        }
        super.printStackTrace();
    }
}
