/*
 * Tests whether a string consists only of ASCII digits.
 */
package com.fenberen.utils;

import java.util.regex.Pattern;

public class DigitalUtil {

    /**
     * The star allows zero digits, so an empty string counts as digital, and a null argument makes
     * matcher throw NullPointerException.
     */
    static Pattern p = Pattern.compile("[0-9]*");

    public static boolean isDigital(String str) {
        return p.matcher(str).matches();
    }

}
