/*
 * Checks the cloud fans list as the manager: the first row's title and sign-up count, and sharing
 * without WeChat. A tap on the row starts the page screen, and the menu's fund-details item starts
 * the details screen.
 */
package com.meldazo.mendian.market;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CloudPowderActivity;
import com.meldazo.mendian.activity.wode.PowderShareActivitytwo;
import com.meldazo.mendian.gongju.PoderDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Cloud fans (the list, share, the page and the menu).
 * In src/test/pending until it compiles: CloudPowderActivity waits on NewActivity, which waits on DateUtils.
 */
public class MarketFansTest extends MarketTestBase {

    @Test
    public void listShareOpenAndMenu() {
        loginManager();
        CloudPowderActivity screen = start(CloudPowderActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // Rows exist only after the list has loaded from the server.
        await(() -> list.getAdapter().getItemCount() > 0);
        View first = row(list, 0);
        assertEquals("关注门店 领取设计券", text(first, R.id.tv_title));
        // The count of 28 matches what the statistics screen shows for this activity.
        assertEquals("报名:28", text(first, R.id.tv_enroll_number));
        first.findViewById(R.id.tv_share).performClick();
        await(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        first.performClick();
        assertEquals(PowderShareActivitytwo.class.getName(), nextStarted(screen).getComponent().getClassName());
        first.findViewById(R.id.iv_fission_more).performClick();
        // The menu is a dialog; its fund-details item starts the details screen.
        clickInDialog(R.id.tv_zijinmingxi);
        assertEquals(PoderDetailsActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }
}
