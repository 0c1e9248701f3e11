// Stand-in for iFlytek MSC (not served by any registry): the SDK set-up with the app id.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
