package com.syririo.linahu.aliowner.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers for the pickers and date fields. Calendar-based getMonth(Calendar) is zero-based
 * like Calendar; the current-date helpers (getCurrentMonth, getMonth(), currentMonth) give the
 * month from 1 to 12, as the date pickers take it.
 */
public class DateUtil {

    /**
     * Parses value with pattern; null when the text does not match.
     */
    public static Date parse(String pattern, String value) {
        try {
            // A new formatter on each call, because SimpleDateFormat is not thread-safe. Parsing
            // is lenient and stops where the pattern ends: out-of-range fields roll over and
            // trailing text is ignored. A null value throws.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same as parse, with the value first.
     */
    public static Date parseDate(String value, String pattern) {
        return parse(pattern, value);
    }

    public static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatDate(String pattern, Date date) {
        return format(pattern, date);
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add carries over into the month and year. Adding 1 to the last day of a month
        // gives the 1st of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * How second stands to first: positive when second is later, 0 when equal, negative when
     * earlier (so a start and an end date in order give a positive value).
     */
    public static int compare(Date first, Date second) {
        // The arguments are reversed on purpose, so compare(start, end) is positive when end is
        // later.
        return second.compareTo(first);
    }

    /**
     * -1 when first is earlier than second, 0 when the same, 1 when later; both are parsed with
     * pattern.
     */
    public static int compareDate(String first, String second, String pattern) {
        // Text that fails to parse gives null, and compareTo then throws NullPointerException.
        int result = parse(pattern, first).compareTo(parse(pattern, second));
        return Integer.signum(result);
    }

    /**
     * Whole days from start to end (negative when end is earlier); a partial day does not count.
     */
    public static int daysBetween(Date start, Date end) {
        // Division truncates toward zero: 36 hours give 1 and -36 hours give -1. A day is a fixed
        // 24 hours of milliseconds, so a 23-hour day gives 0.
        return (int) ((end.getTime() - start.getTime()) / (24L * 60 * 60 * 1000));
    }

    public static int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Zero-based, as Calendar counts months.
     */
    public static int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH);
    }

    public static int getDay(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH is 0 for January; adding 1 gives 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getYear() {
        return getCurrentYear();
    }

    public static int getMonth() {
        return getCurrentMonth();
    }

    public static int getDay() {
        return getCurrentDay();
    }

    public static int currentYear() {
        return getCurrentYear();
    }

    public static int currentMonth() {
        return getCurrentMonth();
    }

    public static int currentDay() {
        return getCurrentDay();
    }

    /**
     * Two digits, e.g. 3 gives "03" and 12 gives "12".
     */
    public static String padZero(int number) {
        // Only 0 to 9 gain a leading zero; 100 and above keep all their digits.
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    public static String formatNumber(int number) {
        return padZero(number);
    }

    public static String formatMonth(int month) {
        return padZero(month);
    }
}
