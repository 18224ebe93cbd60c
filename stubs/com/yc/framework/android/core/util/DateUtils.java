// Stand-in for the maker's framework (com.yc.framework): date formatting, written from its callers.
package com.yc.framework.android.core.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /** The forms the server sends dates in. */
    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static DateFormat getDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String format(Date date, String pattern) {
        return getDateFormat(pattern).format(date);
    }

    /** A server date in outPattern; "" when it is null or not a date. */
    public static String parse(String date, String outPattern) {
        for (String inPattern : SERVER_PATTERNS) {
            String result = parse(date, inPattern, outPattern);
            if (!result.isEmpty()) {
                return result;
            }
        }
        return "";
    }

    public static String parse(String date, String inPattern, String outPattern) {
        if (date == null) {
            return "";
        }
        try {
            return format(getDateFormat(inPattern).parse(date), outPattern);
        } catch (ParseException e) {
            return "";
        }
    }
}
