package com.bdhome.bdsdk.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MD5Test {

    @Test
    public void knownDigests() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5.encodeWithMD5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.encodeWithMD5("abc"));
        // Digests keep their leading zeros: 32 lower-case hex digits.
        assertEquals("9e107d9d372bb6826bd81d3542a419d6",
                MD5.encodeWithMD5("The quick brown fox jumps over the lazy dog"));
    }
}
