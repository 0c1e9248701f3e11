/*
 * Serializable base type that holds only a fixed serialVersionUID and an explicit no-argument
 * constructor.
 */
package com.meldazo.ccdemo.net.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;

    public BaseModel() {
    }
}
