/*
 * Empty Serializable base that subclasses extend; adds no fields or methods.
 */
package com.meldazo.mendian.activity.making.bean;

import java.io.Serializable;

public class BaseModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
