// Stand-in for the WeWork (企业微信) API (not served by any registry; a share service, so a plain
// stand-in): the WeWork app is never installed here, so nothing is sent.
package com.tencent.wework.api;

import android.content.Context;

import com.tencent.wework.api.model.WWMediaMessage;

public class WWAPIFactory {
    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                return false;
            }

            @Override
            public boolean isWWAppInstalled() {
                return false;
            }

            @Override
            public boolean sendMessage(WWMediaMessage message) {
                return false;
            }
        };
    }
}
