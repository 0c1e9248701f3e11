package com.meldazo.personnel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.billy.cc.core.component.CC;
import com.lzy.okgo.OkGo;
import com.meldazo.base.db.GroupAllDao;
import com.meldazo.base.db.ZyGroupListDao;
import com.meldazo.base.db.dao.StoreClerkDao;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.personnel.activity.PersonnelActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Staff management as the Mine tab opens it, for the manager 13800000001 of store 1001, on a phone-sized screen. */
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public abstract class PersonnelTestBase extends AppTestBase {

    @Before
    public void loginAsManager() {
        OPEN.clear();
        enter("13800000001");
        // The staff screens keep their rows in these local tables; a fresh install has them empty.
        Activity a = Robolectric.buildActivity(Activity.class).get();
        StoreClerkDao clerks = new StoreClerkDao(a);
        clerks.delete(clerks.queryAll());
        GroupAllDao groups = new GroupAllDao(a);
        groups.delete(groups.queryAll());
        ZyGroupListDao people = new ZyGroupListDao(a);
        people.delete(people.queryAll());
    }

    /** The Mine tab's '人员管理' call, with its params, and the screen it opens, once the list is shown. */
    protected static PersonnelActivity openStaff() {
        PersonnelActivity staff = callFromMine();
        await(() -> texts(staff).contains("李导购(店员)"));
        // The screen asks for the list twice as it opens (create and resume); a later answer for this
        // store would overwrite the rows of a store switched to meanwhile, so let both arrive.
        await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        return staff;
    }

    /** The same call, without waiting for the list. */
    protected static PersonnelActivity callFromMine() {
        AppCompatActivity mine = Robolectric.buildActivity(AppCompatActivity.class).setup().get(); // the tab's activity
        CC.obtainBuilder("ComponentB").setActionName("PersonnelActivity")
                .setContext(mine)
                .addParam("access_token", ComPar.getaccess_token())
                .addParam("global_uid", ComPar.getglobaluid())
                .addParam("global_version", ComPar.getverName())
                .addParam("uid", (String) SPUtils.getSp(mine, FHConfig.KEY_USER_UID, ""))
                .addParam("store_id", (String) SPUtils.getSp(mine, FHConfig.KEY_STORE_ID, ""))
                .addParam("store_nametwo", (String) SPUtils.getSp(mine, FHConfig.KEY_USER_STORE_NAME, ""))
                .build()
                .call();
        return open(PersonnelActivity.class, mine);
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Starts the activity that the given one started last, with its intent. */
    protected static <A extends Activity> A open(Class<A> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(c);
        return c.get();
    }

    /** Clicks the view with this text in the dialog shown last. */
    protected static void clickInDialog(String text) {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** Picks this entry of the list in the dialog that the row opens, once the list holds it (it is loaded from the server). */
    protected static void pickFromList(View row, String entry) {
        await(() -> {
            row.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            ListView list = (ListView) find(d.getWindow().getDecorView(), ListView.class);
            for (int i = 0; i < list.getCount(); i++) {
                if (entry.equals(list.getItemAtPosition(i))) {
                    list.performItemClick(null, i, i);
                    return true;
                }
            }
            d.dismiss();
            return false;
        });
    }

    private static View find(View v, Class<? extends View> type) {
        if (type.isInstance(v)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Hands the result that the finished picker set back to the activity that started it. */
    protected static void returnResult(Activity from, Activity picker) {
        org.junit.Assert.assertTrue(picker.isFinishing());
        for (ActivityController<?> c : OPEN) {
            if (c.get() == picker) {
                c.pause().stop().destroy();
            }
        }
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings the activity back to the front, as when the screen opened from it closes. */
    protected static void resume(Activity a) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }

    /** The texts of the shown TextViews under the activity's content, in order. */
    protected static List<String> texts(Activity a) {
        return texts(a.findViewById(android.R.id.content));
    }

    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Clicks the shown TextView with this text, or the row around it that takes the click. */
    protected static void click(View root, String text) {
        View v = find(root, text);
        org.junit.Assert.assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && v != root) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
