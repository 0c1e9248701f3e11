/*
 * Shows customer orders in five tabs, with one RobCusFragment per tab in a ViewPager. Each
 * fragment is created with its tab index minus one, so the tabs receive -1 through 3. setScroll
 * adds and titles tabs on mTab, and setupWithViewPager then binds the tabs to the pager, whose
 * FragmentAdapter also gets the same titles.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.fragment.RobCusFragment;
import com.meldazo.mendian.adpter.marking.FragmentAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 抢单页面
 */
public class RobCustomerActivity extends BaseActivity {


    /**
     * Order matters: the position of a title decides the argument its fragment gets, so "全部" at
     * index 0 maps to -1.
     */
    String[] tabTitles = {"全部", "待抢单", "待完善", "待成交", "已成交"};
    private TabLayout mTab;
    private ViewPager mOrders;

    private void initView() {
        Button exit = findViewById(R.id.retrieve_back);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTab = findViewById(R.id.tab);
        mOrders = findViewById(R.id.vp_orders);

        List<Fragment> fragments = new ArrayList<>();
        // Has to run after mTab is looked up, since it adds tabs to it directly.
        setScroll();
        for (int i = 0; i < tabTitles.length; i++) {
            // For example, i = 2 ("待完善") creates the fragment with 1.
            fragments.add(RobCusFragment.Companion.getInstance((i - 1)));
        }
        mOrders.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, tabTitles));
        mTab.setupWithViewPager(mOrders);
    }

    private void setScroll() {
        // 添加tab选项卡
        for (int i = 0; i < tabTitles.length; i++) {
            mTab.addTab(mTab.newTab());
        }
        // 设置选项卡标题
        for (int i = 0; i < tabTitles.length; i++) {
            mTab.getTabAt(i).setText(tabTitles[i]);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rob_customer);

        initView();
    }
}
