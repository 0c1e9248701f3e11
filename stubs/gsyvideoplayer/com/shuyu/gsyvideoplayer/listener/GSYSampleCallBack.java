// Stand-in for GSYVideoPlayer (not served by any registry): player events, empty by default. This
// stand-in decodes no video, so they are never called.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onQuitFullscreen(String url, Object... objects) {
    }
}
