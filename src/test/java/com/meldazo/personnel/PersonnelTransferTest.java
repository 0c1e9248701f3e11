/*
 * Moves a staff member to another store or records their leave, both through the transfer screen
 * that a staff row's dialog opens in 调职 or 离职 mode. Each mode shows its own rows and checks its
 * own choices with a toast on confirm, before any request. After the save, the server's staff
 * record and the reloaded list are checked.
 */
package com.meldazo.personnel;

import com.google.gson.JsonObject;
import com.meldazo.personnel.activity.PersonnelActivity;
import com.meldazo.personnel.activity.TransferActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Transfer a staff member to another store, or record their leave. */
public class PersonnelTransferTest extends PersonnelTestBase {

    @Test
    public void transfersAClerkToTheOtherStoreWithAHandOverManager() {
        PersonnelActivity staff = openStaff();
        click(staff.findViewById(R.id.rv_list), "钱导购(店员)");
        clickInDialog("调职");
        TransferActivity transfer = open(TransferActivity.class, staff);
        // The target store and then its hand-over manager come from server lists, so pickFromList
        // retries until each holds the entry.
        pickFromList(transfer.findViewById(R.id.rl_select_01), "星河家居城南店");
        pickFromList(transfer.findViewById(R.id.rl_select_03), "孙店长");
        click(transfer.findViewById(R.id.rl_select), "职位");
        clickInDialog("组长");
        // In transfer mode the position, target store and hand-over manager rows are shown.
        assertEquals(java.util.Arrays.asList("调职", "确认", "职位", "组长", "调至店铺", "星河家居城南店", "交接店长", "孙店长"), texts(transfer));

        click(transfer.findViewById(android.R.id.content), "确认");
        // 确认 opens a dialog whose 调职 sends the transfer.
        clickInDialog("调职");
        await(transfer::isFinishing);
        JsonObject clerk = SERVER.data().find("staff", "uuid", "u2003");
        assertEquals("1002", clerk.get("store_id").getAsString());
        assertEquals("19", clerk.get("position").getAsString());
        // u2003 moves to store 1002 with the position code picked for 组长, handed over to u2004,
        // the manager chosen above.
        assertEquals("u2004", clerk.get("hand_uid").getAsString());
        resume(staff);
        // After the reload the member, phone included, is gone from the old store's list.
        await(() -> !texts(staff).contains("钱导购(店员)"));
        assertFalse(texts(staff).contains("13800000004"));
    }

    @Test
    public void eachModeChecksItsChoicesAndLeaveNeedsOnlyTheHandOver() {
        PersonnelActivity staff = openStaff();
        click(staff.findViewById(R.id.rv_list), "钱导购(店员)");
        clickInDialog("调职");
        TransferActivity transfer = open(TransferActivity.class, staff);
        click(transfer.findViewById(android.R.id.content), "确认");
        clickInDialog("调职");
        // With nothing chosen, the store is the first choice that is checked.
        assertEquals("请选择调至的店铺", ShadowToast.getTextOfLatestToast());

        // The staff list is still open, so its row opens the dialog again, this time for leave.
        click(staff.findViewById(R.id.rv_list), "钱导购(店员)");
        clickInDialog("离职");
        TransferActivity leave = open(TransferActivity.class, staff);
        // Leave mode shows only the hand-over row.
        assertEquals(java.util.Arrays.asList("离职", "确认", "交接店长"), texts(leave));
        click(leave.findViewById(android.R.id.content), "确认");
        clickInDialog("离职");
        assertEquals("请选择交接的店长", ShadowToast.getTextOfLatestToast());
        pickFromList(leave.findViewById(R.id.rl_select_03), "王店长");
        click(leave.findViewById(android.R.id.content), "确认");
        clickInDialog("离职");
        await(leave::isFinishing);
        JsonObject clerk = SERVER.data().find("staff", "uuid", "u2003");
        // On leave the member keeps store 1001; hand_uid is u1001, the logged-in manager picked
        // above, and a leave time is stored.
        assertEquals("1001", clerk.get("store_id").getAsString());
        assertEquals("u1001", clerk.get("hand_uid").getAsString());
        assertTrue(clerk.has("leave_time"));
        resume(staff);
        await(() -> !texts(staff).contains("钱导购(店员)"));
    }
}
