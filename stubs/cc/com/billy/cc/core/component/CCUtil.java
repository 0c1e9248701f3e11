// Stand-in for CC 2.x (billy.cc; not served by any registry): opens an activity for a call, with
// the call's params as Intent extras, and reads them back in that activity.
package com.billy.cc.core.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

public class CCUtil {
    public static void navigateTo(CC cc, Class<? extends Activity> activityClass) {
        Context context = cc.getContext();
        Intent intent = new Intent(context, activityClass);
        for (Map.Entry<String, Object> e : cc.getParams().entrySet()) intent.putExtra(e.getKey(), (Serializable) e.getValue());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getNavigateParam(Activity activity, String key, T defaultValue) {
        Bundle extras = activity.getIntent().getExtras();
        Object value = extras == null ? null : extras.get(key);
        return value == null ? defaultValue : (T) value;
    }
}
