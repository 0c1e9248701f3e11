/*
 * Serializable holder pairing a title with a list of EntityGuaXiangDetail entries, exposed through
 * plain getters and setters with no copying, null checks or validation.
 */
package com.meldazo.mendian.gongju.modle;

import java.io.Serializable;
import java.util.ArrayList;

public class EntityGuaXiangContent implements Serializable {

    ArrayList<EntityGuaXiangDetail> content;
    String title;

    public ArrayList<EntityGuaXiangDetail> getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(ArrayList<EntityGuaXiangDetail> content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
