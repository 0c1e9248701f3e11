/*
 * Tests the tracking tab, hosted as a TraceFragment. trace stores the position before hosting, and
 * that position decides what the header and list show. page finds a child page by class, list
 * returns its recycler, and menu opens the popup to reach one item. The tests cover the clerk's
 * list, dialing and the follow-up screen, name search, the manager's grade filter alone and after
 * a reset, and single choice in the custom filter screen.
 */
package com.meldazo.mendian.marking;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.ZiActivity;
import com.meldazo.mendian.activity.making.updatestate.UpdatetimeActivity;
import com.meldazo.mendian.view.fragment.TraceFragment;
import com.meldazo.mendian.view.fragment.TrackFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The tracking tab: the list, search, filters and contacting a customer. */
public class TrackTest extends MarkingTestBase {

    /** The tracking tab as the home screen shows it, its first page loaded. */
    static TraceFragment trace(String phone, String position) {
        enter(phone);
        // The position is stored before the fragment is hosted, so it is already in place when the
        // tab starts.
        SPUtils.setSP(RuntimeEnvironment.getApplication(), FHConfig.IDENFINE, position);
        return host(new TraceFragment());
    }

    static <F extends Fragment> F page(TraceFragment trace, Class<F> type) {
        // Returns the first child fragment of the requested class, or fails the test.
        for (Fragment f : trace.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.marking_fragment_recyclerView);
    }

    private static View menu(TraceFragment trace, int item) {
        // Each call clicks the menu button again and takes the newest popup, so the item comes
        // from the popup just opened.
        trace.getView().findViewById(R.id.bt_sousuo_ditu).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop.getContentView().findViewById(item);
    }

    @Test
    public void listsSearchesAndContactsTrackedCustomers() {
        TraceFragment trace = trace("13800000002", "店员");
        // For a clerk the enter-shop filter is hidden.
        assertEquals(View.GONE, trace.getView().findViewById(R.id.enter_shop_shai).getVisibility());
        RecyclerView list = list(page(trace, TrackFragment.class));
        await(() -> count(list) == 1);
        View row = row(list, 0);
        assertEquals("张伟", text(row, R.id.tv_user_name_weigen));
        assertEquals("微信：zhangwei88", text(row, R.id.tv_style_weigen));
        assertEquals("已跟踪1次", text(row, R.id.tv_out_trace));

        row.findViewById(R.id.btn_tel_customer).performClick();
        // Choosing phone in the contact dialog starts two activities: first the dial intent, then
        // UpdatetimeActivity with the record id. They are read back in that start order.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_phone).performClick();
        Intent dial = shadowOf(trace.getActivity()).getNextStartedActivity();
        Intent update = shadowOf(trace.getActivity()).getNextStartedActivity();
        assertEquals(UpdatetimeActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("r1003", update.getStringExtra("record_id"));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13911112222", dial.getData().toString());

        menu(trace, R.id.Addnewcustomersthree).performClick();
        // The search dialog is a framework DialogFragment on the framework fragment manager, so
        // pending transactions must run before it can be found by tag.
        trace.getActivity().getFragmentManager().executePendingTransactions();
        android.app.DialogFragment search = (android.app.DialogFragment) trace.getActivity().getFragmentManager().findFragmentByTag("SearchFragment");
        ViewGroup box = (ViewGroup) search.getView();
        ((EditText) box.getChildAt(0)).setText("王");
        box.getChildAt(1).performClick();
        await(() -> count(list) == 0);
    }

    @Test
    public void theManagerSeesTheStoreByGradeAndFiltersAGrade() {
        TraceFragment trace = trace("13800000001", "店长");
        RecyclerView list = list(page(trace, TrackFragment.class));
        // The manager sees two customers across the store, in this order, and the header count
        // matches.
        await(() -> count(list) == 2);
        assertEquals("张伟", text(row(list, 0), R.id.tv_user_name_weigen));
        assertEquals("刘敏", text(row(list, 1), R.id.tv_user_name_weigen));
        assertEquals("意向客户数：2", text(trace.getView(), R.id.tv_clientnum));

        menu(trace, R.id.Addnewcustomerstwo).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // bt02 resets the filter and tv_10 picks one grade, which leaves a single row.
        filter.findViewById(R.id.biaoqianshaixuan_bt02).performClick();
        filter.findViewById(R.id.biaoqianshaixuan_tv_10).performClick();
        await(() -> count(list) == 1);
        assertEquals("刘敏", text(row(list, 0), R.id.tv_user_name_weigen));
    }

    /** After 重置, one tap on a grade picks it again. */
    @Test
    public void aGradeIsPickedWithOneTapAfterAReset() {
        TraceFragment trace = trace("13800000001", "店长");
        RecyclerView list = list(page(trace, TrackFragment.class));
        await(() -> count(list) == 2);

        menu(trace, R.id.Addnewcustomerstwo).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // A different grade is tapped, then reset, then tv_10 is tapped once. The same single row
        // appears as when tv_10 is picked directly.
        filter.findViewById(R.id.biaoqianshaixuan_bt02).performClick();
        filter.findViewById(R.id.biaoqianshaixuan_tv_12).performClick();
        filter.findViewById(R.id.biaoqianshaixuan_bt02).performClick();
        filter.findViewById(R.id.biaoqianshaixuan_tv_10).performClick();
        await(() -> count(list) == 1);
        assertEquals("刘敏", text(row(list, 0), R.id.tv_user_name_weigen));
    }

    /** On a single-choice label of 自定义筛选, tapping a second option unpicks the first. */
    @Test
    public void aSingleChoiceLabelKeepsOnlyTheLastOptionTapped() {
        TraceFragment trace = trace("13800000001", "店长");
        menu(trace, R.id.ly_zidingyi).performClick();
        Intent open = shadowOf(trace.getActivity()).getNextStartedActivity();
        ZiActivity zi = Robolectric.buildActivity(ZiActivity.class, open).setup().get();
        RecyclerView labels = zi.findViewById(R.id.rl_kehuzhuangtai);
        await(() -> count(labels) == 2);
        // 意向程度 (高 / 中 / 低) is the single-choice label
        RecyclerView options = row(labels, 0).findViewById(R.id.marking_recycler_question);
        // Option 0 is tapped, then option 1. Only option 1 should keep the picked background, and
        // option 0 goes back to the gray one.
        row(options, 0).findViewById(R.id.inboundListLocation).performClick();
        row(options, 1).findViewById(R.id.inboundListLocation).performClick();
        // The background is identified by the drawable resource it was created from.
        assertEquals(R.drawable.shape_zidingyi_hui, shadowOf(row(options, 0).findViewById(R.id.inboundListLocation).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_zidingyi, shadowOf(row(options, 1).findViewById(R.id.inboundListLocation).getBackground()).getCreatedFromResId());
    }
}
