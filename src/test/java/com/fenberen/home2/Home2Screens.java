package com.fenberen.home2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.home2.CityBuyListActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import server.MallServer;

/** Helpers of the home2 screen tests: the home tab, rows of lists, texts and taps. */
abstract class Home2Screens extends ScreenTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    /** DoubleClickUtil keeps the time of the last tap of an earlier test (on a clock set back since): tap now. */
    @Before
    public void firstTap() {
        DoubleClickUtil.isFastDoubleClick();
    }

    @After
    public void defaultData() {
        System.clearProperty(MallServer.DATA_PROPERTY);
    }

    /** Lets the server stand-in answer the action with json, its other answers unchanged, for this test. */
    void answer(String action, String json) throws IOException {
        File dir = data.getRoot();
        for (File file : new File(MallServer.DEFAULT_DATA_DIR).listFiles()) {
            Files.copy(file.toPath(), new File(dir, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Files.write(new File(dir, action + ".json").toPath(), json.getBytes("UTF-8"));
        System.setProperty(MallServer.DATA_PROPERTY, dir.getPath());
    }

    /** The main screen on its home tab, with the home page answered. */
    static MainSearchActivity home() {
        MainSearchActivity main = open(MainSearchActivity.class);
        request("showSearchAppHome20230110JSON");
        return main;
    }

    /** Home tab, a section's entry at position in its inner list, the location agreement: the list it opens. */
    static <T extends Activity> T fromHome(int section, int listId, int position, Class<T> screen) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainSearchActivity main = home();
        RecyclerView sections = main.findViewById(R.id.recycle_new_all);
        click(row((RecyclerView) row(sections, section).findViewById(listId), position));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree_ok).performClick();
        idle();
        T list = next(main, screen);
        request("localLivingServiceListContent");
        return list;
    }

    /** The city list of the first 本市好货 tag, as a signed-in member opens it from the home tab. */
    static CityBuyListActivity cityList() {
        signIn();
        CityBuyListActivity list = fromHome(4, R.id.recycle_city, 0, CityBuyListActivity.class);
        waitFor(() -> count(list, R.id.recycler_product) > 0);
        return list;
    }

    /** The latest dialog, once one holding the view id is shown (the answer that shows it has arrived). */
    static Dialog dialog(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /**
     * Waits until the app has sent the action with the parameter's value (a list's load-more may send it
     * again with the old ones meanwhile) and its answer has been handled; returns that request.
     */
    static MallServer.Request sent(String action, String param, String value) {
        MallServer.Request[] found = new MallServer.Request[1];
        waitFor(() -> {
            for (MallServer.Request r : MallServer.requests()) {
                if (r.action.equals(action) && value.equals(r.params.get(param))) {
                    found[0] = r;
                }
            }
            return found[0] != null;
        });
        pass(100);
        return found[0];
    }

    /** Waits until the answer that fills the TextView has reached it. */
    static void filled(Activity activity, int id) {
        waitFor(() -> text(activity, id).length() > 0);
    }

    /** The row view at the adapter position, laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static View row(Activity activity, int listId, int position) {
        View list = activity.findViewById(listId);
        return row(list instanceof EasyRecyclerView ? ((EasyRecyclerView) list).getRecyclerView() : (RecyclerView) list, position);
    }

    /** The items of a RecyclerArrayAdapter list (headers left out), or of any other list. */
    static int count(Activity activity, int listId) {
        View list = activity.findViewById(listId);
        RecyclerView.Adapter adapter = list instanceof EasyRecyclerView ? ((EasyRecyclerView) list).getAdapter()
                : ((RecyclerView) list).getAdapter();
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount()
                : adapter == null ? 0 : adapter.getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The first shown TextView (under root) whose text equals the given one, or null. */
    static TextView find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps as a user does a while after the previous tap, so DoubleClickUtil lets it through. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
