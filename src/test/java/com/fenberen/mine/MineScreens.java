package com.fenberen.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.ScreenTest;
import com.fenberen.entity.personal.Member;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.utils.AppUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import server.MallServer;

/** Steps of the 我的 tab tests: the tab signed in, taps that pass the click guards, views found by their text. */
abstract class MineScreens extends ScreenTest {

    /** The click guards are static and outlive a test: DoubleClickUtil's last tap and ButterKnife's shut gate. */
    @Before
    public void openGuards() throws Exception {
        Field last = DoubleClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void ownData() {
        System.clearProperty(MallServer.DATA_PROPERTY);
    }

    /** The main screen on 我的 (as after a sign-in when signedIn), once the tab's figures are in. */
    static ActivityController<MainSearchActivity> mine(boolean signedIn) {
        if (signedIn) {
            // As a sign-in stores the server's member, with its status.
            Member member = signIn();
            member.setMemberStatus(1);
            AppUtil.saveAccount(member);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class).putExtra("isPersonCenter", 1);
        ActivityController<MainSearchActivity> main = Robolectric.buildActivity(MainSearchActivity.class, intent).setup();
        request("personalCenterJSON");
        if (signedIn) {
            request("queryBasicInfo");
        }
        return main;
    }

    static MainSearchActivity mine() {
        return mine(true).get();
    }

    /** Lets the server answer the action with this JSON in this test. */
    static void answer(String action, String json) throws Exception {
        File dir = Files.createTempDirectory("w3mine").toFile();
        for (File f : new File(MallServer.DEFAULT_DATA_DIR).listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
        }
        Files.write(new File(dir, action + ".json").toPath(), json.getBytes("UTF-8"));
        System.setProperty(MallServer.DATA_PROPERTY, dir.getPath());
    }

    static String data(String action) throws Exception {
        return new String(Files.readAllBytes(new File(MallServer.DEFAULT_DATA_DIR, action + ".json").toPath()), "UTF-8");
    }

    /** A user's tap a while after the last one; requests sent before are forgotten. */
    static void tap(View view) {
        MallServer.clearRequests();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** Taps the shown text, or the row around it that takes the tap. */
    static void tap(Activity activity, String text) {
        settle();
        View view = find(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the view of the screen and opens the screen it started. */
    static <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        tap(from, id);
        return next(from, screen);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lets the posted work and the next frames run, as a moment of the user's time. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static boolean shows(Activity activity, String text) {
        settle();
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** The first shown TextView under root with exactly this text, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
