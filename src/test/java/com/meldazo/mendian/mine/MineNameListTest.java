/*
 * Checks the camera name lists screen. The employee list loads two entries, and pressing remove on
 * one not added by this account only brings up a notice dialog. On the blacklist tab the single
 * entry is confirmed for removal, the list empties, a success toast appears and the server record
 * is gone.
 */
package com.meldazo.mendian.mine;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.FromManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The camera's employee list and blacklist; only an entry I added can be removed. */
public class MineNameListTest extends MineTestBase {

    @Test
    public void listsBothNameListsAndRemovesMyOwnEntry() {
        enter("13800000001");
        FromManagerActivity a = Robolectric.buildActivity(FromManagerActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Robolectric does not lay views out by itself. measure and layout make the RecyclerView
        // bind its view holders, and without them findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("李导购", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name_value));

        // 李导购's entry was added by someone else, so the dialog only offers detemine_btn to close
        // the notice.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_remove).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertNotNull(refused.findViewById(R.id.detemine_btn));
        refused.findViewById(R.id.detemine_btn).performClick();

        a.findViewById(R.id.btn_blacklist).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_remove).performClick();
        // The removal confirm dialog uses the id detemin_btn, which is a different id from the
        // notice's detemine_btn.
        ShadowDialog.getLatestDialog().findViewById(R.id.detemin_btn).performClick();
        await(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // n3 is the record id of the blacklist entry that was just removed.
        assertNull(SERVER.data().find("mine_name_lists", "record_id", "n3"));
    }
}
