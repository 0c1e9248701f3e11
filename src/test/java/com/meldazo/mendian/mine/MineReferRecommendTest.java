/*
 * Follows the referral recommendation flow. The referral centre's btn_refer starts the list
 * activity, which the test builds from that exact intent and which shows at least two
 * recommendations. Clicking the second row starts the referral info screen for customer c702, and
 * its loaded detail shows name, property and source store.
 */
package com.meldazo.mendian.mine;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.ReferInfoActivity;
import com.meldazo.mendian.activity.wode.ReferRecommendListActivity;
import com.meldazo.mendian.activity.wode.YiyeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The referral-recommendation list, opened from the referral centre; a row opens its detail. */
public class MineReferRecommendTest extends MineTestBase {

    @Test
    public void listsTheStoresRecommendationsAndOpensOne() {
        enter("13800000001");
        YiyeActivity centre = Robolectric.buildActivity(YiyeActivity.class).setup().get();
        centre.findViewById(R.id.btn_refer).performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        // Building the activity with the captured intent passes on whatever extras the centre put
        // in it.
        ReferRecommendListActivity a = Robolectric.buildActivity(ReferRecommendListActivity.class, open).setup().get();
        RecyclerView list = a.findViewById(R.id.recyleview);
        await(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("姓名：刘女士", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_refer_recommend_name));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ReferInfoActivity.class.getName(), detail.getComponent().getClassName());
        // Row 0 is 刘女士, while row 1 carries customer c702.
        assertEquals("c702", detail.getStringExtra("customer_id"));
        ReferInfoActivity info = Robolectric.buildActivity(ReferInfoActivity.class, detail).setup().get();
        // The detail text is filled by a server reply, so the first field is awaited and the other
        // fields are then read directly.
        await(() -> "姓名：何先生".equals(text(info, R.id.tv_refer_user_name)));
        assertEquals("楼盘信息：江南府1-1101", text(info, R.id.tv_refer_address));
        assertEquals("来源店铺：优家装饰", text(info, R.id.tv_source_store));
    }
}
