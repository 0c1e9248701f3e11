/*
 * Supplies the order screen's ViewPager with fragments from a list held in the adapter, and lets
 * callers replace that list. Both replacement methods first remove every current fragment from the
 * FragmentManager in one transaction and run it at once, then change the list and call
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, the pager then drops all
 * its pages and builds new ones from the new list.
 */
package com.meldazo.mendian.adpter.Order;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * Describe：订单页面viewpager的adapter
 */
public class OrderViewPagerAdapter extends FragmentPagerAdapter {

    //  用来存放fragment，可通过appendList或setFragments替换
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Kept so the replacement methods can open their own transactions on the same manager the
     * superclass was given.
     */
    private final FragmentManager fm;
    public OrderViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fm = fm;
    }
    public OrderViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments;

    }


    @Override
    public Fragment getItem(int position) {
        // Reads the current list, so after a replacement the same position can yield a different
        // fragment.
        return fragments.get(position);
    }




    public void appendList(ArrayList<Fragment> datas) {
        final FragmentTransaction ft = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.remove(fragment);
        }
        ft.commit();
        // Runs the removal at once, so the old fragments are detached before the list changes and
        // the pager rebuilds.
        fm.executePendingTransactions();
        fragments.clear();
        // The list was just cleared, so containsAll is true only when datas is empty; for a
        // non-empty datas its items are copied into the adapter's own list.
        if (!fragments.containsAll(datas)){
            if (datas.size() > 0){
                fragments.addAll(datas);
            }
        }
        notifyDataSetChanged();
    }

    // 数据变化时让所有页面重新创建
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A position at or past the list size is wrapped with modulo; with 3 fragments, position 4
        // loads fragment 1.
        return super.instantiateItem(container, fragments.size() <= position ? (position % fragments.size()) : position);
    }

    @Override
    public int getCount() {

        return fragments.size();
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        // The list is null only if a caller passed null to the constructor or to an earlier
        // setFragments call.
        if (this.fragments != null) {
            final FragmentTransaction ft = fm.beginTransaction();
            for (Fragment fragment : this.fragments) {
                ft.remove(fragment);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        // Unlike appendList, this keeps the caller's list object itself, so later changes to that
        // list reach the pager.
        this.fragments = fragments;
        notifyDataSetChanged();
    }

}
