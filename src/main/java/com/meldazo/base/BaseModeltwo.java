package com.meldazo.base;

import java.io.Serializable;

/**
 * Base of the personnel and video response beans: makes them Serializable.
 */
public class BaseModeltwo implements Serializable {

    private static final long serialVersionUID = 1L;

    public BaseModeltwo() {
    }
}
