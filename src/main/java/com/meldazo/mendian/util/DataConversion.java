package com.meldazo.mendian.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money and discount figures.
 */
public class DataConversion {

    /**
     * Two decimals for display: 12.5 shows "12.50", 0 shows "0.00".
     */
    public static String setDigit(double num) {
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * Rounds half up to two decimals: 12.345 gives 12.35.
     */
    public static Double setDigit(Double num) {
        return BigDecimal.valueOf(num).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds half up to one decimal: 8.56 gives 8.6.
     */
    public static Double setDigitOne(Double num) {
        return BigDecimal.valueOf(num).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }
}
