package com.meldazo.mendian.market;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.ReferraActivitythree;
import com.meldazo.mendian.activity.wode.CloudrefActivity;
import com.meldazo.mendian.module.mine.NewZhuanjietBaen;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Cloud referral (my customers of a status, select some, refer them).
 * In src/test/pending until it compiles: CloudrefActivity waits on ShowAty.
 */
public class MarketReferralTest extends MarketTestBase {

    @Test
    public void selectCustomersAndReferThem() {
        loginManager();
        CloudrefActivity screen = start(CloudrefActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recyleview);
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("钱先生", text(row(list, 0), R.id.tv_ref_01));
        row(list, 0).findViewById(R.id.ll_bg).performClick();
        // the last of the server's three rows (the fourth is the list's footer)
        row(list, 2).findViewById(R.id.ll_bg).performClick();
        click(screen, R.id.rl_add);
        Intent refer = nextStarted(screen);
        assertEquals(ReferraActivitythree.class.getName(), refer.getComponent().getClassName());
        NewZhuanjietBaen picked = (NewZhuanjietBaen) refer.getSerializableExtra("dataBeantwo");
        assertEquals(2, picked.getData().size());
        assertEquals("褚先生", picked.getData().get(1).getName());
        // 全选 picks every row, and taking it back none
        click(screen, R.id.rl_yingyongselect);
        click(screen, R.id.rl_add);
        assertEquals(3, ((NewZhuanjietBaen) nextStarted(screen).getSerializableExtra("dataBeantwo")).getData().size());
        click(screen, R.id.rl_yingyongselect);
        click(screen, R.id.rl_add);
        assertEquals(0, ((NewZhuanjietBaen) nextStarted(screen).getSerializableExtra("dataBeantwo")).getData().size());

        click(screen, R.id.centerTv);
        clickInDialog(R.id.tv_uploadAvatar);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("成交客户", text(screen, R.id.centerTv));
        assertEquals("卫女士", text(row(list, 0), R.id.tv_ref_01));
    }
}
