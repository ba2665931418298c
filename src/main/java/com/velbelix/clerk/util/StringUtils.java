package com.velbelix.clerk.util;

import java.util.regex.Pattern;

/**
 * Checks on text typed into the screens. A text made only of blanks counts as empty.
 */
public final class StringUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * Resident ID numbers: 15 digits, or 17 digits and a check character (digit or X).
     */
    private static final Pattern ID_NUMBER = Pattern.compile("^(\\d{15}|\\d{17}[\\dXx])$");

    private StringUtils() {
    }

    public static boolean isNotEmpty(String str) {
        return str != null && str.trim().length() > 0;
    }

    public static boolean isEmpty(String str) {
        return !isNotEmpty(str);
    }

    public static boolean isPhoneNumber(String str) {
        return isNotEmpty(str) && PHONE.matcher(str.trim()).matches();
    }

    public static boolean isValidIdNumber(String str) {
        return isNotEmpty(str) && ID_NUMBER.matcher(str.trim()).matches();
    }
}
