package com.meldazo.mendian.util;

/**
 * The app's short debug log: the base one under the app's package.
 */
public class L extends com.meldazo.base.util.L {
}
