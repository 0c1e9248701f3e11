/*
 * Walks the four screens of the fans activity p1 as the manager, each started from an intent
 * carrying the extras its row or menu sends: the share page, statistics, sign-ups and fund
 * details. Each list is checked only after its adapter reaches the row count in the server data,
 * which is one clerk, two customers and three fund rows.
 */
package com.meldazo.mendian.market;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.PowderShareActivitytwo;
import com.meldazo.mendian.gongju.PoderDetailsActivity;
import com.meldazo.mendian.gongju.PowderDataStaActivity;
import com.meldazo.mendian.gongju.PowderRegCusActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A fans activity's page, statistics, sign-ups and fund details, as its row and menu open them. */
public class MarketFansDataTest extends MarketTestBase {

    @Test
    public void pageStatisticsSignUpsAndFunds() {
        loginManager();
        PowderShareActivitytwo page = start(PowderShareActivitytwo.class, new Intent().putExtra("id", "p1")
                .putExtra("title", "关注门店 领取设计券").putExtra("img", "http://img.example/p1.jpg"));
        // The page must load p1's link with app=1, and sharing it fails without WeChat.
        await(() -> "http://h5.example/fans/p1?app=1".equals(loadedUrl(page, R.id.webView)));
        click(page, R.id.rl_right);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        PowderDataStaActivity data = start(PowderDataStaActivity.class, new Intent().putExtra("id", "p1").putExtra("typepage", "1"));
        RecyclerView clerks = data.findViewById(R.id.reg_cus_rv);
        await(() -> clerks.getAdapter().getItemCount() == 1);
        // The only clerk row carries all 28 sign-ups, the same count the fans list shows for this
        // activity.
        assertEquals("报名量：28", text(row(clerks, 0), R.id.tv_data_baoming));

        PowderRegCusActivity signUps = start(PowderRegCusActivity.class, new Intent().putExtra("id", "p1").putExtra("add_source", "2"));
        RecyclerView customers = signUps.findViewById(R.id.reg_cus_rv);
        await(() -> customers.getAdapter().getItemCount() == 2);
        // The first of the two customers is shown by name after a label.
        assertEquals("姓名：吴女士", text(row(customers, 0), R.id.tv_reg_name));

        PoderDetailsActivity funds = start(PoderDetailsActivity.class, new Intent().putExtra("id", "p1"));
        RecyclerView moves = funds.findViewById(R.id.book_scollec_rl);
        // Three rows in all: row 0 carries the amount 150.00, and row 1 shows the kind of a move.
        await(() -> moves.getAdapter().getItemCount() == 3);
        assertEquals("150.00", text(row(moves, 0), R.id.tv_details_head_02));
        assertEquals("分享奖励", text(row(moves, 1), R.id.tv_details02));
    }
}
