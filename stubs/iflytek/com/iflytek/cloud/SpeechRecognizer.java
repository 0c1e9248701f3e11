// Stand-in for iFlytek MSC (not served by any registry; a speech service over native code, so a
// plain stand-in): a recognizer that starts up (SUCCESS, on the main thread) and is never asked to
// listen by the app.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ErrorCode.SUCCESS));
        return new SpeechRecognizer();
    }

    public void cancel() {
    }

    public void destroy() {
    }
}
