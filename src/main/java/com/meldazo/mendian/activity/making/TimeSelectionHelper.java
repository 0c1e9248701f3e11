/*
 * Stores an activity and a TextView passed to the static of factory. The private constructor
 * forces callers through of.
 */
package com.meldazo.mendian.activity.making;

import android.app.Activity;
import android.widget.TextView;

public class TimeSelectionHelper {
    private Activity activity;
    private TextView timeseach;

    private TimeSelectionHelper(Activity activity, TextView timeseach) {
        this.activity = activity;
        this.timeseach = timeseach;
    }

    public static TimeSelectionHelper of(Activity activity, TextView timeseach) {
        return new TimeSelectionHelper(activity, timeseach);
    }

}
