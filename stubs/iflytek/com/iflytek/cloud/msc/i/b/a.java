// Stand-in for iFlytek MSC's internal debug log (not served by any registry), which the tree's
// com.iflytek.cloud.a.a calls.
package com.iflytek.cloud.msc.i.b;

import android.util.Log;

public class a {
    public static void d(String message) {
        Log.d("MSC", message);
    }
}
