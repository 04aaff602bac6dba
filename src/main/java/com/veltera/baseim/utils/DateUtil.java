/*
 * Date text ↔ Date with a pattern.
 */
package com.veltera.baseim.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateUtil {

    private DateUtil() {
    }

    /**
     * 按 pattern 解析日期文本，无法解析时为当前时间
     */
    public static Date doFormatDate(String date, String pattern) {
        try {
            // A new formatter per call because SimpleDateFormat is not thread-safe. Only
            // ParseException is caught: unparseable text such as "abc" gives the current time,
            // while a null date or bad pattern throws.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }

    public static String doFormatDate(Date date, String pattern) {
        // A null date throws here.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
