package com.meldazo.base.util;

import java.util.regex.Pattern;

/**
 * Checks and display forms of mainland mobile numbers (11 digits, 1 then 3-9).
 */
public class PhonenNumUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    /**
     * Hides the middle four digits: "13812345678" shows "138****5678". Anything that is not an
     * 11-digit mobile number is returned as it is.
     */
    public static String hidephonenum(String phone) {
        if (!isMobile(phone)) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Groups a mobile number 3-4-4 for reading: "13812345678" shows "138 1234 5678". Other text
     * is returned as it is.
     */
    public static String phoneNum(String phone) {
        if (!isMobile(phone)) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }
}
