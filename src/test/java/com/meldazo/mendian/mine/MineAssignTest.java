/*
 * Tests the manager assigning waiting customers to a clerk. One test checks that the search box
 * keeps at most 11 characters. The other goes from the Mine tab through the customer management
 * screen to the waiting list, selects one customer and opens the clerk picker. After confirming,
 * it checks the toast, the server's assignment and the list shrinking to one.
 */
package com.meldazo.mendian.mine;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.FromManagerActivitytwo;
import com.meldazo.mendian.activity.wode.ManCusActivity;
import com.meldazo.mendian.activity.wode.SelectActivity;
import com.meldazo.mendian.view.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The store's waiting customers are assigned to a clerk. */
public class MineAssignTest extends MineTestBase {

    /** The customer search keeps 11 characters: a 12th typed at the end is taken out again. */
    @Test
    public void searchStopsAtElevenCharacters() {
        enter("13800000003");
        FromManagerActivitytwo a = Robolectric.buildActivity(FromManagerActivitytwo.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        // Two waiting customers must be listed before anything is typed.
        await(() -> list.getAdapter().getItemCount() == 2);
        EditText search = a.findViewById(R.id.et_goods_weiyima);
        search.setText("13900000031");
        // The cursor is put at the end and a 12th digit is inserted through the Editable, so input
        // filters and watchers run. The text must stay at the 11 digits.
        search.setSelection(11);
        search.getText().insert(11, "5");
        assertEquals("13900000031", search.getText().toString());
    }

    @Test
    public void assignsChosenCustomersToAClerk() {
        // the store's manager (role 7) reaches the assignment through 我的 → 客户管理 → 店铺客户分配
        enter("13800000003");
        MineFragment mine = host(new MineFragment(null));
        // The stored user type must be 7 once the tab has loaded, before the customer management
        // entry is clicked.
        await(() -> "7".equals(SPUtils.getSp(mine.getActivity(), FHConfig.KEY_USER_TYPE_TWO, "")));
        mine.getView().findViewById(R.id.rl_from_manager).performClick();
        ManCusActivity customers = Robolectric.buildActivity(ManCusActivity.class, shadowOf(mine.getActivity()).getNextStartedActivity()).setup().get();
        customers.findViewById(R.id.man_cus_rl_02).performClick();
        FromManagerActivitytwo a = Robolectric.buildActivity(FromManagerActivitytwo.class, shadowOf(customers).getNextStartedActivity()).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        // With nothing selected, the assign button starts no activity.
        a.findViewById(R.id.RightTv).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // Measuring and laying out the list creates its view holders. Without this,
        // findViewHolderForAdapterPosition can return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_remove).performClick();
        // Selecting one row puts the selected count in parentheses on the button label.
        assertEquals("分配(1)", text(a, R.id.RightTv));
        a.findViewById(R.id.RightTv).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();

        SelectActivity s = Robolectric.buildActivity(SelectActivity.class, open).setup().get();
        RecyclerView clerks = s.findViewById(R.id.rv_list);
        await(() -> clerks.getAdapter().getItemCount() == 3);
        clerks.measure(0, 0);
        clerks.layout(0, 0, 1080, 1920);
        // The clerk at position 1 is chosen, and the confirmation text names one customer and that
        // clerk.
        clerks.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("确定将1名客户分配给李导购吗？",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvPhone));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSexSend).performClick();
        await(s::isFinishing);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        // Visitor v801 was the first row, and its record now holds the chosen clerk's id. The list
        // then reloads with one customer left.
        assertEquals("u2001", SERVER.data().find("mine_waiting_customers", "visitor_id", "v801").get("assign_uid").getAsString());
        await(() -> list.getAdapter().getItemCount() == 1);
    }
}
