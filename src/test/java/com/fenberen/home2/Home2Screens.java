package com.fenberen.home2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.home2.CityBuyListActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/** Helpers of the home2 screen tests: the home tab, its lists and the dialogs and requests to wait for. */
abstract class Home2Screens extends ScreenTest {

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
        tap(row((RecyclerView) row(sections, section).findViewById(listId), position));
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
        waitFor(() -> rows(list, R.id.recycler_product) > 0);
        return list;
    }

    /** The latest dialog, once one holding the view id is shown (the answer that shows it has arrived). */
    static Dialog dialog(int id) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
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

    static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }
}
