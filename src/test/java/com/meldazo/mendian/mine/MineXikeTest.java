/*
 * Checks the Xike screen. Once the adapter holds three point entries, the header shows the index
 * 86 and the first entry's remark is read from the adapter data. The second row shows its points
 * with a plus sign.
 */
package com.meldazo.mendian.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.XikeInfoBean;
import com.meldazo.mendian.ui.XikeInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** My Xike index and the points that made it. */
public class MineXikeTest extends MineTestBase {

    @Test
    public void showsIndexAndPoints() {
        enter("13800000001");
        XikeInfoActivity a = Robolectric.buildActivity(XikeInfoActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.marking_fragment_recyclerView);
        // The adapter may still be null before the reply arrives. The data list is counted instead
        // of the item count, because BaseQuickAdapter's item count can include header and footer
        // views.
        await(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 3);
        assertEquals("86", text(a, R.id.xike_01));
        XikeInfoBean.ResultBean.DataBean first = (XikeInfoBean.ResultBean.DataBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("完成客户打标", first.getXike_remark());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("+50", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.xike_tv_03));
    }
}
