/*
 * Shows one EnterShopNewFragment inside fl_container: onCreate looks it up by the "discovery" tag,
 * and creates and adds it only when the fragment manager holds none.
 */
package com.meldazo.mendian.view.fragment.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldazo.mendian.R
import com.meldazo.mendian.view.fragment.EnterShopNewFragment

class KontlinTestActivity : AppCompatActivity() {
    private var mDiscoveryFragment: EnterShopNewFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kontlin_test)
        // After the activity is recreated, the restored fragment is found here, so a duplicate is
        // never added.
        mDiscoveryFragment = supportFragmentManager.findFragmentByTag("discovery") as? EnterShopNewFragment
        val transaction = supportFragmentManager.beginTransaction()
        if (mDiscoveryFragment == null) {
            mDiscoveryFragment = EnterShopNewFragment.getInstance("标题")
            transaction.add(R.id.fl_container, mDiscoveryFragment!!,"discovery")
        }
        transaction.commitAllowingStateLoss()
    }

}
