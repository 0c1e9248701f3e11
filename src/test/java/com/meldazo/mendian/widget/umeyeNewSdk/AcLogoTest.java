package com.meldazo.mendian.widget.umeyeNewSdk;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.R;
import com.meldazo.mendian.view.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The camera-SDK test screen from the Mine tab's 测试用 row. */
public class AcLogoTest extends AppTestBase {

    /** The screen it goes on to, letting the app's clock run with real time (the camera list arrives meanwhile). */
    private static Intent nextScreen(AcLogo logo) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(logo).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("AcLogo went nowhere");
    }

    /** The Mine tab's 测试用 row, after the login and the home screen's start. */
    private static AcLogo open() {
        return start().get();
    }

    private static ActivityController<AcLogo> start() {
        enter("13800000001");
        MineFragment mine = host(new MineFragment(null));
        mine.getView().findViewById(R.id.ceshi_test).performClick();
        return Robolectric.buildActivity(AcLogo.class, shadowOf(mine.getActivity()).getNextStartedActivity()).setup();
    }

    @Test
    public void loginFailsOnTheCloudStandInThenTriesTheStoresFirstCamera() throws Exception {
        AcLogo logo = open();
        assertEquals("获取服务器失败! error=-1", ShadowToast.getTextOfLatestToast());
        Intent next = nextScreen(logo);
        assertEquals(AcJLSnapDemo.class.getName(), next.getComponent().getClassName());
        assertEquals("UM0001", next.getStringExtra("DevId"));

        AcJLSnapDemo snap = Robolectric.buildActivity(AcJLSnapDemo.class, next).setup().get();
        TextView state = snap.findViewById(R.id.snap_state);
        await(() -> state.getText().toString().startsWith("连接失败"));
        assertEquals("连接失败: -102", state.getText().toString());
    }

    /** Left before its delay is up, the screen goes nowhere; back on it, it goes on as before. */
    @Test
    public void leftBeforeTheDelayItWaitsForTheReturn() throws Exception {
        ActivityController<AcLogo> logo = start();
        logo.pause().stop();
        answered();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(logo.get()).getNextStartedActivity());
        logo.restart().resume();
        assertEquals(AcJLSnapDemo.class.getName(), nextScreen(logo.get()).getComponent().getClassName());
    }

    /** A store without cameras: the test screen says none is bound and tries nothing. */
    @Test
    public void storeWithoutCamerasShowsNoneBound() throws Exception {
        SERVER.data().root.add("cameras", new com.google.gson.JsonArray());
        AcLogo logo = open();
        AcJLSnapDemo snap = Robolectric.buildActivity(AcJLSnapDemo.class, nextScreen(logo)).setup().get();
        assertEquals("未绑定摄像头", ((TextView) snap.findViewById(R.id.snap_dev_id)).getText().toString());
        assertEquals("", ((TextView) snap.findViewById(R.id.snap_state)).getText().toString());
    }
}
