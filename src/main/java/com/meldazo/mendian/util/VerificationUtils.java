package com.meldazo.mendian.util;

import com.meldazo.base.util.PhonenNumUtil;

public class VerificationUtils {

    /**
     * True for a mainland mobile number: 11 digits, "1" then 3-9.
     */
    public static boolean matcherPhoneNum(String phone) {
        return PhonenNumUtil.isMobile(phone);
    }
}
