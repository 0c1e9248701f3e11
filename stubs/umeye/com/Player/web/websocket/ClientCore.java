// Stand-in for the UMEye camera SDK (not served by any registry; a device cloud, so a plain
// stand-in): never signed in, and the camera cloud is never reached: the server lookup answers a
// message with no ResponseServer (what = -1).
package com.Player.web.websocket;

import android.content.Context;
import android.os.Handler;

public class ClientCore {
    private static final ClientCore INSTANCE = new ClientCore();

    public static ClientCore getInstance() {
        return INSTANCE;
    }

    public boolean IsLogin() {
        return false;
    }

    public void setupHost(Context context, String server, int port, String imsi, int language, String customId,
                          String versionCode, String s1, String s2) {
    }

    public void getCurrentBestServer(Context context, Handler handler) {
        handler.sendEmptyMessage(-1);
    }
}
