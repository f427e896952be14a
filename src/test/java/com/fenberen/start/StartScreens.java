package com.fenberen.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.fenberen.ScreenTest;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowSystemClock;

import server.MallServer;

/** Steps shared by the tests of the start, main and sign-in screens. */
abstract class StartScreens extends ScreenTest {

    private static int runs;

    /**
     * DoubleClickUtil keeps its last tap across tests while the clock starts anew: each test runs a day later.
     * ButterKnife's click guard stays shut when a test ended before the main looper reopened it.
     */
    @Before
    public void later() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofDays(++runs));
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void ownData() {
        System.clearProperty(MallServer.DATA_PROPERTY);
    }

    /** Lets the server answer the action with this JSON in this test (the other answers stay). */
    static void answer(String action, String json) throws Exception {
        File dir = Files.createTempDirectory("w3login").toFile();
        for (File f : new File(MallServer.DEFAULT_DATA_DIR).listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
        }
        Files.write(new File(dir, action + ".json").toPath(), json.getBytes("UTF-8"));
        System.setProperty(MallServer.DATA_PROPERTY, dir.getPath());
    }

    /** Taps after the double-click guard's half second has passed. */
    static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(id).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** True when a view under the screen shows the text (the top toast bar, a label). */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }
}
