/*
 * Unchecked exception base whose four constructors pass an optional detail message and cause
 * straight to RuntimeException, so callers need no throws clause.
 */
package com.syranor.exception;

/**
 * 运行时异常基类
 */
public class SuperException extends RuntimeException{

    private static final long serialVersionUID = 1L;

    public SuperException() {
    }

    public SuperException(String detailMsg) {
        super(detailMsg);
    }

    public SuperException(Throwable throwable) {
        super(throwable);
    }

    public SuperException(String detailMsg, Throwable throwable) {
        super(detailMsg, throwable);
    }
}
