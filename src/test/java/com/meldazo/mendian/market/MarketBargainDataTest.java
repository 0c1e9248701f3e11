/*
 * Opens the three screens of the bargain activity b1 after logging in as the manager, each started
 * straight from an intent carrying the extras its row or menu sends. The page screen must load the
 * activity's app link in its web view and refuse to share without WeChat. The statistics and
 * sign-up screens must fill their lists from the server data, with two rows each.
 */
package com.meldazo.mendian.market;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.BarShareActivity;
import com.meldazo.mendian.gongju.BarDataStaActivity;
import com.meldazo.mendian.gongju.BarRegCusActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A bargain activity's page, statistics and sign-ups, as its row and menu open them. */
public class MarketBargainDataTest extends MarketTestBase {

    @Test
    public void pageStatisticsAndSignUps() {
        loginManager();
        BarShareActivity page = start(BarShareActivity.class, new Intent().putExtra("id", "b1").putExtra("add_source", "2")
                .putExtra("title", "好友砍一刀 餐桌底价购").putExtra("img", "http://img.example/b1.jpg"));
        // The web view must load b1's page with the app=1 parameter; the wait covers the server
        // round trip.
        await(() -> "http://h5.example/bargain/b1?app=1".equals(loadedUrl(page, R.id.webView)));
        click(page, R.id.rl_right);
        // Sharing needs WeChat, which the test device lacks, so the share button only toasts.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        BarDataStaActivity data = start(BarDataStaActivity.class, new Intent().putExtra("id", "b1")
                .putExtra("add_source", "2").putExtra("typepage", "0"));
        RecyclerView clerks = data.findViewById(R.id.reg_cus_rv);
        await(() -> clerks.getAdapter().getItemCount() == 2);
        // Each clerk row shows its sign-up count after a label; the first clerk has 9.
        assertEquals("报名量：9", text(row(clerks, 0), R.id.tv_data_baoming));

        BarRegCusActivity signUps = start(BarRegCusActivity.class, new Intent().putExtra("id", "b1").putExtra("add_source", "2"));
        RecyclerView customers = signUps.findViewById(R.id.reg_cus_rv);
        await(() -> customers.getAdapter().getItemCount() == 2);
        // Each customer row shows the name after a label.
        assertEquals("姓名：周先生", text(row(customers, 0), R.id.tv_reg_name));
    }
}
