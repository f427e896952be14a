package com.fenberen.tools;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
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

/** Steps shared by the tests of the business tools of the 我的 tab. */
abstract class ToolScreens extends ScreenTest {

    /** Taps of an earlier test must not make the click guards (static state) refuse this test's taps. */
    @Before
    public void forgetEarlierTaps() throws Exception {
        Field last = DoubleClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void defaultData() {
        idle();
        System.clearProperty(MallServer.DATA_PROPERTY);
    }

    /** From now on the server answers the action with this JSON (its other answers stay). */
    static void answer(String action, String json) throws Exception {
        File dir = new File(System.getProperty(MallServer.DATA_PROPERTY, ""));
        if (!dir.getName().startsWith("w3tools")) {
            dir = Files.createTempDirectory("w3tools").toFile();
            for (File f : new File(MallServer.DEFAULT_DATA_DIR).listFiles()) {
                Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            System.setProperty(MallServer.DATA_PROPERTY, dir.getPath());
        }
        Files.write(new File(dir, action + ".json").toPath(), json.getBytes("UTF-8"));
    }

    static String data(String file) throws Exception {
        return new String(Files.readAllBytes(new File(MallServer.DEFAULT_DATA_DIR, file + ".json").toPath()), "UTF-8");
    }

    /** Signs in and opens the main screen on its 我的 tab. */
    static MainSearchActivity mine() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class).putExtra("isPersonCenter", 1);
        MainSearchActivity main = open(MainSearchActivity.class, intent);
        request("personalCenterJSON");
        return main;
    }

    /** Taps the tile of the 我的 tab's tool grid with this title and opens the screen it starts. */
    static <T extends Activity> T tile(String title, Class<T> screen) {
        return tile(title, 0, screen);
    }

    /** The same for the tile after {@code skip} others of the same title. */
    static <T extends Activity> T tile(String title, int skip, Class<T> screen) {
        MainSearchActivity main = mine();
        ViewGroup grid = (ViewGroup) main.findViewById(R.id.rv_new_mine_function);
        layout(grid);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View found = find(grid.getChildAt(i), title);
            if (found != null && skip-- == 0) {
                tap(found);
                return next(main, screen);
            }
        }
        throw new AssertionError("no tile " + title);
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

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static RecyclerView list(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof EasyRecyclerView ? ((EasyRecyclerView) view).getRecyclerView() : (RecyclerView) view;
    }

    /** Items of the list, headers and footers left out. */
    static int rows(Activity activity, int id) {
        RecyclerView.Adapter adapter = list(activity, id).getAdapter();
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
    }

    /** The laid-out view of the list's row at this adapter position (headers count). */
    static View row(Activity activity, int id, int position) {
        RecyclerView list = list(activity, id);
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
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
        View found = find(activity.getWindow().getDecorView(), text);
        return found != null && found.isShown();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
