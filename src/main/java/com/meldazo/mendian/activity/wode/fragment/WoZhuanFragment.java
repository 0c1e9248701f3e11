/*
 * Hosts a two-tab pager: "已成交" shows WoYichengjiaoFragment and "未成交" shows WoNochengjiaoFragment.
 * initData creates both children into items, styles the tab titles so the selected one is bold,
 * and on each page change calls that page's sendMessage, which starts the child's lazy first load.
 * The inner adapter reads titles and fragments from items. instantiateItem writes back the
 * instance the fragment manager really uses, so later lookups reach the child on screen.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 *
 * 我带结界  顶部tab页切换
 */
@SuppressLint("ValidFragment")
public class WoZhuanFragment extends BaseFragment {
    /**
     * Static, shared by every instance of this class, and only written by the serial constructor.
     */
    private static int mSerial;
    private TabLayout mWoTablayout;
    private ViewPager mWoViewpager;
    private int mTabPos =0;
    private Handler handler = new Handler (){
        @Override
        public void handleMessage( Message msg) {

        }
    };
    /**
     * Passed to each child's constructor as its serial; a child whose tab position is also 0 loads
     * as soon as its view is created.
     */
    private int curTab = 0;
    private WoYichengjiaoFragment woYichengjiaoFragment;
    private WoNochengjiaoFragment woNochengjiaoFragment;
    /**
     * Title and fragment for each page, indexed by pager position; the order sets the tab order
     * and the casts in onPageSelected.
     */
    private ArrayList<Pair<String, Fragment>> items;

    public WoZhuanFragment() {
    }

    public WoZhuanFragment(int serial) {

        mSerial = serial;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wozhuan, null, false);

        initView(view);
        initData();

        return view;
    }
    /**
     * Has to run after initView, since it uses both views; the listeners are added before
     * setAdapter and setupWithViewPager.
     */
    private void initData() {
        items = new ArrayList<>();
        woYichengjiaoFragment = new WoYichengjiaoFragment(curTab);
        woYichengjiaoFragment.setTabPos(0);
        items.add(new Pair<>("已成交", woYichengjiaoFragment));

        woNochengjiaoFragment = new WoNochengjiaoFragment(curTab);
        woNochengjiaoFragment.setTabPos(1);
        items.add(new Pair<>("未成交", woNochengjiaoFragment));

        mWoTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected( TabLayout.Tab tab) {
                // Tabs use a custom text layout so the typeface of android.R.id.text1 can be
                // changed; it is inflated once, on the first select or unselect of that tab.
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }

                View v = tab.getCustomView();
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                // Takes the tab layout's color state list, so the shown color follows the tab's
                // selected state.
                tv.setTextColor(mWoTablayout.getTabTextColors());
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected( TabLayout.Tab tab) {
                if (null == tab.getCustomView()) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }

                View v = tab.getCustomView();
                TextView tv = (TextView) v.findViewById(android.R.id.text1);
                // Only the typeface is reset; the color list set on select already follows
                // selection.
                tv.setTypeface(Typeface.DEFAULT);

            }

            @Override
            public void onTabReselected( TabLayout.Tab tab) {

            }
        });
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        mWoViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the closed-deal child and any other position the open-deal child,
                // matching the order of items; each child loads only on its first message, so
                // coming back to a tab does not reload it.
                if (position==0){
                    WoYichengjiaoFragment yichengjiaoFragment = (WoYichengjiaoFragment) pagerAdapter.getItem(position);
                    yichengjiaoFragment.sendMessage();
                }else{
                    WoNochengjiaoFragment nochengjiaoFragment = (WoNochengjiaoFragment) pagerAdapter.getItem(position);
                    nochengjiaoFragment.sendMessage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mWoViewpager.setAdapter(pagerAdapter);


        // Rebuilds the tabs from the adapter's page titles and keeps tab taps and swipes in step.
        mWoTablayout.setupWithViewPager(mWoViewpager);
    }

    private void initView(View view) {
        mWoTablayout = (TabLayout) view.findViewById(R.id.wo_tablayout);
        mWoViewpager = (ViewPager) view.findViewById(R.id.wo_viewpager);
    }
    public void sendMessage(){
        handler.obtainMessage().sendToTarget();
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
            // FragmentPagerAdapter can return a fragment the fragment manager already holds, such
            // as one restored after recreation, without calling getItem. Storing it keeps getItem
            // returning the shown instance, so the sendMessage in onPageSelected reaches it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            items.set(position, new Pair<>(items.get(position).first, fragment));
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from items, "已成交" for position 0 and "未成交" for position 1.
            return items.get(position).first;
        }
    }



    public void setTabPos(int serial) {
        mTabPos =serial;
    }
}
