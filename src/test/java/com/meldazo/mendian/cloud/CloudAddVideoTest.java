package com.meldazo.mendian.cloud;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.addVideoActivity;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Adding a promo video checks the link on the screen and on the server. */
public class CloudAddVideoTest extends CloudTestBase {
    /**
     * Filled by onEvent while the test is registered on the EventBus.
     */
    final List<String> events = new ArrayList<>();

    /**
     * greenrobot EventBus delivers posted String events to a public method with this name on
     * registered subscribers.
     */
    public void onEvent(String e) {
        events.add(e);
    }

    @Test
    public void linkIsCheckedThenTheVideoJoinsTheStoreList() {
        enter("13800000002");
        addVideoActivity a = Robolectric.buildActivity(addVideoActivity.class).setup().get();
        assertEquals("新增视频", text(a, R.id.centerTv));
        // With an empty field the screen refuses at once, so no wait is needed.
        a.findViewById(R.id.pwd_button).performClick();
        assertEquals("请添加分享链接", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_link)).setText("好看的视频");
        a.findViewById(R.id.pwd_button).performClick();
        // This refusal arrives after a round trip, hence the wait.
        await(() -> "请添加正确的抖音分享链接".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        // Registration comes only now, so earlier refusals could not add events.
        EventBus.getDefault().register(this);
        try {
            ((EditText) a.findViewById(R.id.et_link)).setText("复制打开抖音 https://v.douyin.com/abc123/");
            a.findViewById(R.id.pwd_button).performClick();
            await(a::isFinishing);
            // Exactly one refresh must be posted before the screen closes.
            assertEquals("[refresh]", events.toString());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        JsonObject v = SERVER.data().find("cloud_douyin_videos", "dy_id", "dyv1");
        // The video is stored under the store of the user logged in above.
        assertEquals("1001", v.get("store_id").getAsString());
        assertEquals("复制打开抖音 https://v.douyin.com/abc123/", v.get("dy_description").getAsString());
    }

    /** A finger's tap on the middle of the view: a disabled view takes no click. */
    private static void tap(View v) {
        // Unlike performClick, a dispatched down and up at the view's centre goes through its own
        // touch handling, which posts the click.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        // The click posted on the up event only runs once the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSecondTapWhileTheLinkIsSavedAddsNoSecondVideo() {
        enter("13800000002");
        addVideoActivity a = Robolectric.buildActivity(addVideoActivity.class).setup().get();
        String link = "复制打开抖音 https://v.douyin.com/xyz789/";
        ((EditText) a.findViewById(R.id.et_link)).setText(link);
        // The server answers only after both taps, so the second one comes while the link is saved.
        synchronized (SERVER) {
            tap(a.findViewById(R.id.pwd_button));
            tap(a.findViewById(R.id.pwd_button));
        }
        // The screen's close does not prove no second request is still in flight.
        await(a::isFinishing);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Waiting for every call to finish makes sure a second request, if one was sent, is stored
        // before counting.
        await(() -> client.dispatcher().runningCallsCount() == 0);
        int added = 0;
        for (JsonElement v : SERVER.data().list("cloud_douyin_videos")) {
            if (link.equals(v.getAsJsonObject().get("dy_description").getAsString())) {
                added++;
            }
        }
        // Videos are counted by their exact description, so entries from other tests or seed data
        // are not counted.
        assertEquals(1, added);
    }
}
