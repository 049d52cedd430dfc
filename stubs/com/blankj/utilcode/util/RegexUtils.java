// Stand-in for Blankj AndroidUtilCode (com.blankj:utilcode:1.23.7), which no registry serves here: checks
// of mainland China mobile numbers and resident ID card numbers.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    private static final Pattern MOBILE_SIMPLE = Pattern.compile("^1\\d{10}$");
    /** Network prefixes in use: 13x, 145-149, 15x but 154, 162/165-167, 170-178, 18x, 19x but 194. */
    private static final Pattern MOBILE_EXACT =
            Pattern.compile("^1(3\\d|4[5-9]|5[0-35-9]|6[25-7]|7[0-8]|8\\d|9[0-35-9])\\d{8}$");
    /** Region (6 digits), yymmdd, sequence (3 digits). */
    private static final Pattern ID_CARD_15 =
            Pattern.compile("^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    /** Region (6 digits), yyyymmdd, sequence (3 digits), check character. */
    private static final Pattern ID_CARD_18 =
            Pattern.compile("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";

    private RegexUtils() {
    }

    public static boolean isMobileSimple(CharSequence input) {
        return input != null && MOBILE_SIMPLE.matcher(input).matches();
    }

    public static boolean isMobileExact(CharSequence input) {
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    public static boolean isIDCard15(CharSequence input) {
        return input != null && ID_CARD_15.matcher(input).matches();
    }

    /** Format and the ISO 7064 MOD 11-2 check character. */
    public static boolean isIDCard18Exact(CharSequence input) {
        if (input == null || !ID_CARD_18.matcher(input).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (input.charAt(i) - '0') * WEIGHTS[i];
        }
        return Character.toUpperCase(input.charAt(17)) == CHECK_CHARS.charAt(sum % 11);
    }
}
