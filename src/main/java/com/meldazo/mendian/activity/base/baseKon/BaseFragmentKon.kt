package com.meldazo.mendian.activity.base.baseKon

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Base of the Kotlin tab fragments: inflates getLayoutId(), calls initView() once the view exists,
 * and lazyLoad() once per view the first time the fragment is both created and visible.
 */
abstract class BaseFragmentKon : Fragment() {
    private var isViewPrepared = false
    private var hasLoaded = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun lazyLoad()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewPrepared = true
        hasLoaded = false
        initView()
        lazyLoadIfPrepared()
    }

    @Suppress("DEPRECATION")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            lazyLoadIfPrepared()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewPrepared = false
    }

    @Suppress("DEPRECATION")
    private fun lazyLoadIfPrepared() {
        if (isViewPrepared && userVisibleHint && !hasLoaded) {
            hasLoaded = true
            lazyLoad()
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    fun call(phone: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
