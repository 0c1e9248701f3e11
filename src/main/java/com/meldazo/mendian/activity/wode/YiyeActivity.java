/*
 * Builds a two-page screen that binds a TabLayout to a NoScrollViewPager, with a dismissible hint
 * panel and a button that opens ReferRecommendListActivity. The two pages are fragments created in
 * initData and kept as (title, fragment) pairs in items, which the inner adapter reads for its
 * page count, titles and pages. The hint panel's visibility comes from the KEY_REFER_CODE
 * preference, and dismissing the panel writes "1" so it stays hidden on later launches. Views must
 * be looked up before initData runs, because it attaches listeners and the adapter to mTablayout
 * and mViewpager.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.fragment.WoZhuanFragment;
import com.meldazo.mendian.activity.wode.fragment.ZhuanjieFragment;
import com.meldazo.mendian.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class YiyeActivity extends BaseActivity implements View.OnClickListener {
    private Button mIvBack;
    private TabLayout mTablayout;
    private NoScrollViewPager mViewpager;
    private Button btn_refer;
    private TextView tv_know;
    private LinearLayout ll_know;
    private String refer_code;
    private WoZhuanFragment woZhuanFragment;
    private ZhuanjieFragment zhuanjieFragment;
    /**
     * Ordered (title, fragment) pairs; index 0 must hold the ZhuanjieFragment and index 1 the
     * WoZhuanFragment, because onPageSelected casts by position.
     */
    private ArrayList<Pair<String, Fragment>> items;
    /**
     * Passed to both fragment constructors; nothing shown here changes it from 0.
     */
    private int curTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yiye);
        initView();
        refer_code = (String) SPUtils.getSp(this, FHConfig.KEY_REFER_CODE, "");
        initView();
        // Any stored value other than "1" shows the panel, for example "" or "0"; only "1" hides
        // it.
        if (TextUtils.isEmpty(refer_code) || !refer_code.equals("1")) {
            ll_know.setVisibility(View.VISIBLE);
        } else {
            ll_know.setVisibility(View.GONE);
        }
        initData();
    }

    /**
     * items is filled before setAdapter because the adapter's getCount reads items.size() as soon
     * as it is attached.
     */
    private void initData() {
        items = new ArrayList<>();
        zhuanjieFragment = new ZhuanjieFragment(curTab);
        zhuanjieFragment.setTabPos(0);
        items.add(new Pair<String, Fragment>("转介进店", zhuanjieFragment));
        woZhuanFragment = new WoZhuanFragment(curTab);
        woZhuanFragment.setTabPos(1);
        items.add(new Pair<String, Fragment>("我的转介", woZhuanFragment));
        // The selected tab's text is bold and the others are normal weight; a tab with no custom
        // view gets custom_tab_layout_text inflated first, so findViewById on android.R.id.text1
        // has a view to search.
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView txt = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                txt.setTextColor(mTablayout.getTabTextColors());
                txt.setTypeface(Typeface.DEFAULT_BOLD);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView txt = tab.getCustomView().findViewById(android.R.id.text1);
                txt.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        final MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int pos) {
                if (pos == 0) {
                    ZhuanjieFragment fragment = (ZhuanjieFragment) adapter.getItem(pos);
                    fragment.sendMessage();
                } else {
                    WoZhuanFragment fragment = (WoZhuanFragment) adapter.getItem(pos);
                    fragment.sendMessage();

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // setupWithViewPager must come after setAdapter, since it builds the tabs from the
        // adapter's count and getPageTitle.
        mViewpager.setAdapter(adapter);
        mTablayout.setupWithViewPager(mViewpager);
    }

    /**
     * Adapter that serves pages and titles straight from the outer items list.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int i) {
            return items.get(i).second;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a state restore, FragmentManager can hand back an existing fragment instead of
            // calling getItem; writing that instance back into items keeps later getItem calls
            // pointing at the live fragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            items.set(position, new Pair<String, Fragment>(items.get(position).first, fragment));
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return items.get(position).first;
        }
    }

    /**
     * Called twice in onCreate; each call looks up the same views again and sets the same
     * listeners.
     */
    private void initView() {
        mIvBack = (Button) findViewById(R.id.iv_back);
        mIvBack.setOnClickListener(this);
        mTablayout = (TabLayout) findViewById(R.id.tablayout);
        mViewpager = (NoScrollViewPager) findViewById(R.id.viewpager);
        btn_refer = (Button) findViewById(R.id.btn_refer);
        btn_refer.setOnClickListener(this);
        tv_know = (TextView) findViewById(R.id.tv_know);
        ll_know = (LinearLayout) findViewById(R.id.ll_know);
        tv_know.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_know:
                ll_know.setVisibility(View.GONE);
                // Persisting "1" makes the check in onCreate hide the panel on the next launch.
                SPUtils.setSP(this, FHConfig.KEY_REFER_CODE, "1");
                break;
            case R.id.btn_refer:
                Intent intent = new Intent(this, ReferRecommendListActivity.class);
                startActivity(intent);
                break;

        }
    }
}
