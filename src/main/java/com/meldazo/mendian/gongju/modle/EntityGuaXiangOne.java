/*
 * Serializable top-level holder with a title and three EntityGuaXiangContent slots, content0 to
 * content2, each read and written on its own; nothing links the slots or checks them for null.
 */
package com.meldazo.mendian.gongju.modle;

import java.io.Serializable;

/**
 * Desc:卦象一级实体类
 */
public class EntityGuaXiangOne implements Serializable {

    /**
     * The slots are fixed fields rather than a list, so a fourth group would need a new field and
     * its own getter and setter.
     */
    EntityGuaXiangContent content0;
    EntityGuaXiangContent content1;
    EntityGuaXiangContent content2;
    String title;

    public EntityGuaXiangContent getContent0() {
        return content0;
    }

    public EntityGuaXiangContent getContent1() {
        return content1;
    }

    public EntityGuaXiangContent getContent2() {
        return content2;
    }

    public String getTitle() {
        return title;
    }

    public void setContent0(EntityGuaXiangContent content0) {
        this.content0 = content0;
    }

    public void setContent1(EntityGuaXiangContent content1) {
        this.content1 = content1;
    }

    public void setContent2(EntityGuaXiangContent content2) {
        this.content2 = content2;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
