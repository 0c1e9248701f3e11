/*
 * Pager adapter over a fixed list of fragments and their matching titles; because destroyItem does
 * nothing, every page that has been created stays alive.
 */
package com.billy.cc.demo.component.a;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragmentList;
    private String[] titles;


    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] title) {
        super(fm);
        this.mFragmentList = fragments;
        this.titles = title;

    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return mFragmentList==null?0:mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }



    @Override
    public CharSequence getPageTitle(int position) {
        if (titles==null) return super.getPageTitle(position);
        // titles must have at least as many entries as the fragment list, or this index goes out
        // of bounds.
        return titles[position];
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不调用父类实现，页面不被销毁
    }


}
