/*
 * Tests uploading the business-card QR image. The card screen opens with an empty image extra, and
 * its first row starts a GET_CONTENT request for a result. The test feeds back a JPEG uri, then
 * checks the upload toast and the image URL stored on the server. The devices screen then shows
 * the card as uploaded, and reopening the card screen from there must load a drawable.
 */
package com.meldazo.mendian.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CameraIdWxBingActivity;
import com.meldazo.mendian.activity.wode.MingpianActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Uploading my WeChat business-card QR. */
public class MineCardTest extends MineTestBase {

    @Test
    public void uploadsThePickedQrImage() throws Exception {
        enter("13800000001");
        MingpianActivity a = Robolectric.buildActivity(MingpianActivity.class,
                new Intent().putExtra("wechat_img", "")).setup().get();
        a.findViewById(R.id.rl_01).performClick();
        // The picker is started for a result, so the chosen uri is delivered back through
        // receiveResult.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(jpeg("card.jpg")));
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the prefix is checked: the stub server's upload path plus the user's card name. The
        // rest of the URL is not fixed.
        assertTrue(SERVER.data().find("mine_accounts", "uuid", "u1001").get("wechat_img").getAsString()
                .startsWith(SERVER.baseUrl() + "/upload/card-u1001-"));

        // Opened again from the devices screen, the card shows the uploaded picture from the server.
        CameraIdWxBingActivity devices = Robolectric.buildActivity(CameraIdWxBingActivity.class,
                new Intent().putExtra("userId", (String) null)).setup().get();
        // The uploaded status on the devices screen shows it read the new image from the server.
        await(() -> "已上传".equals(text(devices, R.id.isshangchuan)));
        devices.findViewById(R.id.rl_qr_code).performClick();
        MingpianActivity again = Robolectric.buildActivity(MingpianActivity.class, shadowOf(devices).getNextStartedActivity()).setup().get();
        ImageView card = again.findViewById(R.id.img_huodongfengmian);
        await(() -> card.getDrawable() != null);
    }
}
