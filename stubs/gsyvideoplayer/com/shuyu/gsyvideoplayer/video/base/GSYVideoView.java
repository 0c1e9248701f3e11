// Stand-in for GSYVideoPlayer (not served by any registry): the base of the player views, with
// its play state. This stand-in decodes nothing, so the state stays "normal" (nothing started).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCurrentState() {
        return CURRENT_STATE_NORMAL;
    }
}
