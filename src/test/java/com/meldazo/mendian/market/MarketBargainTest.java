/*
 * Runs the cloud bargain list as the manager and, once its rows load, checks the first row's title
 * and the second row's source label. It then exercises the first row's share button, its tap and
 * its menu. A tap on a row starts the page screen, and the menu's statistics item starts the
 * statistics screen with the row's id, b1.
 */
package com.meldazo.mendian.market;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.BarShareActivity;
import com.meldazo.mendian.activity.wode.CloudBarActivity;
import com.meldazo.mendian.gongju.BarDataStaActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/**
 * Cloud bargain (the list, share, the page and the menu).
 * In src/test/pending until it compiles: CloudBarActivity waits on NewActivity, which waits on DateUtils.
 */
public class MarketBargainTest extends MarketTestBase {

    @Test
    public void listShareOpenAndMenu() {
        loginManager();
        CloudBarActivity screen = start(CloudBarActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // The list fills only after the server answers, so row views exist only after this wait.
        await(() -> list.getAdapter().getItemCount() > 0);
        View first = row(list, 0);
        assertEquals("好友砍一刀 餐桌底价购", text(first, R.id.tv_title));
        assertEquals("工厂", text(row(list, 1), R.id.tv_store));
        first.findViewById(R.id.tv_share).performClick();
        // Without WeChat installed, sharing from the list only toasts.
        await(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        first.performClick();
        assertEquals(BarShareActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        first.findViewById(R.id.iv_fission_more).performClick();
        // The menu opens as a dialog, and its statistics item starts the statistics screen for
        // this row.
        clickInDialog(R.id.tv_shujutongji);
        Intent data = nextStarted(screen);
        assertEquals(BarDataStaActivity.class.getName(), data.getComponent().getClassName());
        // The id extra carries the row's activity, which the statistics screen loads.
        assertEquals("b1", data.getStringExtra("id"));
    }
}
