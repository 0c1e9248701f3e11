/*
 * Small helpers for converting between pixels and dp, formatting byte counts and second counts for
 * display, and showing a short toast from a fragment.
 */
package com.meldazo.mendian.view.fragment

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

fun View.px2dip(pxValue: Float): Int {
    // Adding 0.5 before truncating rounds to the nearest whole number: 45 px at density 2.0 gives
    // 23.
    val scale = getResources().getDisplayMetrics().density;
    return (pxValue / scale + 0.5f).toInt()
}

fun View.dip2px(dipValue: Float): Int {
    val scale = this.getResources().getDisplayMetrics().density
    return (dipValue * scale + 0.5f).toInt()
}

fun Context.dataFormat(total:Long):String{
    val result: String
    // Converts to whole KB; below 512 KB it prints KB, otherwise MB rounded to two decimals, e.g.
    // 1,572,864 bytes → 1536 KB → "1.5 MB".
    val tempsize: Int = (total / 1024).toInt()
    if (tempsize < 512) {
        result = "" + tempsize + " KB"
    } else {
        //以MB为单位，保留两位小数
        result = "" + (Math.round(tempsize / 1024.0 * 100) / 100.0) + " MB"
    }
    return result
}

//转换时分秒
fun durationFormat(duration: Long?): String {
    // Input is in seconds and null throws; values under 10 get a leading zero, so 125 gives "02'
    // 05''".
    val minute = duration!! / 60
    val second = duration % 60
    return if (minute <= 9) {
        if (second <= 9) "0" + minute + "' 0" + second + "''" else "0" + minute + "' " + second + "''"
    } else {
        if (second <= 9) minute.toString() + "' 0" + second + "''" else minute.toString() + "' " + second + "''"
    }
}

fun Fragment.showToast(content: String): Toast {
    // Shows the toast and also returns it.
    return Toast.makeText(activity?.applicationContext, content, Toast.LENGTH_SHORT).apply {
        show()
    }
}
