package com.fenberen.coupon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

/** Steps shared by the coupon and voucher screen tests: the 我的 tab, taps, list rows, texts. */
abstract class CouponScreens extends ScreenTest {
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
        File dir = Files.createTempDirectory("w3coupon").toFile();
        for (File f : new File(MallServer.DEFAULT_DATA_DIR).listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.write(new File(dir, action + ".json").toPath(), json.getBytes("UTF-8"));
        System.setProperty(MallServer.DATA_PROPERTY, dir.getPath());
    }

    /** The stand-in's usual answer to the action. */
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

    /** Taps the tile of the 我的 tab's function grid with this title and opens the screen it starts. */
    static <T extends Activity> T tile(String title, Class<T> screen) {
        MainSearchActivity main = mine();
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.rv_new_mine_function);
        layout(grid);
        View found = find(grid, title);
        assertNotNull("no tile " + title, found);
        tap(found);
        return next(main, screen);
    }

    /** A user's tap a second after the last one; requests recorded before are dropped. */
    static void tap(View view) {
        MallServer.clearRequests();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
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

    static RecyclerView list(Activity activity, int id) {
        return list(activity.getWindow().getDecorView(), id);
    }

    static RecyclerView list(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof EasyRecyclerView ? ((EasyRecyclerView) view).getRecyclerView() : (RecyclerView) view;
    }

    /** Items of the list, headers and footers left out. */
    static int rows(Activity activity, int id) {
        RecyclerView.Adapter adapter = list(activity, id).getAdapter();
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount()
                : adapter == null ? 0 : adapter.getItemCount();
    }

    /** The laid-out view of the list's row at this adapter position. */
    static View row(Activity activity, int id, int position) {
        return row(activity.getWindow().getDecorView(), id, position);
    }

    static View row(View root, int id, int position) {
        RecyclerView list = list(root, id);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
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

    /** Whether the screen shows the text (a top toast bar, a label). */
    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
