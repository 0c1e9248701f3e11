/*
 * A screen for choosing a time span at one of five levels: day, week, month, year or a custom
 * start–end pair. Each level is a ViewPager page, kept in step with a radio group. The pos field
 * records the active page. onPageSelected and onDateChanged read pos to rebuild selectedTime, or
 * the week bounds through initWeek, at that page's level. The confirm button turns the choice into
 * a type code and a formatted string, posts it on the EventBus as SelectData or SelectDatatwo
 * depending on the userType extra, and closes. Week numbers follow Monday-first weeks whose week 1
 * must be a full seven days, computed by static helpers.
 */
package com.meldazo.mendian.activity.data;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.data.datedata.SelectData;
import com.meldazo.mendian.activity.data.datedata.SelectDatatwo;
import com.meldazo.mendian.util.DateUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.fragment.SelectSuccess;
import com.meldazo.mendian.wheelview.WheelView;

import de.greenrobot.event.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateSelectActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, DatePicker.OnDateChangedListener, View.OnClickListener {
    private DatePicker datePicker, monthDatePicker, yearDatePicker, weekDatePicker;
    private View dayPickerView, weekPickerView, monthPickerView, yearPickerView, zidingyi_picker_layout;
    /**
     * Index of the shown page, 0 to 4, set only in onPageSelected. onDateChanged and the confirm
     * branch both read it.
     */
    private int pos = 0;
    private ViewPager viewPager;
    private ImageView iv_cancel;
    private Button detemineButton;
    private RadioButton dayRb, weekRb, monthRb, yearRb, zidingyi_rb;
    private RadioGroup radioGroup;
    private TextView curTimeTv;
    private Calendar calendar;
    private Date date;
    /**
     * Monday and Sunday of the chosen week, in "yyyy.MM.dd" form, filled by initWeek and the wheel
     * listener.
     */
    private String startTime, endTime;
    private EditText et_start_time, et_end_time;
    private MyOnDateSetListener myOnDateSetListener;
    /**
     * Taken from the launching intent. "1" selects SelectData as the posted event class; any other
     * value selects SelectDatatwo.
     */
    private String userType;
    /**
     * Type code posted with the selection, set on confirm: "1" day, "4" week, "3" month, "2" year,
     * "5" custom.
     */
    private String timeType = "1";
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH时mm分");
    private WheelView wheelView;
    /**
     * Year whose weeks the wheel lists. It starts at the current year and follows the week
     * picker's year while the week page is active.
     */
    private int weekYear;
    int currentYear, currentMonth, currentDay;

    /**
     * Its shape depends on the page: year-month-day, year-month, year alone, or a start~end range
     * built on confirm.
     */
    String selectedTime = null;
    /**
     * Set only when a week is confirmed, as the year and month of that week's Monday.
     */
    String selectedMonth = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pick_time_layout);
        userType = getIntent().getStringExtra("userType");
        // The views looked up in init come from the layout set just above, so this order is
        // required.
        init();
        EventBus.getDefault().register(this);
    }

    /**
     * Registering in onCreate makes this method receive every SelectData posted on the default
     * bus, including the one this screen posts on confirm; the body takes no action.
     */
    public void onEvent(SelectData selectData) {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so the finished screen is no longer a
        // subscriber.
        EventBus.getDefault().unregister(this);
    }

    private void init() {
        // The page layouts are inflated through a Holo Light themed inflater, so their DatePickers
        // take that theme. The adapter later attaches these pages to the pager.
        ContextThemeWrapper newThemeContext = new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light);
        LayoutInflater inflater = LayoutInflater.from(this).cloneInContext(newThemeContext);
        View rl_root = inflater.inflate(R.layout.pick_time_layout, null);
        viewPager = (ViewPager) findViewById(R.id.content_viewpager);
        iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(this);
        detemineButton = (Button) findViewById(R.id.detemine_button);
        radioGroup = (RadioGroup) findViewById(R.id.title_group);
        dayRb = (RadioButton) findViewById(R.id.day_rb);
        weekRb = (RadioButton) findViewById(R.id.week_rb);
        monthRb = (RadioButton) findViewById(R.id.month_rb);
        yearRb = (RadioButton) findViewById(R.id.year_rb);
        zidingyi_rb = (RadioButton) findViewById(R.id.zidingyi_rb);
        curTimeTv = (TextView) findViewById(R.id.cur_time_tv);
        dayPickerView = inflater.inflate(R.layout.day_picker_layout, null);
        datePicker = (DatePicker) dayPickerView.findViewById(R.id.day_datepick);
        weekPickerView = inflater.inflate(R.layout.week_picker_layout, null);
        weekDatePicker = (DatePicker) weekPickerView.findViewById(R.id.week_datepick);

        // 周选择只保留年份，隐藏月、日
        View rg_days = ((ViewGroup) ((ViewGroup) weekDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(1);
        rg_days.setVisibility(View.GONE);

        // The picker's first child's first child holds its spinners. Hiding children 1 and 2
        // leaves one spinner visible. This depends on the child order of the themed DatePicker.
        View rg_months = ((ViewGroup) ((ViewGroup) weekDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2);
        rg_months.setVisibility(View.GONE);

        // The wheel lists labels built by initWeek, one per week of weekYear.
        wheelView = (WheelView) weekPickerView.findViewById(R.id.wheel_view);
        wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                // For the label "第12周", substring(1) is "12周" and the index of 周 is 2, so week
                // becomes "12". That week's Monday and Sunday in weekYear are then shown.
                int i = item.substring(1).indexOf("周");
                String week = item.substring(1).substring(0, i);
                startTime = getYearWeekFirstDay(weekYear, Integer.parseInt(week));
                endTime = getYearWeekEndDay(weekYear, Integer.parseInt(week));

                curTimeTv.setText("第" + week + "周" + "(" + startTime + "-" + endTime + ")");
            }
        });
        // This must be set before initWeek, which reads it to build the week list.
        weekYear = Calendar.getInstance().get(Calendar.YEAR);
        initWeek();


        monthPickerView = inflater.inflate(R.layout.month_picker_layout, null);
        monthDatePicker = (DatePicker) monthPickerView.findViewById(R.id.month_datepick);

        // Only child 2 is hidden here, leaving two spinners. The year picker below hides children
        // 1 and 2, leaving one.
        View rg_days1 = ((ViewGroup) ((ViewGroup) monthDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2);
        rg_days1.setVisibility(View.GONE);


        yearPickerView = inflater.inflate(R.layout.year_picker_layout, null);
        yearDatePicker = (DatePicker) yearPickerView.findViewById(R.id.year_datepick);


        View rg_days2 = ((ViewGroup) ((ViewGroup) yearDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(1);
        rg_days2.setVisibility(View.GONE);

        View rg_months2 = ((ViewGroup) ((ViewGroup) yearDatePicker.getChildAt(0)).getChildAt(0)).getChildAt(2);
        rg_months2.setVisibility(View.GONE);

        zidingyi_picker_layout = inflater.inflate(R.layout.zidingyi_picker_layout, null);
        et_start_time = zidingyi_picker_layout.findViewById(R.id.et_start_time);
        et_end_time = zidingyi_picker_layout.findViewById(R.id.et_end_time);

        // The calendar holds the date all four pickers start on. Because date is still null on the
        // first init, this is the current moment.
        if (date == null) {
            calendar = Calendar.getInstance();
            date = calendar.getTime();
        } else {
            calendar = Calendar.getInstance();
            calendar.setTime(date);
        }
        // The pickers and the week page are measured with unspecified specs to learn their natural
        // height before layout. The pager then takes the larger of the two heights so pages are not clipped.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        datePicker.measure(w, h);
        weekDatePicker.measure(w, h);
        monthDatePicker.measure(w, h);
        yearDatePicker.measure(w, h);
        weekPickerView.measure(w, h);
        int viewHeight = (datePicker.getMeasuredHeight() > weekPickerView.getMeasuredHeight()) ? datePicker.getMeasuredHeight() : weekPickerView.getMeasuredHeight();
        // The pager gets the measured height and sits below the radio group.
        RelativeLayout.LayoutParams pager_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, viewHeight);
        pager_params.addRule(RelativeLayout.BELOW, radioGroup.getId());
        viewPager.setLayoutParams(pager_params);

        ViewPagerAdapter adapter = new ViewPagerAdapter();
        viewPager.setAdapter(adapter);
        radioGroup.setOnCheckedChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        detemineButton.setOnClickListener(this);
        et_start_time.setOnClickListener(this);
        et_end_time.setOnClickListener(this);
        // All four pickers report to this activity. onDateChanged then chooses what to update by
        // pos, not by which picker changed.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), this);
        weekDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), this);
        monthDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), this);
        yearDatePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), this);

        // Today's values have no zero padding, so month 3 day 5 appear as 3 and 5. The day branch
        // of onClick reformats them to yyyy-MM-dd.
        currentYear = Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        currentMonth = Integer.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        currentDay = Integer.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        selectedTime = currentYear + "-" + currentMonth + "-" + currentDay;
    }


    /**
     * 根据日期初始化周信息列表
     */

    private void initWeek() {
        Calendar calendar = Calendar.getInstance();
        // This is 52 or 53 for weekYear and sets how many "第N周" labels the wheel shows.
        int yearNum = getWeekNumByYear(weekYear);
        List<String> list = new ArrayList<>();
        for (int i = 0; i < (yearNum); i++) {
            list.add("第" + (i + 1) + "周");
        }
        // The preselected index is today's week number, applied to weekYear. setItems takes it
        // zero-based, hence the minus one.
        int weekIndex = calWeek();
        wheelView.setItems(list, (weekIndex - 1));
        startTime = getYearWeekFirstDay(weekYear, weekIndex);
        endTime = getYearWeekEndDay(weekYear, weekIndex);

        curTimeTv.setText("当前选择：第" + weekIndex + "周" + "(" + startTime + "-" + endTime + ")");
    }

    /**
     * 计算今天是本年的第几周，星期一为一周的第一天
     */
    private int calWeek() {
        Calendar calendar = Calendar.getInstance();
        //第一天就是星期一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // With Monday first and seven minimal days, week 1 is the first full Monday–Sunday week.
        // January days before it count as the last week, 52 or 53, of the previous year. For
        // example, if January 1 is a Wednesday, January 1 to 5 report week 52 or 53, and the check
        // below returns 1 for them.
        calendar.setMinimalDaysInFirstWeek(7);
        calendar.setTime(new Date());
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        if (calendar.get(Calendar.MONTH) == Calendar.JANUARY && week >= 52) {
            return 1;
        }
        return week;
    }

    /**
     * 获取指定年份共有多少周
     *
     * @return 53 或 52
     */
    public static int getWeekNumByYear(final int year) {
        // Years outside 1900 to 9999 throw. This also keeps the four-character year prefix
        // compared below valid.
        if (year < 1900 || year > 9999) {
            throw new NullPointerException("年度必须大于等于1900年小于等于9999年");
        }
        // This asks for the Monday of week 53. If that Monday falls in the next year, the string's
        // first four characters differ from year and the year has 52 weeks; otherwise it has 53.
        String yearWeekEndDay = getYearWeekFirstDay(year, 53);
        String substring = yearWeekEndDay.substring(0, 4);
        if (!substring.equals(year + "")) {
            return 52;
        }
        return 53;
    }

    public static String getYearWeekEndDay(final int year, final int week) {
        if (year < 1900 || year > 9999) {
            throw new NullPointerException("年度必须大于等于1900年小于等于9999年");
        }
        // With Monday as the first day, Sunday ends the week, so this date is six days after
        // getYearWeekFirstDay for the same arguments. A week past the year's last one rolls into
        // the next year, as the lenient Calendar allows.
        Calendar calendar = Calendar.getInstance();
        //第一天就是星期一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        calendar.setMinimalDaysInFirstWeek(7);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        return new SimpleDateFormat("yyyy.MM.dd").format(calendar.getTime());
    }

    /**
     * This returns the Monday of the given week in "yyyy.MM.dd", the pattern onClick later parses
     * back.
     */
    public static String getYearWeekFirstDay(final int year, final int week) {
        if (year < 1900 || year > 9999) {
            throw new NullPointerException("年度必须大于等于1900年小于等于9999年");
        }
        Calendar calendar = Calendar.getInstance();
        //第一天就是星期一
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(7);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.WEEK_OF_YEAR, week);
        return new SimpleDateFormat("yyyy.MM.dd").format(calendar.getTime());


    }


    public class ViewPagerAdapter extends PagerAdapter {


        @Override
        public int getCount() {
            // Five pages in the same order as the radio buttons and pos values.
            return 5;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Each page is one of the views inflated once in init. destroyItem detaches it and
            // this re-attaches the same view, so picker state survives paging.
            View view = null;
            if (position == 0) {
                view = dayPickerView;
            } else if (position == 1) {
                view = weekPickerView;
            } else if (position == 2) {
                view = monthPickerView;
            } else if (position == 3) {
                view = yearPickerView;
            } else if (position == 4) {
                view = zidingyi_picker_layout;
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the view itself, as returned by instantiateItem.
            return view == object;
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }


    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            pos = 0;
            // Checking the radio button fires onCheckedChanged, which asks for the page already
            // shown, so the two listeners do not keep triggering each other.
            radioGroup.check(dayRb.getId());
            curTimeTv.setVisibility(View.INVISIBLE);
            // Every page switch sets selectedTime from that page's picker at that page's
            // granularity, dropping a date picked on another page.
            selectedTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
        } else if (position == 1) {
            pos = 1;
            radioGroup.check(weekRb.getId());
            curTimeTv.setVisibility(View.VISIBLE);
            // Returning to the week page rebuilds the wheel for weekYear and resets the choice to
            // the current week index.
            initWeek();
        } else if (position == 2) {
            pos = 2;
            radioGroup.check(monthRb.getId());
            curTimeTv.setVisibility(View.INVISIBLE);

            selectedTime = monthDatePicker.getYear() + "-" + (monthDatePicker.getMonth() + 1);
        } else if (position == 3) {
            pos = 3;
            radioGroup.check(yearRb.getId());
            curTimeTv.setVisibility(View.INVISIBLE);
            selectedTime = yearDatePicker.getYear() + "";
        } else if (position == 4) {
            pos = 4;
            radioGroup.check(zidingyi_rb.getId());
            // selectedTime is left alone here; confirm builds it from the two text fields.
            curTimeTv.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio button maps to its page index. Moving the pager then fires onPageSelected,
        // which updates pos.
        if (checkedId == dayRb.getId()) {
            viewPager.setCurrentItem(0);
        } else if (checkedId == weekRb.getId()) {
            viewPager.setCurrentItem(1);
        } else if (checkedId == monthRb.getId()) {
            viewPager.setCurrentItem(2);
        } else if (checkedId == yearRb.getId()) {
            viewPager.setCurrentItem(3);
        } else if (checkedId == zidingyi_rb.getId()) {
            viewPager.setCurrentItem(4);
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {

        // Every picker's change is read at the level of the active page, so the same callback
        // yields a day, a year for the week list, a month or a year.
        if (pos == 0) {
            curTimeTv.setVisibility(View.INVISIBLE);
            selectedTime = year + "-" + (month + 1) + "-" + day;
        } else if (pos == 1) {
            // On the week page only the year matters. Changing it rebuilds the week list for the
            // new year.
            weekYear = year;
            getWeekNumByYear(weekYear);//获取当前年周数
            curTimeTv.setVisibility(View.VISIBLE);
            initWeek();
        } else if (pos == 2) {
            curTimeTv.setVisibility(View.INVISIBLE);
            selectedTime = year + "-" + (month + 1);
        } else if (pos == 3) {
            curTimeTv.setVisibility(View.INVISIBLE);
            selectedTime = year + "";
        } else if (pos == 4) {
            curTimeTv.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_start_time:
                // The callback's string keeps only the text before the first space, so a "date
                // time" value keeps just the date.
                DateUtils.getselecttimetntershop(this, new SelectSuccess() {
                    @Override
                    public void onsuccess(String date) {
                        DateSelectActivity.this.et_start_time.setText(date.split(" ")[0]);
                    }
                });
                break;
            case R.id.et_end_time:
                DateUtils.getselecttimetntershop(this, new SelectSuccess() {
                    @Override
                    public void onsuccess(String date) {
                        DateSelectActivity.this.et_end_time.setText(date.split(" ")[0]);
                    }
                });
                break;
            case R.id.detemine_button:
                //设置当前时间
                if (pos == 0) {
                    timeType = "1";
                    // Reformatting pads month and day, turning 3 and 5 into 03 and 05.
                    selectedTime = StringToDate(selectedTime, "yyyy-MM-dd", "yyyy-MM-dd");
                } else if (pos == 1) {
                    timeType = "4";
                    // The stored Monday and Sunday are turned from dotted form into a dashed
                    // start~end range.
                    selectedTime = StringToDate(startTime, "yyyy.MM.dd", "yyyy-MM-dd") + "~" + StringToDate(endTime, "yyyy.MM.dd", "yyyy-MM-dd");
                    selectedMonth = StringToDate(startTime, "yyyy.MM.dd", "yyyy年MM月");
                } else if (pos == 2) {
                    timeType = "3";
                    selectedTime = StringToDate(selectedTime, "yyyy-MM", "yyyy-MM");
                } else if (pos == 3) {
                    // For the year page, selectedTime is already just the year and is posted as
                    // is.
                    timeType = "2";
                } else if (pos == 4) {
                    timeType = "5";
                    String start = et_start_time.getText().toString();
                    String end = et_end_time.getText().toString();
                    // If either field is empty, a toast is shown and the method returns without
                    // posting or closing.
                    if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
                        ToastUtils.showToast(this, "请选择日期");
                        return;
                    }
                    // The custom range is joined exactly as the fields show it, without
                    // reformatting.
                    selectedTime = start + "~" + end;

                }

                // Both event classes carry the same type and time; userType only decides which one
                // is posted.
                if (userType.equals("1")) {
                    SelectData selectData = new SelectData();
                    selectData.setType(timeType);
                    selectData.setTime(selectedTime);
                    EventBus.getDefault().post(selectData);

                } else {
                    SelectDatatwo selectData = new SelectDatatwo();
                    selectData.setType(timeType);
                    selectData.setTime(selectedTime);
                    EventBus.getDefault().post(selectData);
                }

                finish();
                break;
            case R.id.iv_cancel:
                finish();
                break;
        }
    }


    public interface MyOnDateSetListener {
        void onDateSet(String y, String m, String d, String timeMsg);
    }

    public void setMyOnDateSetListener(MyOnDateSetListener myOnDateSetListener) {
        this.myOnDateSetListener = myOnDateSetListener;
    }

    /**
     * This parses time with the first pattern and formats the result with the second. For example,
     * a "yyyy.MM.dd" Monday formatted as "yyyy年MM月" becomes its year and month. On a
     * ParseException the stack trace is printed and date stays null when it reaches format.
     */
    private String StringToDate(String time, String YmdHms, String data) {
        Date date = null;
        SimpleDateFormat sdf_time = new SimpleDateFormat(YmdHms);
        try {
            date = sdf_time.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new SimpleDateFormat(data).format(date);
    }
}
