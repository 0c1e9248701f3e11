package com.meldazo.mendian.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.IdRes;

/**
 * Static view helpers. The constructor is private so the class cannot be instantiated.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Find a specific ID control
     *
     * @param activity
     * @param id
     * @param <V>
     * @return
     */
    public static <V extends View> V findView(Activity activity, @IdRes int id) {

        // Unchecked cast. A V that does not match the found view fails with ClassCastException at
        // the caller.
        return (V) activity.findViewById(id);
    }

    /**
     * Deletion ViewTreeObserver
     *
     * @param view View
     */
    public static void removeOnGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        // removeGlobalOnLayoutListener below API 16; removeOnGlobalLayoutListener on newer versions
        if (Build.VERSION.SDK_INT < 16) {
            viewTreeObserver.removeGlobalOnLayoutListener(onGlobalLayoutListener);
        } else {
            viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * Find a specific ID control
     *
     * @param view
     * @param id
     * @param <V>
     * @return
     */
    public static <V extends View> V findView(View view, @IdRes int id) {

        // Returns null when no view with this id exists in the subtree.
        return (V) view.findViewById(id);
    }

}
