/*
 * Supplies a ViewPager with fragments and optional tab titles through FragmentStatePagerAdapter,
 * and lets callers swap the fragment list, rename a tab, or push customer data into the fragments
 * the manager holds. Replacing the list first removes the old fragments from the given
 * FragmentManager, then notifies the adapter.
 */
package com.meldazo.mendian.activity.base

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.meldazo.mendian.activity.wode.bean.RobCustomerBean
import com.meldazo.mendian.view.fragment.BlankFragment

class BaseFragmentAdapter : FragmentStatePagerAdapter {

    private var fragmentList: MutableList<out Fragment> = ArrayList()
    private var mTitles: MutableList<String>? = null

    /**
     * Without titles, getPageTitle returns an empty string for every page.
     */
    constructor(fm: FragmentManager, fragmentList: List<Fragment>) : super(fm) {
        this.fragmentList = fragmentList as MutableList<out Fragment>
    }

    /**
     * At this point the property initializer has already set an empty list, so the removal
     * transaction in setFragments has nothing to remove.
     */
    constructor(fm: FragmentManager, fragmentList: List<Fragment>, mTitles: List<String>) : super(fm) {
        this.mTitles = mTitles as MutableList<String>
        setFragments(fm, fragmentList, mTitles)
    }

    override fun getCount(): Int {
        return fragmentList!!.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList!![position]
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (mTitles != null) mTitles!![position] else ""
    }


    @SuppressLint("CommitTransaction")
    fun setFragments(fm: FragmentManager, fragments: List<Fragment>, mTitles: List<String>) {
        this.mTitles = mTitles as MutableList<String>
        // Drop the previously attached fragments before swapping in the new list
        if (this.fragmentList != null) {
            // executePendingTransactions applies these removals synchronously, before the new list
            // is installed and notifyDataSetChanged runs.
            val transaction = fm.beginTransaction()
            for (f in fragmentList!!) {

                transaction?.remove(f)
            }
            transaction?.commitAllowingStateLoss()
            fm.executePendingTransactions()
        }

        this.fragmentList = fragments as MutableList<out Fragment>
        notifyDataSetChanged()
    }


    /**
     * Out-of-range positions are ignored: with three titles, position 3 returns without change.
     */
    fun setPageTitle(position: Int, title: String) {
        if (position < 0 || position >= mTitles!!.size) {
            return
        }
        (mTitles as MutableList<String>).set(position, title)
        notifyDataSetChanged()
    }

    /**
     * Pairs the manager's fragments with data items by index, so fragment 0 gets list[0] and
     * fragment 1 gets list[1]. Every fragment there must be a BlankFragment, and the list needs at
     * least as many items as the manager has fragments.
     */
    fun upData(fm: FragmentManager, list: List<RobCustomerBean.ResultBean.DataBean>) {

        val list1 = fm.fragments
        var i = 0
        val size = list1.size

        while (i < size) {
            val fragment: BlankFragment = list1[i] as BlankFragment
            fragment.upDateFragmentData(list[i])
            i++
        }

    }


}
