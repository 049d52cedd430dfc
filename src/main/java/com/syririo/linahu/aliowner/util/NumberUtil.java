package com.syririo.linahu.aliowner.util;

/**
 * Chinese ordinals for list rows.
 */
public class NumberUtil {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    /**
     * The number in Chinese: 1 gives "一", 10 gives "十", 11 gives "十一", 21 gives "二十一" (the
     * records list passes adapter positions, which start at 1 below its header).
     */
    public static String format(int n) {
        // A negative n throws ArrayIndexOutOfBoundsException.
        if (n < 10) {
            return DIGITS[n];
        }
        if (n < 100) {
            int tens = n / 10;
            int ones = n % 10;
            // A tens digit of 1 is dropped, so 15 gives "十五", not "一十五"; 20 gives "二十".
            return (tens == 1 ? "" : DIGITS[tens]) + "十" + (ones == 0 ? "" : DIGITS[ones]);
        }
        // From 100 on, plain Arabic digits, e.g. 100 gives "100".
        return String.valueOf(n);
    }
}
