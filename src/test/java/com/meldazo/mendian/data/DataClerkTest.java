/*
 * Checks the clerk's data tab, with the clerk role stored the way a clerk login leaves it, for a
 * month and for an own date range. Each figure is compared with the store average shown beside it.
 * The share button is checked through the extras of the intent it starts. An own range is picked
 * through the date selection screen's two date dialogs.
 */
package com.meldazo.mendian.data;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.data.DateSelectActivity;
import com.meldazo.mendian.view.fragment.DataFragmenttSerevn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A clerk's own figures for a period, on the data tab as a clerk has it. */
public class DataClerkTest extends DataTestBase {

    /** The clerk's tab, with the position that HomeActivity stores from loginInfomation. */
    private static View tab() {
        loginAs("13800000002");
        // The role is stored under IDENFINE before the fragment is hosted, so the tab can already
        // read it when it builds.
        SPUtils.setSP(RuntimeEnvironment.getApplication(), FHConfig.IDENFINE, "店员");
        DataFragmenttSerevn f = host(new DataFragmenttSerevn());
        View v = f.getView();
        // The tab is returned only after the label for the default day period is shown.
        await(() -> "日打标量(批次)".equals(text(v, R.id.personal_business001)));
        return v;
    }

    /** Answers the date dialog that tapping the field opens. */
    private static void dayOfNovember(View field, int day) {
        field.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 10 means November.
        d.updateDate(2026, 10, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the dialog's listener posted, so the field holds
        // the date before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ownFiguresForAMonth() {
        View v = tab();
        assertEquals("李导购", text(v, R.id.et_searchtwo));
        // The store block is invisible to a clerk.
        assertEquals(View.INVISIBLE, v.findViewById(R.id.store_operation).getVisibility());
        v.findViewById(R.id.store_operation_screening_two).performClick();
        pick(picker((Activity) v.getContext(), R.id.month_rb), R.id.month_datepick, 2026, 11, 1);
        // 11 marks against 19 / 3 in the store; 42100 yuan of sales
        await(() -> "11".equals(text(v, R.id.personal_business01)));
        assertEquals("2026-11个人数据", text(v, R.id.tv_title));
        assertEquals("月打标量(批次)", text(v, R.id.personal_business001));
        // Worked example: 11 marks against a store average of 19 / 3 = 6.33. The average is shown
        // as 6, and the rise is 11 - 6 = 5.
        assertEquals("6", text(v, R.id.personal_business02));
        assertEquals("↑5", text(v, R.id.personal_business03));
        // The value 4.21 matches the 42100 yuan of sales counted in tens of thousands.
        assertEquals("4.21", text(v, R.id.personal_business13));
        assertEquals("1.73", text(v, R.id.personal_business14));
        assertEquals("3", text(v, R.id.personal_account01_dianyuan));
        assertEquals("1", text(v, R.id.personal_account03_dianyuan));
        assertEquals("2", text(v, R.id.weiyuyuekehu01));
    }

    @Test
    public void ownRangeNeedsBothEndsAndIsSharedAsAWeek() {
        View v = tab();
        Activity host = (Activity) v.getContext();
        v.findViewById(R.id.store_operation_screening_two).performClick();
        DateSelectActivity p = picker(host, R.id.zidingyi_rb);
        dayOfNovember(p.findViewById(R.id.et_start_time), 2);
        // With only the start date set, the confirm button refuses with a toast and the picker
        // stays open.
        p.findViewById(R.id.detemine_button).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());

        dayOfNovember(p.findViewById(R.id.et_end_time), 3);
        // Once both ends are set, confirming closes the picker and the tab reloads for the two
        // days.
        p.findViewById(R.id.detemine_button).performClick();
        // 5 + 4 marks on the two days; an own range is labelled without a period word
        await(() -> "9".equals(text(v, R.id.personal_business01)));
        assertEquals("打标量(批次)", text(v, R.id.personal_business001));
        assertEquals("本时间段", text(v, R.id.personal_business006));

        v.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(host).getNextStartedActivity();
        // For an own range, the share intent carries selectType 4.
        assertEquals("4", share.getStringExtra("selectType"));
        // Both ends of the range are joined with a tilde.
        assertEquals("2026-11-02~2026-11-03", share.getStringExtra("time_serach"));
        assertEquals("1001", share.getStringExtra("store_id"));
        assertEquals("u2001", share.getStringExtra("uid_dianyuan"));
    }
}
