package com.bdhome.bdsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

/** The date rules the app relies on; run in China time so the expected texts are fixed. */
public class DateUtilsTest {

    private TimeZone saved;

    @Before
    public void chinaTime() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void instanceTimeIsInSeconds() {
        // HomeApp clears the history when two launches are more than 3600 * 24 of these units apart.
        long seconds = DateUtils.getInstanceTime();
        assertTrue(Math.abs(System.currentTimeMillis() / 1000L - seconds) <= 2);
    }

    @Test
    public void formattersTakeSecondsOrMilliseconds() {
        // 1500000000 s is 2017-07-14 10:40:00 in China; returns send seconds, orders milliseconds.
        assertEquals("2017-07-14 10:40", DateUtils.timeStampToMinute(1500000000L * 1000L));
        assertEquals("2017-07-14 10:40", DateUtils.timeStampToMinute(1500000000L));
        assertEquals("2017-07-14 10:40", DateUtils.timestampToMin(1500000000L));
        assertEquals("2017-07-14 10:40:00", DateUtils.timeStampToSecond(1500000000000L));
        assertEquals("2017-07-14", DateUtils.timestampToString2(1500000000L));
        assertEquals("07-14", DateUtils.timestampToString_MMDD(1500000000L));
        assertEquals("07月14日 10:40", DateUtils.longTimeToDay3(1500000000L));
    }

    @Test
    public void dayStringRoundTrip() {
        // The arrival date picked in the cart goes out as milliseconds at the start of that day.
        Long start = DateUtils.dayStringToTimeStamp("2017-07-14");
        assertEquals(Long.valueOf(1499961600000L), start);
        assertEquals("2017-07-14", DateUtils.longTimeToDay(start));
        assertEquals(2017, DateUtils.getYearByTimeStamp(start));
        assertEquals(7, DateUtils.getMonthByTimeStamp(start));
        assertEquals(14, DateUtils.getDayByTimeStamp(start));
        assertEquals(1499961600000L, DateUtils.StringToTimeStamp(DateUtils.DateToString(DateUtils.ConverToDate("2017-7-14"))));
        assertNull(DateUtils.ConverToDate("2017-13-40"));
        assertEquals(0L, DateUtils.StringToTimeStamp("not a day"));
    }

    @Test
    public void countdownText() {
        // Group buys count down in seconds: one day, one hour, one minute and one second.
        assertEquals("1天01时01分01秒", DateUtils.timeConversion(90061));
        assertEquals("00时00分59秒", DateUtils.timeConversion(59));
    }
}
