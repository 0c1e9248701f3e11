// Stand-in for GSYVideoPlayer (not served by any registry): the player manager. This stand-in opens
// no full-screen window, so there is none to leave.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
