package com.meldazo.mendian.market;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import com.lzy.okgo.OkGo;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.FHConfig;

import okhttp3.Call;
import okhttp3.FormBody;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The marketing tools' tests: the manager logged in as the home screen leaves it, and screen helpers. */
public abstract class MarketTestBase extends AppTestBase {

    /** The manager's login, as the home screen leaves it. */
    protected static JsonObject loginManager() {
        return login("13800000001", "店长");
    }

    /**
     * The login of the user with this phone, and what the home screen adds on its start: the
     * OkGo common parameters and the position read from the login information.
     */
    protected static JsonObject login(String phone, String position) {
        JsonObject user = enter(phone);
        SPUtils.setSP(RuntimeEnvironment.getApplication(), FHConfig.IDENFINE, position);
        return user;
    }

    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Starts the screen as its launcher does; it is closed after the test (EventBus outlives tests). */
    protected <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    protected static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** The message of the newest alert dialog, or null. */
    protected static String dialogMessage() {
        return dialogText(android.R.id.message);
    }

    /** The page an X5 web view of the screen has been told to load, or null. */
    protected static String loadedUrl(Activity a, int id) {
        View web = ((com.tencent.smtt.sdk.WebView) a.findViewById(id)).getView();
        return shadowOf((android.webkit.WebView) web).getLastLoadedUrl();
    }

    /** The text of a view of the newest dialog, or null. */
    protected static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView v = d == null ? null : (TextView) d.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /** Clicks a view of the newest dialog. */
    protected static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    protected static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** An object of a list in the server data. */
    protected static JsonObject row(String key, String field, String value) {
        return SERVER.data().find(key, field, value);
    }

    /**
     * The activity_type that a bond payment sends: the tap is made while the server is held, so
     * the payment call stays running and what it sends can be read.
     */
    protected static String bondPayActivityType(Runnable tap) {
        Call[] pay = new Call[1];
        synchronized (SERVER) {
            tap.run();
            await(() -> {
                for (Call c : OkGo.getInstance().getOkHttpClient().dispatcher().runningCalls()) {
                    if (c.request().url().encodedPath().endsWith("/DevFission/bondPay")) {
                        pay[0] = c;
                    }
                }
                return pay[0] != null;
            });
        }
        FormBody sent = (FormBody) pay[0].request().body();
        String type = null;
        for (int i = 0; i < sent.size(); i++) {
            if (sent.name(i).equals("activity_type")) {
                type = sent.value(i);
            }
        }
        return type;
    }
}
