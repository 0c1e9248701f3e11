package com.meldazo.ccdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.activity.wode.MarketingToolActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feng-shui compass, from the marketing-tools hub's 神罗盘 tile. */
public class CompassTest extends AppTestBase {

    /** The next screen that this one started (the loading overlay it starts first is passed over). */
    private static <A extends Activity> A next(Class<A> type) {
        // Each poll removes an intent from the queue, so screens skipped here, such as a loading
        // overlay, cannot be found by a later call.
        Intent i;
        do {
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (i != null && !type.getName().equals(i.getComponent().getClassName()));
        // The loop stops on an empty queue (null), so this fails when the wanted screen was never
        // started.
        assertTrue("no " + type.getSimpleName() + " started", i != null);
        // Building from the found intent passes its extras, such as type and direction, to the new
        // screen.
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /**
     * Only the type extra varies between callers; the direction is fixed at 东北方.
     */
    private static OrientationResultActivity reading(String type) {
        OrientationResultActivity a = Robolectric.buildActivity(OrientationResultActivity.class,
                new Intent().putExtra("type", type).putExtra("direction", "东北方")).setup().get();
        // tv_degree stays empty until the server's answer has been handled, so waiting on it means
        // the other fields are filled too.
        await(() -> !text(a, R.id.tv_degree).isEmpty());
        return a;
    }

    @Test
    public void facingEastReadsTheEastTileAndARoom() {
        loginAs("13800000001");
        MarketingToolActivity hub = Robolectric.buildActivity(MarketingToolActivity.class).setup().get();
        hub.findViewById(com.meldazo.mendian.R.id.yunluopan).performClick();
        // CompassActivity is only created inside next, so sensors added after the click are still
        // present before it is built.
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sm).addSensor(orientation);
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        CompassActivity compass = next(CompassActivity.class);
        // For TYPE_ORIENTATION, values[0] is the azimuth in degrees, so 90 points east, and the
        // label checked next is 东.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(orientation, new float[]{90f, 0f, 0f}).build());
        assertEquals("东", text(compass, R.id.tv_direction));
        assertEquals("坐卯向酉", text(compass, R.id.tv));
        ImageView dial = compass.findViewById(R.id.img);
        assertNotNull(dial.getDrawable());
        // The dial turns by an animation set when the reading arrives, so its presence shows the
        // reading was applied.
        assertTrue(dial.getAnimation() instanceof RotateAnimation);

        compass.findViewById(R.id.bt_commit).performClick();
        CompassResultActivity tiles = next(CompassResultActivity.class);
        assertEquals(View.VISIBLE, tiles.findViewById(R.id.img_three_door).getVisibility());
        tiles.findViewById(R.id.img_three).performClick();

        // The result screen fetches its reading from the server, so its texts are only checked
        // after the wait below.
        OrientationResultActivity east = next(OrientationResultActivity.class);
        await(() -> !text(east, R.id.tv_degree).isEmpty());
        assertEquals("正东方", text(east, R.id.tv_title));
        assertEquals("绝命（破军星）", text(east, R.id.tv_title2));
        assertEquals("凶", text(east, R.id.tv_fate));
        assertEquals("大凶", text(east, R.id.tv_degree));

        east.findViewById(R.id.img_bedroom).performClick();
        RoomResultActivity bedroom = next(RoomResultActivity.class);
        assertEquals("卧室宜忌", text(bedroom, R.id.tv_title1));
        assertEquals("绝命方卧室", text(bedroom, R.id.tv_title2));
        assertEquals("不宜", text(bedroom, R.id.tv_fate));
        // Against the 85% of the living room on a lucky direction in the next test, a bedroom on
        // this unlucky direction rates 10%.
        assertEquals("吉度 10%", text(bedroom, R.id.tv_ratio));
        assertEquals(View.VISIBLE, bedroom.findViewById(R.id.ly_fengshui).getVisibility());
        // The advice list visible above has three entries for this room and direction.
        assertEquals(3, ((android.widget.ListView) bedroom.findViewById(R.id.listView)).getCount());
    }

    /** A room suits a lucky direction or an unlucky one; advice is shown only where it does not suit. */
    @Test
    public void roomsSuitLuckyOrUnluckyDirections() {
        // Type "1" is the reading that comes back lucky, so its rooms show both outcomes.
        OrientationResultActivity lucky = reading("1");
        assertEquals("吉", text(lucky, R.id.tv_fate));
        lucky.findViewById(R.id.img_living_room).performClick();
        RoomResultActivity living = next(RoomResultActivity.class);
        assertEquals("适宜", text(living, R.id.tv_fate));
        assertEquals("吉度 85%", text(living, R.id.tv_ratio));
        // Advice is hidden (GONE, not just invisible) where the room suits the direction.
        assertEquals(View.GONE, living.findViewById(R.id.ly_fengshui).getVisibility());
        // The same result screen is tapped again; the living-room intent was already consumed, so
        // next finds the kitchen one.
        lucky.findViewById(R.id.img_kitchen).performClick();
        RoomResultActivity kitchen = next(RoomResultActivity.class);
        assertEquals("不宜", text(kitchen, R.id.tv_fate));
        assertEquals("吉度 15%", text(kitchen, R.id.tv_ratio));
        assertEquals(View.VISIBLE, kitchen.findViewById(R.id.ly_fengshui).getVisibility());
    }

    /** A token in the preferences that the server does not know gets its error: the screen says so and stays empty. */
    @Test
    public void refusedTokenShowsNetworkError() {
        RuntimeEnvironment.getApplication().getSharedPreferences("fangnice_share", Context.MODE_PRIVATE).edit()
                .putString(FNConfig.KEY_FANGNICE_LOGIN_TOKEN, "tk-unknown").commit();
        OrientationResultActivity a = Robolectric.buildActivity(OrientationResultActivity.class,
                new Intent().putExtra("type", "3").putExtra("direction", "正北方")).setup().get();
        // The error toast arrives from another thread, so the main looper is run until it appears.
        await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        // The second title is never filled when the reading fails.
        assertEquals("", text(a, R.id.tv_title2));
    }

    /** Where no reading came, a room tapped opens nothing. */
    @Test
    public void withoutAReadingARoomOpensNothing() {
        // The same rejected token as above, so the screen ends up with no reading.
        RuntimeEnvironment.getApplication().getSharedPreferences("fangnice_share", Context.MODE_PRIVATE).edit()
                .putString(FNConfig.KEY_FANGNICE_LOGIN_TOKEN, "tk-unknown").commit();
        OrientationResultActivity a = Robolectric.buildActivity(OrientationResultActivity.class,
                new Intent().putExtra("type", "3").putExtra("direction", "正北方")).setup().get();
        await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.img_bedroom).performClick();
        Intent i;
        // All started intents are drained; the test passes if the queue was empty or held none for
        // the room screen.
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertTrue(!RoomResultActivity.class.getName().equals(i.getComponent().getClassName()));
        }
    }
}
