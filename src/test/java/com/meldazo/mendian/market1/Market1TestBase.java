package com.meldazo.mendian.market1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.network.http.ComPar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The marketing tools' tests: the manager logged in as the home screen leaves it, and screen helpers. */
public abstract class Market1TestBase extends AppTestBase {

    /**
     * The manager's login, and what the home screen adds on its start: the OkGo common parameters
     * and the position ("店长") read from the login information.
     */
    protected static JsonObject loginManager() {
        JsonObject user = loginAs("13800000001");
        SPUtils.setSP(RuntimeEnvironment.getApplication(), FHConfig.IDENFINE, "店长");
        OkGo.getInstance().addCommonParams(new HttpParams("access_token", ComPar.getaccess_token()));
        OkGo.getInstance().addCommonParams(new HttpParams("global_uid", ComPar.getglobaluid()));
        OkGo.getInstance().addCommonParams(new HttpParams("global_version", ComPar.getverName()));
        return user;
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The message of the newest dialog, or null. */
    protected static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) {
            return null;
        }
        TextView m = d.findViewById(android.R.id.message);
        return m == null ? null : m.getText().toString();
    }

    protected static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** An object of a list in the server data. */
    protected static JsonObject row(String key, String field, String value) {
        return SERVER.data().find(key, field, value);
    }
}
