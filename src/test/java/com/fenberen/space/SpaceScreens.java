package com.fenberen.space;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fenberen.ScreenTest;

import java.time.Duration;

import org.robolectric.shadows.ShadowSystemClock;

import server.MallServer;

/** Steps shared by the space, design case, picture collection, collection and history screen tests. */
abstract class SpaceScreens extends ScreenTest {

    /** Picks a menu item of the screen's tool bar. */
    static void menu(Activity activity, int id) {
        MallServer.clearRequests();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(activity).clickMenuItem(id);
        idle();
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
        tap(find(activity.findViewById(android.R.id.content), tab));
        ListView list = nth(activity.findViewById(android.R.id.content), ListView.class, new int[]{menu});
        list.performItemClick(null, position, position);
        idle();
    }
}
