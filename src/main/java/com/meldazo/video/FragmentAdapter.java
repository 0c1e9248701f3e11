/*
 * Pager adapter that serves fragments from a given list, with optional tab titles looked up by the
 * same index.
 */
package com.meldazo.video;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentAdapter  extends FragmentStatePagerAdapter {
    private List<Fragment> mFragmentList;
    private List<String> titles;
    public FragmentAdapter(FragmentManager fm, List<Fragment> list,List<String> titles) {
        super(fm);
        this.mFragmentList = list;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of failing.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles the PagerAdapter default, null, is used; with titles the list must be at
        // least as long as the fragment list.
        if (titles==null) return super.getPageTitle(position);
        return titles.get(position);
    }

    // 不销毁页面
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
