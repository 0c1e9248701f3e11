package com.meldazo.mendian.util;

/**
 * It's js interface
 */

public interface WebViewJavaScriptFunction {

    /**
     * Implementations receive the single string the caller passes in.
     */
    void onJsFunctionCalled(String tag);

}
