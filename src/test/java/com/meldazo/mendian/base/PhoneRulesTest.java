/*
 * Checks that both mobile-number validators accept and reject the same inputs. It also checks that
 * the masking and grouping helpers change only valid mobile numbers.
 */
package com.meldazo.mendian.base;

import com.meldazo.base.util.PhonenNumUtil;
import com.meldazo.mendian.util.VerificationUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The phone rules of the login, marking and fast-order forms, and the masked forms the lists show.
 */
public class PhoneRulesTest {

    @Test
    public void onlyElevenDigitMobileNumbersPass() {
        for (String ok : new String[]{"13812345678", "19900001111", "15000000000"}) {
            assertTrue(ok, PhonenNumUtil.isMobile(ok));
            assertTrue(ok, VerificationUtils.matcherPhoneNum(ok));
        }
        // Rejects a non-mobile prefix, 10 and 12 digits, a letter, a leading space, empty text and
        // null.
        for (String bad : new String[]{"12812345678", "1381234567", "138123456789", "1381234567a", " 13812345678", "", null}) {
            assertFalse(bad, PhonenNumUtil.isMobile(bad));
            assertFalse(bad, VerificationUtils.matcherPhoneNum(bad));
        }
    }

    @Test
    public void listsHideOrGroupOnlyMobileNumbers() {
        assertEquals("138****5678", PhonenNumUtil.hidephonenum("13812345678"));
        assertEquals("138 1234 5678", PhonenNumUtil.phoneNum("13812345678"));
        // Text that is not a mobile number comes back unchanged from both formatters.
        assertEquals("0571-8888", PhonenNumUtil.hidephonenum("0571-8888"));
        assertEquals("0571-8888", PhonenNumUtil.phoneNum("0571-8888"));
    }
}
