/*
 * Hosts the two-tab pager for referrals: "已成交" holds ZhuanjieYichengjiaoFragment and "未成交" holds
 * ZhuanjieNochengjiaoFragment. initData fills items with both children, makes the selected tab
 * title bold, and calls the selected page's sendMessage, which triggers that child's deferred
 * first load. The inner adapter serves titles and fragments from items. It also swaps in whatever
 * instance the fragment manager hands back, so casts and calls in onPageSelected hit the child
 * being displayed.
 */
package com.meldazo.mendian.activity.wode.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * 转介绍  顶部tab页切换
 */
@SuppressLint("ValidFragment")
public class ZhuanjieFragment extends BaseFragment {
    /**
     * Static and shared across instances; only the serial constructor assigns it.
     */
    private static int mSerial;
    private TabLayout mZhuanTablayout;
    private ViewPager mZhuanViewpager;
    private View view;
    private int mTabPos = 0;
    private Handler handler = new Handler () {
        @Override
        public void handleMessage( Message msg) {

        }
    };
    /**
     * Given to both children as their serial; the child with tab position 0 then matches it and
     * loads when its view is created.
     */
    private int curTab = 0;
    private ZhuanjieYichengjiaoFragment zhuanjieYichengjiaoFragment;
    private ZhuanjieNochengjiaoFragment zhuanjieNochengjiaoFragment;
    /**
     * Per-page title and fragment in pager order; index 0 and 1 have to stay in step with the
     * casts in onPageSelected.
     */
    private ArrayList<Pair<String, Fragment>> items;


    public ZhuanjieFragment() {
    }

    public ZhuanjieFragment(int serial) {

        mSerial = serial;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhuanjie, null, false);

        initView(view);
        initData();
        return view;
    }

    /**
     * Uses both views, so initView must have run first; both listeners are registered before the
     * adapter is attached.
     */
    private void initData() {
        items = new ArrayList<>();
        zhuanjieYichengjiaoFragment = new ZhuanjieYichengjiaoFragment(curTab);
        zhuanjieYichengjiaoFragment.setTabPos(0);
        items.add(new Pair<>("已成交", zhuanjieYichengjiaoFragment));

        zhuanjieNochengjiaoFragment = new ZhuanjieNochengjiaoFragment(curTab);
        zhuanjieNochengjiaoFragment.setTabPos(1);
        items.add(new Pair<>("未成交", zhuanjieNochengjiaoFragment));
        mZhuanTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected( TabLayout.Tab tab) {
                // The custom text layout is set the first time a tab is selected or unselected,
                // giving access to android.R.id.text1 for the bold change.
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }

                View v = tab.getCustomView();
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                // Uses the tab layout's color state list rather than a fixed color, so the text
                // color tracks selection.
                tv.setTextColor(mZhuanTablayout.getTabTextColors());
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected( TabLayout.Tab tab) {
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }

                View v = tab.getCustomView();
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                // Unselect only restores the normal typeface; the color list already reflects the
                // state.
                tv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected( TabLayout.Tab tab) {
            }
        });

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        mZhuanViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int i, float v, int i1) {
            }

            @Override
            public void onPageSelected( int position) {
                // Position 0 maps to the closed-deal child and every other position to the open
                // one; a child only loads on its first sendMessage, so later visits keep its list.
                if (position == 0) {
                    ZhuanjieYichengjiaoFragment zhuanjieYichengjiaoFragment = (ZhuanjieYichengjiaoFragment) pagerAdapter.getItem(position);
                    zhuanjieYichengjiaoFragment.sendMessage();
                } else {
                    ZhuanjieNochengjiaoFragment zhuanjieNochengjiaoFragment = (ZhuanjieNochengjiaoFragment) pagerAdapter.getItem(position);
                    zhuanjieNochengjiaoFragment.sendMessage();
                }
            }

            @Override
            public void onPageScrollStateChanged( int i) {
            }
        });

        mZhuanViewpager.setAdapter(pagerAdapter);
        mZhuanTablayout.setupWithViewPager(mZhuanViewpager);//绑定到一起， 就是做到点击和滑动都能切换viewpager
    }

    public void sendMessage() {
        handler.obtainMessage().sendToTarget();
    }

    private void initView(View view) {
        mZhuanTablayout = (TabLayout) view.findViewById(R.id.zhuan_tablayout);
        mZhuanViewpager = (ViewPager) view.findViewById(R.id.zhuan_viewpager);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            return items.get(position).second;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may reuse a fragment the fragment manager already holds instead of
            // calling getItem, e.g. after recreation; writing it into items keeps getItem and
            // onPageSelected pointed at that instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            items.set(position, new Pair<>(items.get(position).first, fragment));
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read from items, so the tabs built by setupWithViewPager show "已成交" and
            // "未成交".
            return items.get(position).first;
        }
    }

    public void setTabPos(int serial) {
        mTabPos = serial;
    }

}
