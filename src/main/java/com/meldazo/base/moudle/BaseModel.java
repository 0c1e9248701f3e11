package com.meldazo.base.moudle;

import java.io.Serializable;

/**
 * Base of the response beans: makes them Serializable so they can travel in an Intent.
 */
public class BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public BaseModel() {
    }
}
