package com.fenberen.wallet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.time.Duration;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import server.MallServer;

/** Steps shared by the wallet, cash and recharge screen tests. */
public abstract class WalletScreenBase extends ScreenTest {
    private static int days;

    /**
     * The clock starts afresh in each test while the double-click guard keeps the time of the last accepted
     * tap: each test starts later than every tap before it.
     */
    @Before
    public void later() {
        ShadowSystemClock.advanceBy(Duration.ofDays(++days));
    }

    /** Signs in and opens the main screen on its 我的 tab, as the app does after a sign-in. */
    protected static MainSearchActivity mine() {
        signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSearchActivity.class);
        intent.putExtra("isPersonCenter", 1);
        MainSearchActivity main = open(MainSearchActivity.class, intent);
        request("personalCenterJSON");
        return main;
    }

    /** Taps an entry of the 我的 tab and opens the screen it starts. */
    protected static <T extends Activity> T fromMine(int entry, Class<T> screen) {
        MainSearchActivity main = mine();
        tap(main.getSupportFragmentManager().findFragmentByTag("main_tab3").getView().findViewById(entry));
        return next(main, screen);
    }

    /**
     * A user's tap, later than the last one so that the double-click guard lets it through. Requests recorded
     * before are dropped, so that request() waits for what the tap sends.
     */
    protected static void tap(View view) {
        MallServer.clearRequests();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(view.performClick());
        idle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    /** Rows of the list (RecyclerView or EasyRecyclerView), without headers and footers. */
    protected static int rows(Activity activity, int id) {
        View view = activity.findViewById(id);
        RecyclerView.Adapter adapter = view instanceof EasyRecyclerView
                ? ((EasyRecyclerView) view).getAdapter() : ((RecyclerView) view).getAdapter();
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
    }

    /** Lays the view out on a phone-sized screen so that list rows exist. */
    protected static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The first view under root that shows exactly this text, or null. */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
