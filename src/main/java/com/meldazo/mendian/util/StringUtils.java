package com.meldazo.mendian.util;

/**
 * The app's string checks: the base ones under the app's package.
 */
public class StringUtils extends com.meldazo.base.util.StringUtils {
}
