/*
 * Hands a pager a fixed list of page fragments and their tab titles, both looked up by position,
 * with the page count taken from the fragment list.
 */
package com.meldazo.mendian.adpter.marking;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a tabbed pager, each with its tab title.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private final String[] mTitles;

    /**
     * Both lists are kept by reference, not copied; titles needs at least as many entries as
     * fragments, because getPageTitle indexes it with the same positions, 0 up to getCount() - 1.
     */
    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
