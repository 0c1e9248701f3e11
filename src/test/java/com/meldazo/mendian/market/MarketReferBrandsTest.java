/*
 * Opens the partner-brand screen as cloud referral would, with two picked customers passed as a
 * serialized NewZhuanjietBaen, picks one brand, confirms, and checks the referrals written to the
 * stub server. Reopening the screen afterwards shows one more category in the left list. Each
 * category's brands live in their own fragment, and brands() reaches a category's RecyclerView
 * through the fragment manager.
 */
package com.meldazo.mendian.market;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.ReferraActivitythree;
import com.meldazo.mendian.module.mine.NewZhuanjietBaen;
import com.meldazo.serverstub.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Refer the customers picked in cloud referral to partner brands. */
public class MarketReferBrandsTest extends MarketTestBase {

    /** The brand screen as cloud referral opens it, with two of my tracked customers picked. */
    private ReferraActivitythree open() {
        loginManager();
        // The JSON takes the shape the bean parses, with both customers marked select 1, as cloud
        // referral hands them on.
        NewZhuanjietBaen picked = StubServer.GSON.fromJson("{\"data\":["
                + "{\"visitor_id\":\"v301\",\"name\":\"钱先生\",\"phone\":\"13900000051\",\"select\":\"1\"},"
                + "{\"visitor_id\":\"v302\",\"name\":\"冯女士\",\"phone\":\"13900000052\",\"select\":\"1\"}]}", NewZhuanjietBaen.class);
        Bundle b = new Bundle();
        b.putSerializable("dataBeantwo", picked);
        ReferraActivitythree screen = start(ReferraActivitythree.class, new Intent().putExtras(b));
        ListView categories = screen.findViewById(R.id.mListView);
        // The category list has loaded once its adapter is set.
        await(() -> categories.getAdapter() != null);
        return screen;
    }

    private static RecyclerView brands(ReferraActivitythree screen, int category) {
        // This relies on the fragment manager holding one fragment per category, in list order.
        Fragment f = screen.getSupportFragmentManager().getFragments().get(category);
        return f.getView().findViewById(R.id.marking_recycler_guanlian);
    }

    @Test
    public void pickABrandAndReferTheCustomers() {
        ReferraActivitythree screen = open();
        assertEquals(2, ((ListView) screen.findViewById(R.id.mListView)).getAdapter().getCount());
        assertEquals("森林地板", text(row(brands(screen, 0), 0), R.id.zhuanjie_name));
        // Tapping the row's fengge_name view selects the brand, and the counter then reads
        // 已选品牌:1/2.
        row(brands(screen, 0), 0).findViewById(R.id.fengge_name).performClick();
        assertEquals("已选品牌:1/2", text(screen, R.id.tv_zhuanjie_pinpai));
        click(screen, R.id.btn_detemine);
        await(screen::isFinishing);
        // Both picked customers are referred, and v302's referral row carries brand br11.
        assertEquals("已转介2条", ShadowToast.getTextOfLatestToast());
        JsonObject ref = row("market_referrals", "visitor_id", "v302");
        assertEquals("br11", ref.get("brand_id").getAsString());

        ReferraActivitythree again = open();
        // After the referral the category list holds 3 entries instead of 2, while the first brand
        // shown is still 森林地板.
        assertEquals(3, ((ListView) again.findViewById(R.id.mListView)).getAdapter().getCount());
        assertEquals("森林地板", text(row(brands(again, 0), 0), R.id.zhuanjie_name));
    }
}
