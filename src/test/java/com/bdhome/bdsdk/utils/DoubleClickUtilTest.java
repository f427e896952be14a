package com.bdhome.bdsdk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DoubleClickUtilTest {

    private static void after(long ms) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
    }

    @Test
    public void secondClickWithinIntervalIsRefused() {
        // Far past any click an earlier test in this JVM made.
        after(3600000);
        assertFalse(DoubleClickUtil.isFastDoubleClick());
        after(200);
        assertTrue(DoubleClickUtil.isFastDoubleClick());
        // A refused click does not restart the interval: 550 ms after the first, 350 after it.
        after(350);
        assertFalse(DoubleClickUtil.isFastDoubleClick());
        after(499);
        assertTrue(DoubleClickUtil.isFastDoubleClick());
        // Back presses keep their own clock: the tap just now does not make Back a double.
        assertFalse(DoubleClickUtil.isDoubleClick());
        after(100);
        assertTrue(DoubleClickUtil.isDoubleClick());
    }
}
