// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Date formats and conversions, in the device's time zone.
//
// Units, as the callers use them: getInstanceTime() is epoch seconds (HomeApp compares it with
// 3600 * 24); timeConversion takes a duration in seconds. The server sends epoch seconds for some
// entities (returns, group buys) and epoch milliseconds for others (orders), and the same
// formatter is fed both (ReturnDetailActivity passes seconds * 1000 to timeStampToMinute), so
// every formatter and getXxxByTimeStamp takes either: a value below 10^11 (before 1973 as
// milliseconds) is read as seconds. dayStringToTimeStamp and StringToTimeStamp give milliseconds.
package com.bdhome.bdsdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";

    /** Epoch milliseconds from a timestamp in seconds or milliseconds (see the file comment). */
    static long toMillis(long timestamp) {
        return Math.abs(timestamp) < 100000000000L ? timestamp * 1000L : timestamp;
    }

    private static String format(String pattern, long timestamp) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(timestamp)));
    }

    private static Calendar calendar(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(toMillis(timestamp));
        return c;
    }

    /** Now, in epoch seconds. */
    public static long getInstanceTime() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Today as "yyyy-MM-dd". */
    public static String getTodayTime() {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(new Date());
    }

    /** A duration in seconds as "1天02时03分04秒"; the day part is left out below one day. */
    public static String timeConversion(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String hms = String.format(Locale.CHINA, "%02d时%02d分%02d秒", hours, minutes, secs);
        return days > 0 ? days + "天" + hms : hms;
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String timeStampToMinute(long timestamp) {
        return format("yyyy-MM-dd HH:mm", timestamp);
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String timeStampToSecond(long timestamp) {
        return format("yyyy-MM-dd HH:mm:ss", timestamp);
    }

    /** "yyyy.MM.dd HH:mm:ss" */
    public static String timeStampToSecond2(long timestamp) {
        return format("yyyy.MM.dd HH:mm:ss", timestamp);
    }

    /** "yyyy/MM/dd HH:mm:ss" */
    public static String timeStampToSecond3(long timestamp) {
        return format("yyyy/MM/dd HH:mm:ss", timestamp);
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String timestampToMin(long timestamp) {
        return format("yyyy-MM-dd HH:mm", timestamp);
    }

    /** "yyyy-MM-dd" */
    public static String timestampToString2(long timestamp) {
        return format(DAY, timestamp);
    }

    /** "yyyy-MM-dd HH:mm:ss" */
    public static String timestampToString5(long timestamp) {
        return format("yyyy-MM-dd HH:mm:ss", timestamp);
    }

    /** "yyyy-MM-dd" */
    public static String timestampToString_YYMMDD(long timestamp) {
        return format(DAY, timestamp);
    }

    /** "MM-dd" */
    public static String timestampToString_MMDD(long timestamp) {
        return format("MM-dd", timestamp);
    }

    /** "yyyy-MM-dd"; dayStringToTimeStamp reads it back. */
    public static String longTimeToDay(long timestamp) {
        return format(DAY, timestamp);
    }

    /** "yyyy年MM月dd日" */
    public static String longTimeToDay2(long timestamp) {
        return format("yyyy年MM月dd日", timestamp);
    }

    /** "MM月dd日 HH:mm" */
    public static String longTimeToDay3(long timestamp) {
        return format("MM月dd日 HH:mm", timestamp);
    }

    /** Chat time: "HH:mm" for today, "yyyy-MM-dd HH:mm" otherwise. */
    public static String TimeFormatToString(long timestamp) {
        Calendar then = calendar(timestamp);
        Calendar now = Calendar.getInstance();
        boolean today = then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
        return format(today ? "HH:mm" : "yyyy-MM-dd HH:mm", timestamp);
    }

    public static int getYearByTimeStamp(long timestamp) {
        return calendar(timestamp).get(Calendar.YEAR);
    }

    /** The month from 1 to 12 (Calendar's own months start at 0). */
    public static int getMonthByTimeStamp(long timestamp) {
        return calendar(timestamp).get(Calendar.MONTH) + 1;
    }

    public static int getDayByTimeStamp(long timestamp) {
        return calendar(timestamp).get(Calendar.DAY_OF_MONTH);
    }

    /** Start of the day "yyyy-MM-dd" in epoch milliseconds, or null when it does not parse. */
    public static Long dayStringToTimeStamp(String day) {
        Date date = ConverToDate(day);
        return date == null ? null : date.getTime();
    }

    /** Start of the day "yyyy-MM-dd" in epoch milliseconds, or 0 when it does not parse. */
    public static long StringToTimeStamp(String day) {
        Date date = ConverToDate(day);
        return date == null ? 0L : date.getTime();
    }

    /** "yyyy-MM-dd"; StringToTimeStamp reads it back. */
    public static String DateToString(Date date) {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(date);
    }

    /** Parses "yyyy-MM-dd" (one-digit month and day too) to the start of that day; null if not a date. */
    public static Date ConverToDate(String day) {
        if (day == null) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat(DAY, Locale.CHINA);
        f.setLenient(false);
        try {
            return f.parse(day.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy年MM月dd日", for showing a picked day. */
    public static String ConverToString(Date date) {
        return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
    }

    /** "yyyy-MM-dd"; dayStringToTimeStamp reads it back. */
    public static String ConverToString2(Date date) {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(date);
    }
}
