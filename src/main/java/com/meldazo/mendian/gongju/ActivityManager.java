package com.meldazo.mendian.gongju;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the open screens that register themselves (the loading overlay does); finished ones are
 * dropped as new ones arrive.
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
}
