package com.fenberen.space;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.ui.activity.personal.CollectActivity;

import org.junit.Test;

public class DumpTest extends SpaceScreens {
    static void dump(View v, String in) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String n = ""; try { n = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        System.out.println("DUMP" + in + v.getClass().getSimpleName() + " " + n + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), in + "  ");
    }

    @Test
    public void dump() {
        CollectActivity collect = next(tile("我的收藏"), CollectActivity.class);
        request("wapshopListCollection_bdJSON");
        idle();
        dump(collect.getWindow().getDecorView(), "");
    }
}
