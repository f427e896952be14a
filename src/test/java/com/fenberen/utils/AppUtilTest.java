package com.fenberen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.personal.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The privacy agreement flag and the stored login, as HomeApp reads them at start.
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

    @Test
    public void loginIsSavedAndRemoved() {
        assertFalse(AppUtil.hasLogin());
        assertEquals(0, AppUtil.getMemberId());
        assertEquals("", AppUtil.getCompanyMember());
        Member member = new Member();
        member.setMemberId(77L);
        member.setAccount("sq_13800138000");
        member.setCompanyMember(1);
        AppUtil.saveAccount(member);
        AppUtil.saveToken("t0k");
        assertTrue(AppUtil.hasLogin());
        assertEquals(77L, AppUtil.getMemberId());
        assertEquals("sq_13800138000", AppUtil.getAccountName());
        assertEquals("1", AppUtil.getCompanyMember());
        assertEquals("t0k", AppUtil.getToken());
        assertTrue(HomeApp.hasLogin);
        assertEquals("77", HomeApp.memberId);

        AppUtil.removeAccount();
        assertFalse(AppUtil.hasLogin());
        assertNull(AppUtil.getToken());
        assertFalse(HomeApp.hasLogin);
        assertNull(HomeApp.memberId);
        // Never null, so screens may read it while logged out.
        assertEquals(0, AppUtil.getAccount().getMemberId());
    }

    @Test
    public void numberFormats() {
        assertEquals("12.5", AppUtil.subZeroAndDot("12.50"));
        assertEquals("12", AppUtil.subZeroAndDot("12.00"));
        assertEquals("100", AppUtil.subZeroAndDot("100"));
        assertEquals(".00", AppUtil.doubleToString2(0));
        assertEquals("3.50", AppUtil.doubleToString(3.5));
        assertEquals("12.34", AppUtil.divide100(1234));
        assertEquals("12.35", AppUtil.divide_ROUND_HALF_UP(1234.5));
        assertEquals(2.68, AppUtil.formatDouble2(2.675), 0);
        assertEquals("33.33%", AppUtil.getPercentage(1, 3));
    }
}
