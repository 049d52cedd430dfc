package com.syririo.linahu.aliowner.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shortens the server's "yyyy-MM-dd HH:mm:ss" times for list rows. A text that does not parse is
 * returned unchanged.
 */
public class DateUtil2 {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * The date part, e.g. "2024-03-05 14:20:00" gives "2024-03-05".
     */
    public static String format(String time) {
        // Lenient SimpleDateFormat parse reads from the start and ignores trailing text. So
        // "2024-03-05 14:20:00.0" still parses, and an out-of-range month rolls over into the next
        // year.
        return reformat(time, "yyyy-MM-dd");
    }

    public static String formatDate(String time) {
        return format(time);
    }

    /**
     * Date and time to the minute, e.g. "2024-03-05 14:20".
     */
    public static String formatTime(String time) {
        return reformat(time, "yyyy-MM-dd HH:mm");
    }

    private static String reformat(String time, String pattern) {
        // A null time stays null rather than falling through to parse.
        if (time == null) {
            return null;
        }
        try {
            // A new formatter on each call, since SimpleDateFormat keeps state and is not
            // thread-safe.
            Date date = new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).parse(time);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
