package com.meldazo.mendian.module.jindian;

/**
 * EventBus event carrying the unmarked-visitor count for the home tab title.
 */
public class SecondEvent {

    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
