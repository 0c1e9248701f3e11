/*
 * Feeds a ViewPager a fixed fragment list with optional, editable tab titles, falling back to the
 * superclass title when no title exists for a position.
 */
package com.meldazo.mendian.activity.base.baseKon

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class AdapterTopPager(fm: FragmentManager, fragmentLists: List<Fragment>, private val titles: MutableList<String>?) : FragmentStatePagerAdapter(fm) {
    private val fragmentLists: List<Fragment>

    override fun getCount(): Int {
        return fragmentLists.size
    }

    override fun getItem(position: Int): Fragment {
            return fragmentLists[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The titles list may be shorter than the fragment list, and positions past its end get
        // the default title.
        return if (titles != null && position < titles!!.size) {
            titles[position]
        } else {
            super.getPageTitle(position)
        }
    }

    init {
        this.fragmentLists = fragmentLists
    }

    /**
     * Ignores positions outside the titles list, then notifies the adapter so the tabs reread the
     * changed title.
     */
    fun setPageTitle(position: Int, title: String) {
        if (position < 0 || position >= titles!!.size) {
            return
        }
        titles!![position] = title
        notifyDataSetChanged()
    }

}
