// Stand-in for GSYVideoPlayer (not served by any registry): the lock button's listener.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
