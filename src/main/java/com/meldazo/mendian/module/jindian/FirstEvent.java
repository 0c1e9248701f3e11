package com.meldazo.mendian.module.jindian;

/**
 * EventBus event for the home badges: open "1" shows the separate counts.
 */
public class FirstEvent {

    private String open;

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
