package com.meldazo.mendian.data;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.data.DateSelectActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The data tab's tests: reading its tables, its period picker and its drop-downs. */
abstract class DataTestBase extends AppTestBase {

    /** The period picker that the last click opened, on the page of this radio button. */
    static DateSelectActivity picker(Activity from, int page) {
        Intent open = shadowOf(from).getNextStartedActivity();
        DateSelectActivity p = Robolectric.buildActivity(DateSelectActivity.class, open).setup().get();
        p.findViewById(page).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return p;
    }

    /** Sets the date of a picker page and confirms (months count from 1). */
    static void pick(DateSelectActivity p, int datePicker, int year, int month, int day) {
        ((DatePicker) p.findViewById(datePicker)).updateDate(year, month - 1, day);
        p.findViewById(R.id.detemine_button).performClick();
    }

    /** Picks the row of the drop-down that the last click opened. */
    static void choose(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView()).performItemClick(null, position, position);
    }
}
