// Stand-in for CC 2.x (billy.cc; not served by any registry): the outcome of a component call.
package com.billy.cc.core.component;

public class CCResult {
    private final boolean success;
    private final int code;

    private CCResult(boolean success, int code) {
        this.success = success;
        this.code = code;
    }

    public static CCResult success() {
        return new CCResult(true, 0);
    }

    public static CCResult errorUnsupportedActionName() {
        return new CCResult(false, -2);
    }

    static CCResult errorNoComponentFound() {
        return new CCResult(false, -5);
    }

    static CCResult errorNoResult() {
        return new CCResult(false, -9);
    }
}
