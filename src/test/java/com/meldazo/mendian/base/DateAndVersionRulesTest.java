/*
 * Checks the date helpers and the version comparison through plain JVM assertions. These include
 * countdown texts, second-based timestamps, today and month-end days, and update ordering. Tests
 * that read the clock allow for the time that passes between reads.
 */
package com.meldazo.mendian.base;

import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.VersionUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The date rules the screens show and send (the grab-order countdowns, the data tabs' day, the
 * appointment forms' today check, a new activity's month) and the start's update check.
 */
public class DateAndVersionRulesTest {

    /**
     * Formats the same way as the day helpers under test, so they can be compared as text.
     */
    private static String day(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    @Test
    public void countdownsShowMinutesHoursOrDaysAndNeverBelowZero() {
        assertEquals("05:00", DateUtils.getTimeByMinutes(300));
        assertEquals("99:59", DateUtils.getTimeByMinutes(5999));
        // Negative input clamps to zero rather than showing a minus sign.
        assertEquals("00:00", DateUtils.getTimeByMinutes(-5));
        // 3725 s is 1 h, 2 min, 5 s, giving 01:02:05.
        assertEquals("01:02:05", DateUtils.secToTime(3725));
        assertEquals("00:00:00", DateUtils.secToTime(-1));
        // 90061000 ms is one day (86400000) plus 3661000 ms, which is 1 h, 1 min, 1 s.
        assertEquals("1天01小时01分01秒", DateUtils.formatDuring(90061000L));
        // One second short of a day, so the day part is left out.
        assertEquals("23小时59分59秒", DateUtils.formatDuring(86399000L));
    }

    @Test
    public void timestampsAndTimeLeftAreInSeconds() {
        // The 999 ms are dropped, not rounded up.
        assertEquals(1717200000, DateUtils.getSecondTimestampTwo(new Date(1717200000999L)));
        int left = DateUtils.calLastedTime(new Date(System.currentTimeMillis() + 90000));
        // Between creating the date and reading the clock, time passes and seconds are truncated,
        // so 89 is accepted as well as 90.
        assertTrue(String.valueOf(left), left >= 89 && left <= 90);
        assertTrue(DateUtils.calLastedTime(new Date(System.currentTimeMillis() - 60000)) < 0);
    }

    @Test
    public void daysAreYearMonthDayAndOnlyTodayIsNow() {
        Calendar today = Calendar.getInstance();
        assertEquals(day(today), DateUtils.gettime());
        assertTrue(DateUtils.isNow(DateUtils.toDate(DateUtils.gettime())));
        assertFalse(DateUtils.isNow(DateUtils.toDate(DateUtils.getTomorrowTime())));
        // Unparseable text gives null rather than an exception.
        assertNull(DateUtils.toDate("明天"));
        assertFalse(DateUtils.isNow(null));

        String last = DateUtils.getLastDayOfMonth();
        // The first eight characters of a yyyy-MM-dd text are the year, month and dash, so the
        // last day must fall in the current month.
        assertTrue(last, last.startsWith(DateUtils.getDate().substring(0, 8)));
        Calendar after = Calendar.getInstance();
        after.setTime(DateUtils.toDate(last));
        after.add(Calendar.DAY_OF_MONTH, 1);
        // Adding one day lands on the 1st only if the date really is the month's last day.
        assertEquals(1, after.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void anUpdateIsOfferedOnlyForANewerServerVersion() {
        assertEquals(-1, VersionUtils.compareVersion("1.0.0", "1.0.1"));
        // Parts compare as numbers, so 9 sorts below 10.
        assertEquals(-1, VersionUtils.compareVersion("1.0.9", "1.0.10"));
        assertEquals(1, VersionUtils.compareVersion("2.0", "1.9.9"));
        // Missing parts count as zero, so 1.2 equals 1.2.0.
        assertEquals(0, VersionUtils.compareVersion("1.2", "1.2.0"));
        assertEquals(-1, VersionUtils.compareVersion("1.2", "1.2.1"));
        assertEquals(0, VersionUtils.compareVersion("1.0.0", "1.0.0"));
        // A null second version ranks below any local version.
        assertEquals(1, VersionUtils.compareVersion("1.0.0", null));
    }
}
