package com.fenberen.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.ScreenTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

/** Base of the home area's screen tests: finds what a screen shows and taps as a user does. */
abstract class HomeScreens extends ScreenTest {

    /** The texts of the shown TextViews under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Lets the next tap through bdsdk's double-click guard, which remembers its last accepted tap across tests. */
    static void allowClick() {
        while (DoubleClickUtil.isFastDoubleClick()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(DoubleClickUtil.INTERVAL));
        }
    }

    /** The screen that {@code from} started last, checked for its class, without opening it. */
    static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        Assert.assertNotNull("no screen started", intent);
        Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Shows the fragment in the main screen's content frame, where the home pages sit. */
    static <T extends Fragment> T host(FragmentActivity activity, T fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(R.id.id_content, fragment).commitNow();
        return fragment;
    }
}
