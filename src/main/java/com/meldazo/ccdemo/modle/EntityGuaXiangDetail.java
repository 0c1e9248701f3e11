package com.meldazo.ccdemo.modle;

import java.io.Serializable;

/**
 * One entry of a content group of a reading.
 */
public class EntityGuaXiangDetail implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }
}
