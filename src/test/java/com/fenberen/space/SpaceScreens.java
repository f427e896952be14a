package com.fenberen.space;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import server.MallServer;

/** Steps shared by the space, design case, picture collection, collection and history screen tests. */
abstract class SpaceScreens extends ScreenTest {

    @After
    public void ownData() {
        System.clearProperty(MallServer.DATA_PROPERTY);
    }

    /** Lets the server answer the action with this JSON from now on (the other answers stay). */
    static void answer(String action, String json) throws Exception {
        File dir = new File(System.getProperty(MallServer.DATA_PROPERTY, ""));
        if (!dir.getName().startsWith("w3space")) {
            dir = Files.createTempDirectory("w3space").toFile();
            for (File f : new File(MallServer.DEFAULT_DATA_DIR).listFiles()) {
                Files.copy(f.toPath(), new File(dir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            System.setProperty(MallServer.DATA_PROPERTY, dir.getPath());
        }
        Files.write(new File(dir, action + ".json").toPath(), json.getBytes("UTF-8"));
    }

    /** Signs in and opens the main screen on its 我的 tab. */
    static MainSearchActivity mine() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class).putExtra("isPersonCenter", 1);
        MainSearchActivity main = open(MainSearchActivity.class, intent);
        request("personalCenterJSON");
        return main;
    }

    /** Taps the tile of the 我的 tab's function grid that shows this title. */
    static MainSearchActivity tile(String title) {
        MainSearchActivity main = mine();
        View grid = main.findViewById(R.id.rv_new_mine_function);
        layout(grid);
        tap(text(grid, title));
        return main;
    }

    /** A user's tap, a while after the previous one so that the double-click guard lets it through. */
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

    /** Picks a menu item of the screen's tool bar. */
    static void menu(Activity activity, int id) {
        MallServer.clearRequests();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    /** Confirms the dialog on top. */
    static void confirm() {
        MallServer.clearRequests();
        Dialog dialog = ShadowDialog.getLatestDialog();
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        idle();
    }

    static RecyclerView list(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof EasyRecyclerView ? ((EasyRecyclerView) view).getRecyclerView() : (RecyclerView) view;
    }

    /** The items a list holds (headers and footers not counted). */
    static int count(Activity activity, int id) {
        RecyclerView.Adapter adapter = list(activity, id).getAdapter();
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
    }

    /** The row view at the adapter position, laid out on a phone-sized screen. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.scrollToPosition(position);
            layout(list);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    static View row(Activity activity, int id, int position) {
        return row(list(activity, id), position);
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
    }

    /** The first TextView under root that shows this text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The n-th view of the type under root (depth first), or null. */
    static <T extends View> T nth(View root, Class<T> type, int[] n) {
        if (type.isInstance(root) && n[0]-- == 0) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = nth(((ViewGroup) root).getChildAt(i), type, n);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks row `position` of the drop-down menu under the tab that shows `tab`. */
    static void pick(Activity activity, String tab, int menu, int position) {
        tap(text(activity.findViewById(android.R.id.content), tab));
        ListView list = nth(activity.findViewById(android.R.id.content), ListView.class, new int[]{menu});
        list.performItemClick(null, position, position);
        idle();
    }
}
