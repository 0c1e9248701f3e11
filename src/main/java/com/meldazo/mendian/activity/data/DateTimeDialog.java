/*
 * Shows a four-page date picker dialog for choosing a day, a week, a month or a year, switched by
 * a radio group on top of a ViewPager whose pages are kept in step with it. The pickers and the
 * week wheel write the current choice as text into curTimeTv, and for weeks also into startTime
 * and endTime. The confirm button turns that text back into a machine-readable string and a type
 * code and hands them to MyOnDateSetListener. The index of the page on screen, pos, decides how
 * picker changes and the confirm click are read, so it must match the page shown.
 */
package com.meldazo.mendian.activity.data;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldazo.mendian.R;
import com.meldazo.mendian.wheelview.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateTimeDialog extends AlertDialog implements RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener, DatePicker.OnDateChangedListener, View.OnClickListener {

    private ViewPager viewPager;
    private Button detemineButton;
    private View dayPickerView;
    private DatePicker datePicker;
    private View weekPickerView;
    private DatePicker weekDatePicker;
    private View monthPickerView;
    private DatePicker monthDatePicker;
    private View yearPickerView;
    private DatePicker yearDatePicker;
    private RadioGroup radioGroup;
    private RadioButton dayRb;
    private RadioButton weekRb;
    private RadioButton monthRb;
    private RadioButton yearRb;
    private TextView curTimeTv;

    /**
     * Receives the result on confirm; it may be null, in which case confirm only closes the
     * dialog.
     */
    private MyOnDateSetListener myOnDateSetListener;

    private Calendar calendar;
    /**
     * Starting date for all four pickers; null means the current time, resolved in init.
     */
    private Date date;
    /**
     * Index of the page on screen (0 day, 1 week, 2 month, 3 year), set only by onPageSelected.
     */
    private int pos = 0;
    private String timeType = "1";

    public interface MyOnDateSetListener {
        void onDateSet(String time, String timeType, String timeStr, String monthStr);
    }

    /**
     * Passes a null date, so the pickers start at the current time.
     */
    public DateTimeDialog(Context context, MyOnDateSetListener myOnDateSetListener) {
        this(context, null, myOnDateSetListener);
    }

    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH时mm分");
    private int weekYear;
    private WheelView wheelView;
    private String startTime;
    private String endTime;

    /**
     * Reparses text from one pattern into another, e.g. "yyyy.MM.dd" text becomes "yyyy-MM-dd" for
     * the week range on confirm.
     */
    private String StringToDate(String sDate, String oldFormat, String newFormat) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(oldFormat);

        Date date = null;

        try {
            date = simpleDateFormat.parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(newFormat);
        return simpleDateFormat1.format(date);
    }

    /**
     * 获取当前周
     */
    private int calWeek() {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        cal.setMinimalDaysInFirstWeek(7);
        // setTime replaces the date, so the week number comes from today under the Monday-first,
        // full-first-week rules set above.
        cal.setTime(new Date());
        int week = cal.get(Calendar.WEEK_OF_YEAR);
        // Days before the year's first Monday fall in the previous year's last week; week 1 of
        // the current year is used for them.
        if (cal.get(Calendar.MONTH) == Calendar.JANUARY && week >= 52) {
            week = 1;
        }
        return week;
    }

    //获得某年有多少周
    public static int getWeekNumByYear(final int year) {
        // Throws NullPointerException for years outside 1900–9999, which is why weekYear must be
        // set before initWeek runs.
        if (year < 1900 || year > 9999) {
            throw new NullPointerException("年度必须大于等于1900年小于等于9999年");
        }
        int year_week = 52;    //一年最少有52周
        // The calendar rolls an out-of-range week forward, so in a 52-week year week 53's Monday
        // lands in the next year and the year prefix no longer matches.
        String year_first = getYearWeekFirstDay(year, 53);
        if (year_first.substring(0, 4).equals(year + "")) {
            //如果第53周的第一天仍在当年，就是有53周
            year_week = 53;
        }
        return year_week;
    }

    //某年某周的最后一天
    public static String getYearWeekEndDay(final int year, final int week) {
        if (year < 1900 || year > 9999) {
            throw new NullPointerException("年度必须大于等于1900年小于等于9999年");
        }
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday as first day of week, Sunday is the last day of the week, so this gives the
        // week's closing date as "yyyy.MM.dd".
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        cal.setMinimalDaysInFirstWeek(7);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.WEEK_OF_YEAR, week);

        SimpleDateFormat dft = new SimpleDateFormat("yyyy.MM.dd");
        String preYearWeekEndDay = dft.format(cal.getTime()); //得到星期天的日期
        return preYearWeekEndDay;
    }

    /**
     * 某年某周的第一天
     *
     * @return yyyy.MM.dd
     */
    public static String getYearWeekFirstDay(final int year, final int week) {
        if (year < 1900 || year > 9999) {
            throw new NullPointerException("年度必须大于等于1900年小于等于9999年");
        }
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // Requiring all seven days in week 1 makes week 1 start on the year's first Monday.
        cal.setMinimalDaysInFirstWeek(7);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.WEEK_OF_YEAR, week);

        SimpleDateFormat dft = new SimpleDateFormat("yyyy.MM.dd");
        String preYearWeekFirstDay = dft.format(cal.getTime()); //得到星期一的日期
        return preYearWeekFirstDay;
    }

    private void init() {
        // Every page and the dialog body are inflated through this Holo Light themed inflater.
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light);
        LayoutInflater inflater = LayoutInflater.from(getContext()).cloneInContext(ctw);

        View view = inflater.inflate(R.layout.pick_time_layout, null);
        // Sets the content view with 50 px of padding on the left and right.
        setView(view, 50, 0, 50, 0);

        viewPager = (ViewPager) view.findViewById(R.id.content_viewpager);
        detemineButton = (Button) view.findViewById(R.id.detemine_button);
        radioGroup = (RadioGroup) view.findViewById(R.id.title_group);
        dayRb = (RadioButton) view.findViewById(R.id.day_rb);
        weekRb = (RadioButton) view.findViewById(R.id.week_rb);
        monthRb = (RadioButton) view.findViewById(R.id.month_rb);
        yearRb = (RadioButton) view.findViewById(R.id.year_rb);
        curTimeTv = (TextView) view.findViewById(R.id.cur_time_tv);

        dayPickerView = inflater.inflate(R.layout.day_picker_layout, null);
        datePicker = (DatePicker) dayPickerView.findViewById(R.id.day_datepick);

        weekPickerView = inflater.inflate(R.layout.week_picker_layout, null);
        weekDatePicker = (DatePicker) weekPickerView.findViewById(R.id.week_datepick);
        ((ViewGroup) ((ViewGroup) weekDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
        ((ViewGroup) ((ViewGroup) weekDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
        wheelView = (WheelView) weekPickerView.findViewById(R.id.wheel_view);

        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // Items look like "第12周": dropping the first char gives "12周", and cutting at "周"
                // leaves "12" as the week number.
                String substring = item.substring(1);//去掉第
                String weeks = substring.substring(0, substring.indexOf("周"));//去掉周
                startTime = getYearWeekFirstDay(weekYear, Integer.parseInt(weeks));
                endTime = getYearWeekEndDay(weekYear, Integer.parseInt(weeks));
                curTimeTv.setText("第" + weeks + "周(" + startTime + "-" + endTime + ")");
            }
        });
        // Must precede initWeek: weekYear starts at 0, and getWeekNumByYear throws for it.
        weekYear = Calendar.getInstance().get(Calendar.YEAR);
        initWeek();

        monthPickerView = inflater.inflate(R.layout.month_picker_layout, null);
        monthDatePicker = (DatePicker) monthPickerView.findViewById(R.id.month_datepick);
        ((ViewGroup) ((ViewGroup) monthDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);

        yearPickerView = inflater.inflate(R.layout.year_picker_layout, null);
        yearDatePicker = (DatePicker) yearPickerView.findViewById(R.id.year_datepick);
        ((ViewGroup) ((ViewGroup) yearDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
        ((ViewGroup) ((ViewGroup) yearDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2).setVisibility(View.GONE);

        if (null == date) {
            calendar = Calendar.getInstance();
            date = calendar.getTime();
        } else {
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        }

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // Measured with no limit so their natural heights can be read before layout.
        datePicker.measure(widthMeasureSpec, heightMeasureSpec);
        weekDatePicker.measure(widthMeasureSpec, heightMeasureSpec);
        monthDatePicker.measure(widthMeasureSpec, heightMeasureSpec);
        yearDatePicker.measure(widthMeasureSpec, heightMeasureSpec);
        wheelView.measure(widthMeasureSpec, heightMeasureSpec);

        // The pager gets a fixed height, the taller of the day picker and the wheel, so the pages
        // fit inside it.
        int height = datePicker.getMeasuredHeight() > wheelView.getMeasuredHeight() ? datePicker.getMeasuredHeight() : wheelView.getMeasuredHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, height);
        params.addRule(RelativeLayout.BELOW, radioGroup.getId());
        viewPager.setLayoutParams(params);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);

        radioGroup.setOnCheckedChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        detemineButton.setOnClickListener(this);

        // All four pickers start at the same date and share this dialog as listener, so
        // onDateChanged must tell them apart by pos.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
        weekDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);

        monthDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
        yearDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);


        // Runs after initWeek wrote the week text, so the dialog opens showing the day text,
        // matching page 0.
        curTimeTv.setText("" + calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + calendar.get(Calendar.DAY_OF_MONTH) + "日");

    }

    /**
     * Rebuilds the week wheel for weekYear: one "第n周" item per week, with today's week number
     * preselected and its Monday–Sunday bounds shown.
     */
    private void initWeek() {
        Calendar.getInstance();
        // Gives 52 or 53, and sets how many items the wheel gets.
        int d = getWeekNumByYear(weekYear);
        List<String> data = new ArrayList<>();
        for (int i = 0; i < d; i++) {
            data.add("第" + (i + 1) + "周");
        }
        // Taken from today's date even when weekYear is a different year, so the same week number
        // is preselected in every year.
        int i = calWeek();
        // Limited to the week count of weekYear.
        if (i > d) {
            i = d;
        }
        // The wheel uses 0-based indexes, so week i is item i - 1.
        wheelView.setItems(data, i - 1);//初始化选中当前时间
        startTime = getYearWeekFirstDay(weekYear, i);
        endTime = getYearWeekEndDay(weekYear, i);
        curTimeTv.setText("第" + i + "周(" + startTime + "-" + endTime + ")");
    }

    /**
     * Toggles visibility; confirm uses it to close the dialog.
     */
    public void hideOrShow() {
        if (!isShowing()) {
            show();
        } else {
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        if (id == dayRb.getId()) {
            viewPager.setCurrentItem(0);
        } else if (id == weekRb.getId()) {
            viewPager.setCurrentItem(1);
        } else if (id == monthRb.getId()) {
            viewPager.setCurrentItem(2);
        } else if (id == yearRb.getId()) {
            viewPager.setCurrentItem(3);
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch makes s1, the value passed as time, and s, a "yyyy年MM月" month label passed
        // as monthStr; timeType is "1" day, "4" week, "3" month, "2" year.
        if (view.getId() == R.id.detemine_button) {

            String s = null;
            String s1 = null;
            if (pos == 0) {
                timeType = "1";
                String s2 = curTimeTv.getText().toString();
                // The display text has no leading zeros, as in "yyyy年M月d日", and is still parsed by
                // the "yyyy年MM月dd日" pattern.
                s1 = StringToDate(s2, "yyyy年MM月dd日", "yyyy-MM-dd");
                s = StringToDate(s2, "yyyy年MM月dd日", "yyyy年MM月");

            } else if (pos == 1) {
                timeType = "4";
                // Week pages read the bounds held in fields, not the display text, since that text
                // also carries the week number.
                String substring = startTime;//开始时间
                String substring1 = endTime;//结束时间
                s1 = StringToDate(substring, "yyyy.MM.dd", "yyyy-MM-dd") + "~" + StringToDate(substring1, "yyyy.MM.dd", "yyyy-MM-dd");
                // The month label of a week comes from its Monday, so a week spanning two months
                // reports the first one.
                s = StringToDate(substring, "yyyy.MM.dd", "yyyy年MM月");
            } else if (pos == 2) {
                timeType = "3";
                String s2 = curTimeTv.getText().toString();
                s1 = StringToDate(s2, "yyyy年MM月", "yyyy-MM");
                s = s2;
            } else {
                timeType = "2";
                String s2 = curTimeTv.getText().toString();
                s1 = StringToDate(s2, "yyyy年", "yyyy");
                s = s2;
            }
            // The display text is passed unchanged as timeStr.
            String timeStr = curTimeTv.getText().toString();
            if (myOnDateSetListener != null) {
                myOnDateSetListener.onDateSet(s1, timeType, timeStr, s);
            }
            hideOrShow();
        }
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int i, int i2, int i3) {
        // Arguments are year, 0-based month and day; the month is shown plus one.
        if (pos == 0) {
            curTimeTv.setText("" + i + "年" + (i2 + 1) + "月" + i3 + "日");
        } else if (pos == 1) {
            //选择了年份
            weekYear = i;
            getWeekNumByYear(weekYear);
            initWeek();

        } else if (pos == 2) {
            curTimeTv.setText("" + i + "年" + (i2 + 1) + "月");
        } else if (pos == 3) {
            curTimeTv.setText("" + i + "年");
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // Each page change resets the text to today's date, not to the picker's current value.
        Integer y = Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        Integer m = Integer.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        Integer d = Integer.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        if (position == 0) {
            pos = 0;
            // Keeps the radio group in step when the page is swiped; the listener it fires only
            // asks for the page already shown.
            radioGroup.check(dayRb.getId());
            curTimeTv.setText("" + y + "年" + m + "月" + d + "日");
        } else if (position == 1) {
            pos = 1;
            radioGroup.check(weekRb.getId());
            // Recomputes the week text and wheel for weekYear, which may still hold a year chosen
            // earlier.
            initWeek();
        } else if (position == 2) {
            pos = 2;
            radioGroup.check(monthRb.getId());
            curTimeTv.setText("" + y + "年" + m + "月");
        } else if (position == 3) {
            pos = 3;
            radioGroup.check(yearRb.getId());
            curTimeTv.setText("" + y + "年");
        }
    }

    // 设置回调
    public void setMyOnDateSetListener(MyOnDateSetListener onDateSetListener) {
        this.myOnDateSetListener = onDateSetListener;
    }

    public DateTimeDialog(Context context, Date date, MyOnDateSetListener myOnDateSetListener) {
        super(context);
        // Fields are set before init because init reads date to seed the pickers.
        this.date = date;
        this.myOnDateSetListener = myOnDateSetListener;
        init();
    }

    /**
     * Serves the four pages, inflated once in init, in the order day, week, month, year, matching
     * the radio group's mapping.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view lets the same instance be added again when the page is recreated.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Four pages, so instantiateItem only sees positions 0–3.
            return 4;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            if (position == 0) {
                view = dayPickerView;
            } else if (position == 1) {
                view = weekPickerView;
            } else if (position == 2) {
                view = monthPickerView;
            } else if (position == 3) {
                view = yearPickerView;
            }
            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }


}
