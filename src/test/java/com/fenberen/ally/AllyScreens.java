package com.fenberen.ally;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.MallServer;

/** Steps shared by the ally and VIP screen tests: the 我的 tab and its grids, taps, rows, texts. */
abstract class AllyScreens extends ScreenTest {
    private static int days;

    /** Click guards are static: each test starts a day after the last tap, with ButterKnife's guard open. */
    @Before
    public void later() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofDays(++days));
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void defaultData() {
        System.clearProperty(MallServer.DATA_PROPERTY);
    }

    /** Lets the server answer the action with this JSON in this test (its other answers stay). */
    static void answer(String action, String json) throws Exception {
        File dir = Files.createTempDirectory("w3ally").toFile();
        for (File f : new File(MallServer.DEFAULT_DATA_DIR).listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.write(new File(dir, action + ".json").toPath(), json.getBytes("UTF-8"));
        System.setProperty(MallServer.DATA_PROPERTY, dir.getPath());
    }

    static String data(String action) throws Exception {
        return new String(Files.readAllBytes(new File(MallServer.DEFAULT_DATA_DIR, action + ".json").toPath()), "UTF-8");
    }

    /** Signs in and opens the main screen on its 我的 tab. */
    static MainSearchActivity mine() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class).putExtra("isPersonCenter", 1);
        MainSearchActivity main = open(MainSearchActivity.class, intent);
        request("personalCenterJSON");
        return main;
    }

    /** Taps the tile with this title in a grid of the 我的 tab and opens the screen it starts. */
    static <T extends Activity> T tile(int grid, String title, Class<T> screen) {
        MainSearchActivity main = mine();
        View list = main.findViewById(grid);
        layout(list);
        View found = find(list, title);
        assertNotNull("no tile " + title, found);
        tap(found);
        return next(main, screen);
    }

    /** A user's tap a second after the last one; requests recorded before are dropped. */
    static void tap(View view) {
        MallServer.clearRequests();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton)) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick() || view instanceof CompoundButton);
        idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static RecyclerView list(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof EasyRecyclerView ? ((EasyRecyclerView) view).getRecyclerView() : (RecyclerView) view;
    }

    /** Items of the list, headers and footers left out. */
    static int rows(View root, int id) {
        RecyclerView.Adapter adapter = list(root, id).getAdapter();
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount()
                : adapter == null ? 0 : adapter.getItemCount();
    }

    static int rows(Activity activity, int id) {
        return rows(activity.getWindow().getDecorView(), id);
    }

    /** The row at this position, laid out on a phone-sized screen. */
    static View row(View root, int id, int position) {
        RecyclerView list = list(root, id);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View row(Activity activity, int id, int position) {
        return row(activity.getWindow().getDecorView(), id, position);
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The first view under root that shows exactly this text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
