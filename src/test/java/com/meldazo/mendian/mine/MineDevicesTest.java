/*
 * Tests the bound devices screen opened as a store manager. It covers the camera list with its
 * status labels, the location and card entries, rebinding cameras, the binding prompt, and setting
 * the store link through BindQrCodeActivity. laidOut measures and lays out a list so that view
 * holders exist. devices stores the manager position before building the screen. The last test
 * recreates the screen and checks that only one fragment is attached.
 */
package com.meldazo.mendian.mine;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.BindQrCodeActivity;
import com.meldazo.mendian.activity.wode.CameraIdWxBingActivity;
import com.meldazo.mendian.activity.wode.LocationActivity;
import com.meldazo.mendian.activity.wode.MingpianActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.widget.EditText;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The bound devices and the Douyin link, from the Mine tab's 绑定设备 page. */
public class MineDevicesTest extends MineTestBase {

    /**
     * A 1080 by 1920 layout gives the list its view holders, so findViewHolderForAdapterPosition
     * can return them.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static CameraIdWxBingActivity devices() {
        // The position is stored before the activity is built, so it is already in place when the
        // screen starts.
        SPUtils.setSP(org.robolectric.RuntimeEnvironment.getApplication(), FHConfig.IDENFINE, "店长");
        return Robolectric.buildActivity(CameraIdWxBingActivity.class, new Intent().putExtra("userId", (String) null))
                .setup().get();
    }

    @Test
    public void showsCamerasLocationCardAndWeChatBinding() {
        enter("13800000001");
        CameraIdWxBingActivity a = devices();
        RecyclerView cams = a.findViewById(R.id.rcy_camera);
        await(() -> cams.getAdapter().getItemCount() == 2 && "未上传".equals(text(a, R.id.isshangchuan)));
        answered(); // the list is loaded twice at start (onCreate and onResume); a late second answer would undo the status check
        // The first camera shows the normal status and the second the abnormal one.
        assertEquals("[ 正常 ]", text(laidOut(cams).findViewHolderForAdapterPosition(0).itemView, R.id.tv_camera_status));
        assertEquals("[ 异常 ]", text(cams.findViewHolderForAdapterPosition(1).itemView, R.id.tv_camera_status));
        await(() -> a.findViewById(R.id.rl_bind_location).getVisibility() == View.VISIBLE);

        a.findViewById(R.id.tv_bind_location).performClick();
        assertEquals(LocationActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.rl_qr_code).performClick();
        assertEquals(MingpianActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // After the bind camera button is pressed, the first camera's status reloads as abnormal.
        a.findViewById(R.id.bangdingshexiangtou).performClick();
        await(() -> "[ 异常 ]".equals(text(laidOut(cams).findViewHolderForAdapterPosition(0).itemView, R.id.tv_camera_status)));

        a.findViewById(R.id.rl_bind_wx).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirming the binding prompt ends in the toast saying the app is not installed.
        ask.findViewById(R.id.btn_detemin).performClick();
        assertEquals("没有安装应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setsTheStoresDouyinLink() {
        enter("13800000001");
        CameraIdWxBingActivity a = devices();
        View douyin = a.findViewById(R.id.news_content_fragment);
        await(() -> "未绑定".equals(text(douyin, R.id.isshangchuan)));
        douyin.findViewById(R.id.rl_qr_code).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(BindQrCodeActivity.class.getName(), open.getComponent().getClassName());

        BindQrCodeActivity link = Robolectric.buildActivity(BindQrCodeActivity.class, open).setup().get();
        // Committing an empty link is refused with a toast.
        link.findViewById(R.id.con_btn_commit_tag_r).performClick();
        assertEquals("链接不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) link.findViewById(R.id.con_beizhu)).setText("https://v.douyin.example/abc");
        link.findViewById(R.id.con_btn_commit_tag_r).performClick();
        // A valid link is saved both in shared preferences and on the server account u1001.
        await(() -> "https://v.douyin.example/abc".equals(SPUtils.getSp(link, FHConfig.KEY_DOUYIN_LINK, "")));
        assertEquals("https://v.douyin.example/abc",
                SERVER.data().find("mine_accounts", "uuid", "u1001").get("dy_link").getAsString());
    }

    @Test
    public void theDouyinCardIsShownOnceAfterTheScreenIsMadeAgain() {
        enter("13800000001");
        SPUtils.setSP(org.robolectric.RuntimeEnvironment.getApplication(), FHConfig.IDENFINE, "店长");
        ActivityController<CameraIdWxBingActivity> screen = Robolectric.buildActivity(CameraIdWxBingActivity.class,
                new Intent().putExtra("userId", (String) null)).setup();
        // Recreating the activity rebuilds it. After the answers arrive only one fragment may be
        // attached, so the card is not added twice.
        screen.recreate();
        answered();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().size());
    }
}
