package com.fenberen.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The pinyin index that city, brand and business-circle lists sort by.
 */
public class PinYinUtilTest {

    @Test
    public void cityNames() {
        assertEquals("CZS", PinYinUtil.toPinyin("常州市"));
        assertEquals("BJ", PinYinUtil.toPinyin("北京"));
        assertEquals("SZ", PinYinUtil.toPinyin("深圳"));
        assertEquals("CQ", PinYinUtil.toPinyin("重庆"));
        assertEquals("XM", PinYinUtil.toPinyin("厦门"));
        assertEquals("HEB", PinYinUtil.toPinyin("哈尔滨"));
        assertEquals("BZ", PinYinUtil.toPinyin("亳州"));
        assertEquals("LY", PinYinUtil.toPinyin("溧阳"));
        assertEquals("WLMQ", PinYinUtil.toPinyin("乌鲁木齐"));
    }

    @Test
    public void lettersDigitsAndOthers() {
        assertEquals("ABC3HE", PinYinUtil.toPinyin("abc3海尔"));
        assertEquals("", PinYinUtil.toPinyin(""));
        assertEquals("", PinYinUtil.toPinyin(null));
        // Not Chinese: kept as it is.
        assertEquals("É", PinYinUtil.toPinyin("É"));
    }

    @Test
    public void sortsCitiesByPinyin() {
        List<String> cities = new ArrayList<>(Arrays.asList("郑州", "上海", "常州", "北京", "重庆", "广州", "安庆", "武汉"));
        Collections.sort(cities, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return PinYinUtil.toPinyin(a).compareToIgnoreCase(PinYinUtil.toPinyin(b));
            }
        });
        assertEquals(Arrays.asList("安庆", "北京", "重庆", "常州", "广州", "上海", "武汉", "郑州"), cities);
    }
}
