package com.fenberen.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenberen.app.HomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The privacy agreement flag, as HomeApp reads it at start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppUtilTest {

    @Test
    public void agreementIsOffUntilAcceptedAndIsKept() {
        // The manifest's application is HomeApp; a fresh install has not agreed.
        assertTrue(RuntimeEnvironment.getApplication() instanceof HomeApp);
        assertFalse(AppUtil.getIsAgree());
        AppUtil.setIsAgree(true);
        assertTrue(AppUtil.getIsAgree());
        // Kept in the app's preference file, so the next start sees it.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("app", Context.MODE_PRIVATE)
                .getBoolean("isAgree", false));
        AppUtil.setIsAgree(false);
        assertFalse(AppUtil.getIsAgree());
    }
}
