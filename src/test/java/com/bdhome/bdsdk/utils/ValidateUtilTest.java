package com.bdhome.bdsdk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class ValidateUtilTest {

    @Test
    public void phoneNumbers() {
        assertTrue(ValidateUtil.validatePhone("13812345678"));
        assertTrue(ValidateUtil.validatePhone("19912345678"));
        assertFalse(ValidateUtil.validatePhone("12812345678"));
        assertFalse(ValidateUtil.validatePhone("1381234567"));
        assertFalse(ValidateUtil.validatePhone("138123456789"));
        assertFalse(ValidateUtil.validatePhone("1381234567a"));
        assertFalse(ValidateUtil.validatePhone(null));
        // Invoice forms accept a mobile or a fixed line.
        assertTrue(ValidateUtil.validateTel("010-12345678"));
        assertTrue(ValidateUtil.validateTel("05718888888"));
        assertTrue(ValidateUtil.validateTel("88888888"));
        assertFalse(ValidateUtil.validateTel("010-123"));
        assertFalse(ValidateUtil.validateTel("13812345678x"));
    }

    @Test
    public void passwords() {
        assertTrue(ValidateUtil.validatePassword("abc123"));
        assertTrue(ValidateUtil.validatePassword("A!b2#c3$d4%e5^f6&g7*"));
        assertFalse(ValidateUtil.validatePassword("abc12"));
        assertFalse(ValidateUtil.validatePassword("abc123abc123abc123abc"));
        assertFalse(ValidateUtil.validatePassword("abc 123"));
        assertFalse(ValidateUtil.validatePassword(null));
    }

    @Test
    public void taxpayerCodes() {
        assertTrue(ValidateUtil.validateTaxCode("91350100M000100Y43"));
        assertTrue(ValidateUtil.validateTaxCode("91350100m000100y43"));
        assertTrue(ValidateUtil.validateTaxCode("110108123456789"));
        assertFalse(ValidateUtil.validateTaxCode("9135010"));
        assertFalse(ValidateUtil.validateTaxCode("91350100M000100Y4-"));
        assertFalse(ValidateUtil.validateTaxCode("1101081234567890"));
    }

    @Test
    public void skuIdsMatchInAnyOrder() {
        assertTrue(ValidateUtil.compare(Arrays.asList("12", "34"), Arrays.asList("34", "12")));
        assertFalse(ValidateUtil.compare(Arrays.asList("12", "34"), Arrays.asList("12")));
        assertFalse(ValidateUtil.compare(Arrays.asList("12", "34"), Arrays.asList("12", "35")));
        assertFalse(ValidateUtil.compare(null, Arrays.asList("12")));
    }
}
