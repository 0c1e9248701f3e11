package com.meldazo.mendian.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.meldazo.mendian.activity.making.NewMarkingHomePage;
import com.meldazo.mendian.activity.making.PublishActivity;
import com.meldazo.mendian.activity.making.markingpage.presenter.RefactorMarkingDetailPresenterImpl;
import com.meldazo.mendian.view.fragment.SelectSuccess;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and times as the app shows and sends them, and the date and time pickers of its forms.
 * Dates are "yyyy-MM-dd", times "HH:mm", in the device's time zone.
 */
public class DateUtils {
    private static final String DAY = "yyyy-MM-dd";

    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Today, "yyyy-MM-dd".
     */
    public static String gettime() {
        return format(DAY, new Date());
    }

    /**
     * Today, "yyyy年MM月dd".
     */
    public static String gettimetwo() {
        return format("yyyy年MM月dd", new Date());
    }

    /**
     * This month, "yyyy年MM月".
     */
    public static String gettimethree() {
        return format("yyyy年MM月", new Date());
    }

    /**
     * Now, "yyyy-MM-dd HH:mm:ss".
     */
    public static String gettimenow() {
        return format("yyyy-MM-dd HH:mm:ss", new Date());
    }

    public static String getDate() {
        return gettime();
    }

    public static String getTomorrowTime() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return format(DAY, c.getTime());
    }

    public static String getLastDayOfMonth() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(DAY, c.getTime());
    }

    public static Date getNowDate() {
        return new Date();
    }

    /**
     * Parses "yyyy-MM-dd"; null when the text is not such a date.
     */
    public static Date toDate(String text) {
        try {
            return new SimpleDateFormat(DAY, Locale.CHINA).parse(text);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * True when the date falls on today.
     */
    public static boolean isNow(Date date) {
        return date != null && format(DAY, date).equals(gettime());
    }

    /**
     * True when the "yyyy-MM-dd" text (anything after it is ignored) is today.
     */
    public static boolean IsToday(String day) throws ParseException {
        return isNow(new SimpleDateFormat(DAY, Locale.CHINA).parse(day));
    }

    /**
     * The time in whole seconds since 1970.
     */
    public static int getSecondTimestampTwo(Date date) {
        return (int) (date.getTime() / 1000);
    }

    /**
     * Seconds from now until end; negative once it has passed.
     */
    public static int calLastedTime(Date end) {
        return (int) ((end.getTime() - System.currentTimeMillis()) / 1000);
    }

    /**
     * A countdown of seconds as minutes and seconds: 300 gives "05:00", 5999 gives "99:59".
     * Nothing below zero is shown.
     */
    public static String getTimeByMinutes(int seconds) {
        seconds = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Seconds as "HH:mm:ss": 3725 gives "01:02:05".
     */
    public static String secToTime(int seconds) {
        seconds = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Milliseconds as days, hours, minutes and seconds: 90061000 gives "1天01小时01分01秒"; under
     * a day the days are left out.
     */
    public static String formatDuring(long millis) {
        long s = Math.max(0, millis / 1000);
        String time = String.format(Locale.CHINA, "%02d小时%02d分%02d秒", s / 3600 % 24, s / 60 % 60, s % 60);
        return s >= 86400 ? s / 86400 + "天" + time : time;
    }

    private interface Picked {
        void value(Calendar picked);
    }

    private static void pickDate(Context context, Calendar initial, Long min, Long max, final Picked picked) {
        final Calendar c = initial;
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                c.set(year, month, day);
                picked.value(c);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (min != null) {
            dialog.getDatePicker().setMinDate(min);
        }
        if (max != null) {
            dialog.getDatePicker().setMaxDate(max);
        }
        dialog.show();
    }

    private static void pickTime(Context context, Calendar initial, final Picked picked) {
        final Calendar c = initial;
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                c.set(Calendar.HOUR_OF_DAY, hour);
                c.set(Calendar.MINUTE, minute);
                picked.value(c);
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
    }

    private static Calendar calendarOf(String text, String pattern) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text));
        } catch (ParseException | NullPointerException e) {
            // opens on now
        }
        return c;
    }

    /**
     * A birthday, up to today: "yyyy-MM-dd".
     */
    public static void getselectBirthday(Context context, final RefactorMarkingDetailPresenterImpl.SelectSuccess success) {
        pickDate(context, calendarOf("1990-01-01", DAY), null, System.currentTimeMillis(), new Picked() {
            @Override
            public void value(Calendar picked) {
                success.onsuccess(format(DAY, picked.getTime()));
            }
        });
    }

    /**
     * An appointment from now on, date then time, opening on the current one: "yyyy-MM-dd HH:mm".
     */
    public static void getselecttimedetailtwo(final Context context, String current, final RefactorMarkingDetailPresenterImpl.SelectSuccess success) {
        pickDate(context, calendarOf(current, "yyyy-MM-dd HH:mm"), System.currentTimeMillis() - 1000, null, new Picked() {
            @Override
            public void value(Calendar day) {
                pickTime(context, day, new Picked() {
                    @Override
                    public void value(Calendar picked) {
                        String time = format("yyyy-MM-dd HH:mm", picked.getTime());
                        if (time.compareTo(format("yyyy-MM-dd HH:mm", new Date())) < 0) {
                            Toast.makeText(context, "请选择当前时间之后的时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        success.onsuccess(time);
                    }
                });
            }
        });
    }

    /**
     * A day of the store's visits, up to today: "yyyy-MM-dd".
     */
    public static void getselecttimetntershop(Context context, final SelectSuccess success) {
        pickDate(context, Calendar.getInstance(), null, System.currentTimeMillis(), new Picked() {
            @Override
            public void value(Calendar picked) {
                success.onsuccess(format(DAY, picked.getTime()));
            }
        });
    }

    /**
     * Any day: "yyyy-MM-dd".
     */
    public static void getselecttimetntershopthree(Context context, final SelectSuccess success) {
        pickDate(context, Calendar.getInstance(), null, null, new Picked() {
            @Override
            public void value(Calendar picked) {
                success.onsuccess(format(DAY, picked.getTime()));
            }
        });
    }

    /**
     * Picks a day from today on into the text view ("yyyy-MM-dd").
     */
    public static void getselecttime(final TextView textView, Context context) {
        pickDate(context, calendarOf(textView.getText().toString(), DAY), System.currentTimeMillis() - 1000, null, new Picked() {
            @Override
            public void value(Calendar picked) {
                textView.setText(format(DAY, picked.getTime()));
            }
        });
    }

    /**
     * An appointment day from today on, opening on the one shown.
     */
    public static void initDatePickerPublish(Activity activity, TextView textView, final PublishActivity.SelectSuccess success) {
        pickDate(activity, calendarOf(textView.getText().toString(), DAY), System.currentTimeMillis() - 1000, null, new Picked() {
            @Override
            public void value(Calendar picked) {
                success.onsuccess(format(DAY, picked.getTime()));
            }
        });
    }

    /**
     * An appointment time later today: "HH:mm". A time already past is refused with a toast.
     */
    public static void initDatePickertwo(final Activity activity, TextView textView, final PublishActivity.SelectSuccess success) {
        pickTime(activity, calendarOf(textView.getText().toString(), "HH:mm"), new Picked() {
            @Override
            public void value(Calendar picked) {
                String time = format("HH:mm", picked.getTime());
                if (time.compareTo(format("HH:mm", new Date())) < 0) {
                    Toast.makeText(activity, "请选择当前时间之后的时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                success.onsuccess(time);
            }
        });
    }

    /**
     * An appointment time on another day: "HH:mm".
     */
    public static void initDatePickerthree(Activity activity, TextView textView, final PublishActivity.SelectSuccess success) {
        pickTime(activity, calendarOf(textView.getText().toString(), "HH:mm"), new Picked() {
            @Override
            public void value(Calendar picked) {
                success.onsuccess(format("HH:mm", picked.getTime()));
            }
        });
    }

    /**
     * The last day of a visit query, up to today, written into the text view and handed back:
     * "yyyy-MM-dd".
     */
    public static void initEndTimePickerView(final TextView textView, Activity activity, final NewMarkingHomePage.SelectSuccess success) {
        pickDate(activity, calendarOf(textView.getText().toString(), DAY), null, System.currentTimeMillis(), new Picked() {
            @Override
            public void value(Calendar picked) {
                String day = format(DAY, picked.getTime());
                textView.setText(day);
                success.onsuccess(day);
            }
        });
    }
}
