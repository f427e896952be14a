/*
 * Runs HomeApp.onCreate with the agreement both refused and given. The instance, activity list and
 * SSL params are set either way, but osVersion and api stay null until AppUtil reports agreement.
 * The statics are cleared first, because Robolectric already ran onCreate when it built the app.
 */
package com.fenberen.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Build;

import com.fenberen.utils.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeAppTest {

    @Test
    public void onCreateKeepsDeviceDataAndSdksForAgreedUsers() {
        HomeApp app = (HomeApp) RuntimeEnvironment.getApplication();
        AppUtil.setIsAgree(false);
        HomeApp.osVersion = null;
        HomeApp.api = null;
        app.onCreate();
        assertSame(app, HomeApp.getINSTANCE());
        assertNotNull(HomeApp.activityList);
        assertNotNull(HomeApp.sslParams);
        assertNull(HomeApp.osVersion);
        assertNull(HomeApp.api);

        AppUtil.setIsAgree(true);
        app.onCreate();
        assertEquals(Build.VERSION.RELEASE, HomeApp.osVersion);
        assertNotNull(HomeApp.appVersion);
        assertNotNull(HomeApp.api);
    }
}
