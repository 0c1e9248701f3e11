package com.meldazo.ccdemo;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The compass screens and their loading overlay register here; popOneActivity finishes one of them.
 */
public class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void pushOneActivity(Activity activity) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) {
                activities.remove(i);
            }
        }
        activities.add(activity);
    }

    /** Finishes the activity and forgets it; null (no overlay was ever shown) does nothing. */
    public void popOneActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            activity.finish();
        }
    }
}
