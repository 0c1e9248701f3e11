package com.meldazo.mendian;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.meldazo.base.moudle.MenUserEntity;
import com.meldazo.base.okhttp.CommonOkHttpClient;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.network.http.ComPar;
import com.meldazo.serverstub.StubServer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the server stand-in runs once for the JVM, and the app is pointed at it
 * (system property "meldazo.server", read by HttpConstants) before any of its classes load; its data
 * is reset before each test, and so is what earlier tests of the JVM left in the app's singletons.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final StubServer SERVER = StubServer.shared();

    @Before
    public void resetServer() throws ReflectiveOperationException {
        SERVER.reset();
        // The OkGo parameters the home screen registers at login, and a fresh EventBus, without the
        // subscribers of earlier tests' screens (which are never destroyed).
        OkGo.getInstance().getCommonParams().urlParamsMap.clear();
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Leaves the preferences as the password login does for the user of the server data with this
     * phone number, and answers that user's record.
     */
    protected static JsonObject loginAs(String phone) {
        JsonObject user = SERVER.data().find("users", "phone_number", phone).deepCopy();
        // the login answers the role of the user's account
        user.add("user_type", SERVER.data().find("mine_accounts", "uuid", user.get("uuid").getAsString()).get("user_type"));
        MenUserEntity.ResultBean.DataBean data = StubServer.GSON.fromJson(user, MenUserEntity.ResultBean.DataBean.class);
        android.content.Context c = RuntimeEnvironment.getApplication();
        SPUtils.setSP(c, FHConfig.KEY_USER_PHONE, data.getPhone_number());
        SPUtils.setSP(c, FHConfig.KEY_USER_NICK_NAME, data.getPet_name());
        SPUtils.setSP(c, FHConfig.KEY_USER_STORE_NAME, data.getStore_name());
        SPUtils.setSP(c, FHConfig.KEY_USER_UID, data.getUuid());
        SPUtils.setSP(c, FHConfig.KEY_USER_HEAD_IMG, data.getUser_head());
        SPUtils.setSP(c, FHConfig.KEY_USER_TYPE, data.getType());
        SPUtils.setSP(c, FHConfig.KEY_USER_BIRTHDAY, data.getUser_birthday());
        SPUtils.setSP(c, FHConfig.KEY_HAVE_LOGIN, true);
        SPUtils.setSP(c, FHConfig.KEY_STORE_ID, data.getStore_id());
        SPUtils.setSP(c, FHConfig.KEY_ACCESS_TOKEN, data.getAccess_token());
        ProfileSpUtils.getInstance().saveProfile(data);
        return user;
    }

    /** Logs in as loginAs does, and registers the OkGo common parameters as HomeActivity.onCreate does. */
    protected static JsonObject enter(String phone) {
        JsonObject user = loginAs(phone);
        OkGo.getInstance().addCommonParams(new HttpParams("access_token", ComPar.getaccess_token()));
        OkGo.getInstance().addCommonParams(new HttpParams("global_uid", ComPar.getglobaluid()));
        OkGo.getInstance().addCommonParams(new HttpParams("global_version", ComPar.getverName()));
        return user;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The row at this position of a list, laid out so that its views can be read and clicked. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A small JPEG file, as the photo picker hands one back. */
    protected static Uri jpeg(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(f);
    }

    /** Shows a fragment in an activity of its own, as a tab or page of the app would be shown. */
    protected static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Lets every call the app has sent through RequestCenter be answered, and the answers be handled. */
    protected static void answered() {
        try {
            java.lang.reflect.Field f = CommonOkHttpClient.class.getDeclaredField("client");
            f.setAccessible(true);
            OkHttpClient client = (OkHttpClient) f.get(null);
            await(() -> client.dispatcher().runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive on other threads). */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
