package com.syririo.linahu.aliowner.util;

/**
 * Chinese ordinals for list rows.
 */
public class NumberUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * The number of the row at a zero-based index in Chinese, counting from one: 0 gives "一",
     * 9 gives "十", 10 gives "十一", 20 gives "二十一".
     */
    public static String format(int index) {
        int n = index + 1;
        if (n < 10) {
            return DIGITS[n];
        }
        if (n < 100) {
            int tens = n / 10;
            int ones = n % 10;
            return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
        }
        return String.valueOf(n);
    }
}
