/*
 * Hosts two tabs, closed and not-closed reports, each backed by a fragment in a ViewPager linked
 * to a TabLayout. initData fills items with title and fragment pairs, and MyPagerAdapter serves
 * both pages and titles from that list, so items must be filled before the adapter is set.
 * Switching pages calls sendMessage on the shown fragment to start its one-time first load, and
 * the tab listener bolds the selected tab's label. The back button finishes the activity.
 */
package com.meldazo.mendian.activity.wode;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ReportRewardActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIvSearch;
    private TabLayout mTablayout;
    private ViewPager mViewpager;
    /**
     * Passed to both fragment constructors as the tab that should load when its view is first
     * created; it is 0, the first tab.
     */
    private int curTab=0;
    private ReportTranscationFragment reportTranscationFragment;
    private ReportNoTranscationFragment reportNoTranscationFragment;
    private ArrayList<Pair<String, Fragment>> items;
    private Button mIvBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_reward);
        // initView must run first because initData uses mTablayout and mViewpager.
        initView();
        initData();
    }
    //页签
    private void initData() {
        items = new ArrayList<>();
        //已经成交
        reportTranscationFragment = new ReportTranscationFragment(curTab);
        reportTranscationFragment.setTabPos(0);
        items.add(new Pair<>("已成交", reportTranscationFragment));
        //未成交
        reportNoTranscationFragment = new ReportNoTranscationFragment(curTab);
        // Tab 1 differs from curTab 0, so this fragment does not load on view creation and relies
        // on onPageSelected below.
        reportNoTranscationFragment.setTabPos(1);
        items.add(new Pair<>("未成交", reportNoTranscationFragment));

        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom layout is set on first use so its android.R.id.text1 view can be
                // restyled; both callbacks do this because either may be the first to see a tab.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView mTablayoutText = (TextView) (tab.getCustomView().findViewById(android.R.id.text1));
                mTablayoutText.setTextColor(mTablayout.getTabTextColors());
                mTablayoutText.setTypeface(Typeface.DEFAULT_BOLD);
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView mTablayoutText = (TextView) (tab.getCustomView().findViewById(android.R.id.text1));
                mTablayoutText.setTypeface(Typeface.DEFAULT);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Final so the page listener below can reach it.
        final MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int position) {
                // With two pages, any position other than 0 is the not-closed tab.
                if (position == 0) {
                    // instantiateItem hands back the fragment the pager actually shows, so the load
                    // is triggered on that same object.
                    ReportTranscationFragment item = (ReportTranscationFragment) pagerAdapter.instantiateItem(mViewpager, position);
                    item.sendMessage();
                } else {
                    ReportNoTranscationFragment item = (ReportNoTranscationFragment) pagerAdapter.instantiateItem(mViewpager, position);
                    item.sendMessage();
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The page listener is already attached when the adapter is set; setupWithViewPager then
        // builds the tabs from getPageTitle.
        mViewpager.setAdapter(pagerAdapter);
        mTablayout.setupWithViewPager(mViewpager);
    }

    private void initView() {
        mTablayout = findViewById(R.id.tablayout);
        mViewpager =  findViewById(R.id.viewpager);
        mIvBack = findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);

        mIvSearch = (ImageView) findViewById(R.id.iv_search);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public int getCount() {
            // Page count follows items, which holds two entries after initData.
            return items.size();
        }
        @Override
        public Fragment getItem(int position) {
            return items .get(position).second;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return items .get(position).first;
        }
    }
    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener.
        switch (v.getId()){
            case R.id.iv_back://返回
                finish();
                break;
        }
    }
}
