// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Input checks: mobile and fixed-line phone numbers, passwords, taxpayer codes, sku id lists.
package com.bdhome.bdsdk.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class ValidateUtil {

    /** Mainland mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Fixed line: optional area code 0xx(x) with optional "-", 7-8 digits, optional extension. */
    private static final Pattern TEL = Pattern.compile("^(0\\d{2,3}-?)?[1-9]\\d{6,7}(-\\d{1,6})?$");
    /** Taxpayer code: 15, 17, 18 or 20 digits/letters (18 for the unified social credit code). */
    private static final Pattern TAX = Pattern.compile("^([0-9A-Z]{15}|[0-9A-Z]{17,18}|[0-9A-Z]{20})$");

    public static boolean validatePhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean validateTel(String tel) {
        return tel != null && TEL.matcher(tel).matches();
    }

    /**
     * A password has 6 to 20 characters and no white space (registration asks for at least 6, so
     * every registered password passes as the old password).
     */
    public static boolean validatePassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            return false;
        }
        for (int i = 0; i < password.length(); i++) {
            if (Character.isWhitespace(password.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean validateTaxCode(String taxCode) {
        return taxCode != null && TAX.matcher(taxCode.toUpperCase()).matches();
    }

    /**
     * True when both lists hold the same ids, in any order (a sku's ids against the ids picked per
     * spec). Neither list is changed; null matches nothing.
     */
    public static boolean compare(List<String> a, List<String> b) {
        if (a == null || b == null || a.size() != b.size()) {
            return false;
        }
        List<String> x = new ArrayList<>(a);
        List<String> y = new ArrayList<>(b);
        Collections.sort(x, NULL_FIRST);
        Collections.sort(y, NULL_FIRST);
        return x.equals(y);
    }

    private static final java.util.Comparator<String> NULL_FIRST = new java.util.Comparator<String>() {
        @Override
        public int compare(String s1, String s2) {
            if (s1 == null) {
                return s2 == null ? 0 : -1;
            }
            return s2 == null ? 1 : s1.compareTo(s2);
        }
    };
}
