/*
 * Keeps the context it is built with and passes it to NetUtils.isConnected each time connectivity
 * is asked for.
 */
package com.meldazo.ccdemo.net;

import android.content.Context;

import com.meldazo.base.NetUtils;

/**
 * Network state for the compass screens.
 */
public class NetworkManager {
    private final Context context;

    public NetworkManager(Context context) {
        this.context = context;
    }

    public boolean isNetworkConnected() {
        return NetUtils.isConnected(context);
    }
}
