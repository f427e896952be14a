package com.fenberen.utils;

import java.io.UnsupportedEncodingException;

/**
 * Pinyin initials for sorting city, brand and business-circle lists by name.
 * The 3755 first-level characters of GB2312 are ordered by pinyin, so a character's initial
 * follows from the range its GB2312 code falls in. Second-level characters (ordered by radical)
 * that appear in place names are listed in RARE.
 */
public class PinYinUtil {

    // First GB2312 code of each initial's block; I, U and V start no syllable.
    private static final int[] STARTS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1};
    private static final char[] LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ".toCharArray();
    // End of the first level.
    private static final int END = 0xD7F9;

    // Second-level characters of place names, each followed by its initial.
    private static final String RARE = "圳Z亳B泸L衢Q漯L濮P儋D溧L邳P鄞Y婺W颍Y涿Z珲H汨M醴L耒L鄱P泗S沭S盱X眙Y邛Q崂L岱D兖Y歙S莒J郯T鄢Y邕Y阆L嵊S暨J";
    // Words whose first character is read other than its GB2312 place: 重庆 is Chongqing.
    private static final String[][] WORDS = {{"重庆", "CQ"}};

    /**
     * Upper-case pinyin initials of the Chinese characters in text; letters are upper-cased and
     * digits and other characters kept. "常州市" gives "CZS", "Abc北京" gives "ABCBJ". Null gives "".
     */
    public static String toPinyin(String text) {
        if (text == null) {
            return "";
        }
        for (String[] word : WORDS) {
            if (text.startsWith(word[0])) {
                return word[1] + toPinyin(text.substring(word[0].length()));
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(getInitial(text.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * Upper-case initial of one character: 'B' for 北, 'A' for 'a'; a character that is not
     * Chinese, or a Chinese one this table does not know, is returned unchanged.
     */
    private static char getInitial(char c) {
        if (c < 0x80) {
            return Character.toUpperCase(c);
        }
        int rare = RARE.indexOf(c);
        if (rare >= 0 && rare % 2 == 0) {
            return RARE.charAt(rare + 1);
        }
        byte[] bytes;
        try {
            bytes = String.valueOf(c).getBytes("GB2312");
        } catch (UnsupportedEncodingException e) {
            return c;
        }
        if (bytes.length != 2) {
            return c;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < STARTS[0] || code > END) {
            return c;
        }
        for (int i = STARTS.length - 1; i >= 0; i--) {
            if (code >= STARTS[i]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
