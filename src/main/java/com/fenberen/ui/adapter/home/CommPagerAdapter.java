package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.Arrays;
import java.util.List;

/**
 * FragmentAdapter for screens whose tab titles are a fixed array (收藏, 浏览记录, 退货).
 */
public class CommPagerAdapter extends FragmentAdapter {

    public CommPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles == null ? null : Arrays.asList(titles));
    }
}
