package com.fenberen.mine;

import android.app.Activity;
import android.content.Intent;

import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Steps of the 我的 tab tests: the tab signed in or not, and the screens its views open. */
abstract class MineScreens extends ScreenTest {

    /** The main screen on 我的 (as after a sign-in when signedIn), once the tab's figures are in. */
    static ActivityController<MainSearchActivity> mine(boolean signedIn) {
        if (signedIn) {
            signIn();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class).putExtra("isPersonCenter", 1);
        ActivityController<MainSearchActivity> main = Robolectric.buildActivity(MainSearchActivity.class, intent).setup();
        request("personalCenterJSON");
        if (signedIn) {
            request("queryBasicInfo");
        }
        return main;
    }

    /** The main screen on 我的 of a signed-in member, once its figures and basic info are in. */
    protected static MainSearchActivity mine() {
        return mine(true).get();
    }

    /** Taps the view of the screen and opens the screen it started. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        tap(from, id);
        return next(from, screen);
    }
}
