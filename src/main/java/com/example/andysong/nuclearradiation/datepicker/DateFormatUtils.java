package com.example.andysong.nuclearradiation.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text and timestamps. With isPreciseTime the text is "yyyy-MM-dd HH:mm:ss" and the
 * timestamp is in seconds, as the readings and the server use them; without it the text is
 * "yyyy-MM-dd" and the timestamp in milliseconds, as the date picker uses them.
 */
public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_WITH_TIME = "yyyy-MM-dd HH:mm:ss";

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        return isPreciseTime ? format(timestamp * 1000, DATE_FORMAT_PATTERN_WITH_TIME) : format(timestamp, DATE_FORMAT_PATTERN);
    }

    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            if (isPreciseTime) {
                return new SimpleDateFormat(DATE_FORMAT_PATTERN_WITH_TIME, Locale.CHINA).parse(dateStr).getTime() / 1000;
            }
            return new SimpleDateFormat(DATE_FORMAT_PATTERN, Locale.CHINA).parse(dateStr).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String DateToString(Date date) {
        return new SimpleDateFormat(DATE_FORMAT_PATTERN_WITH_TIME, Locale.CHINA).format(date);
    }

    /**
     * The server's "yyyy-MM-ddTHH:mm:ss[.fff]" as "yyyy-MM-dd HH:mm:ss".
     */
    public static String DateString2formatString(String dateStr) {
        String s = dateStr.replace('T', ' ');
        return s.length() > 19 ? s.substring(0, 19) : s;
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
