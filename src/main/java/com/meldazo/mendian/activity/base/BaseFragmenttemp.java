package com.meldazo.mendian.activity.base;

/**
 * The base of the rob-customer card fragment: the common fragment base under its own name.
 */
public class BaseFragmenttemp extends BaseFragment {
}
