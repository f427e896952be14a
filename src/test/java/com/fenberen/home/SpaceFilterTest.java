/*
 * Opens the design list directly with a design-id extra and waits for its design-list request. It
 * then opens the filter drawer and checks that the style section and its options are shown.
 * Finally it picks one style, confirms, and checks that the style reaches the request the confirm
 * button sends.
 */
package com.fenberen.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ui.activity.building.BuildingListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.MallServer;

/**
 * The space filter drawer (SpaceFilterFragment) in the design list that fills it (BuildingListActivity, which no
 * screen opens; SpaceListActivity hosts it too but never gives it sections).
 */
public class SpaceFilterTest extends HomeScreens {

    @Test
    public void aChosenStyleFiltersTheDesigns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildingListActivity.class).putExtra("modelHomeApartmentDesignId", 5L);
        BuildingListActivity list = open(BuildingListActivity.class, intent);
        request("wapEPingFangDesignListJSON");
        // The filter button is clicked, and the drawer is also opened straight to the end side
        // without animation, so after idle() the drawer content can be read.
        list.findViewById(R.id.btn_filter).performClick();
        ((DrawerLayout) list.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.END, false);
        idle();
        View drawer = list.findViewById(R.id.drawer_content);
        assertTrue(texts(drawer).toString(), texts(drawer).containsAll(Arrays.asList("风格", "北欧", "新中式", "确定")));
        tap(drawer, "北欧");
        // Clearing the recorded requests means the request read below is the one the confirm
        // button sends, not the list's first load.
        MallServer.clearRequests();
        drawer.findViewById(R.id.btn_confirm_filter).performClick();
        // The style 北欧 is expected to go out as renovationStyle 1.
        assertEquals("1", request("wapEPingFangDesignListJSON").params.get("renovationStyle"));
    }
}
