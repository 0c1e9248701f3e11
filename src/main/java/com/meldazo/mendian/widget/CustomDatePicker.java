package com.meldazo.mendian.widget;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Picks a date (and a time when showSpecificTime is on) between a start and an end
 * ("yyyy-MM-dd HH:mm"), and hands it back as "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker {
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Context context;
    private final ResultHandler handler;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private boolean showTime = true;

    public interface ResultHandler {
        /**
         * confirmed is true when the user set a value.
         */
        void handle(String time, boolean confirmed);
    }

    public CustomDatePicker(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        parse(startDate, start);
        parse(endDate, end);
    }

    private static boolean parse(String text, Calendar into) {
        try {
            into.setTime(FORMAT.parse(text.length() == 10 ? text + " 00:00" : text));
            return true;
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    public void showSpecificTime(boolean show) {
        showTime = show;
    }

    /**
     * Whether the wheels wrap around; the system pickers used here never do, so this changes
     * nothing.
     */
    public void setIsLoop(boolean isLoop) {
    }

    /**
     * Opens on the given date ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm"), or on the start if it does not
     * parse.
     */
    public void show(String time) {
        final Calendar picked = Calendar.getInstance();
        if (!parse(time, picked)) {
            picked.setTime(start.getTime());
        }
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                picked.set(year, month, day);
                if (!showTime) {
                    handler.handle(FORMAT.format(picked.getTime()), true);
                    return;
                }
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hour, int minute) {
                        picked.set(Calendar.HOUR_OF_DAY, hour);
                        picked.set(Calendar.MINUTE, minute);
                        handler.handle(FORMAT.format(picked.getTime()), true);
                    }
                }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true).show();
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(start.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
        dialog.show();
    }
}
