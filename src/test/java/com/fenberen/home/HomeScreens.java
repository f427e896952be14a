package com.fenberen.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;

import server.MallServer;

/** Base of the home area's screen tests: finds what a screen shows and taps as a user does. */
abstract class HomeScreens extends ScreenTest {

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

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

    /** The shown view with this text; fails when there is none. */
    static View text(View view, String text) {
        View found = find(view, text);
        if (found == null) {
            throw new AssertionError("no shown text '" + text + "' in " + texts(view));
        }
        return found;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text as a user does: the nearest view that takes clicks gets it. */
    static void tap(View view, String text) {
        View target = text(view, text);
        while (!target.hasOnClickListeners()) {
            target = (View) target.getParent();
        }
        target.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife's debouncing is re-enabled by a runnable that a test ending right after a tap never runs. */
    @Before
    public void allowTaps() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Makes the server stand-in answer the action with this JSON (the other actions as before) for this test. */
    static void answer(String action, String json) throws Exception {
        Path data = Files.createTempDirectory("home-data");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(MallServer.DEFAULT_DATA_DIR))) {
            for (Path file : files) {
                Files.copy(file, data.resolve(file.getFileName()));
            }
        }
        Files.write(data.resolve(action + ".json"), json.getBytes("UTF-8"));
        System.setProperty(MallServer.DATA_PROPERTY, data.toString());
    }

    @After
    public void restoreAnswers() {
        System.clearProperty(MallServer.DATA_PROPERTY);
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

    /** The items of a list (an EasyRecyclerView's data, without its header, footer and more views). */
    static int count(View list) {
        RecyclerView recycler = list instanceof EasyRecyclerView ? ((EasyRecyclerView) list).getRecyclerView() : (RecyclerView) list;
        RecyclerView.Adapter adapter = recycler.getAdapter();
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
    }

    /** Shows the fragment in the main screen's content frame, where the home pages sit. */
    static <T extends Fragment> T host(FragmentActivity activity, T fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(R.id.id_content, fragment).commitNow();
        return fragment;
    }
}
