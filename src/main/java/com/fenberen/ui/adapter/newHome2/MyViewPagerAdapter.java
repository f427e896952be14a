/*
 * Hands a ViewPager the prebuilt GridViews, one per page. instantiateItem attaches the list's own
 * view and returns that same view as the page key. That is why isViewFromObject is an identity
 * check and destroyItem can remove the key as a view.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

/**
 * Pages of the category tag grid: each page is one of the given GridViews.
 */
public class MyViewPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<GridView> mLists;

    public MyViewPagerAdapter(Context context, List<GridView> array) {
        this.mContext = context;
        this.mLists = array;
    }

    @Override
    public int getCount() {
        // The list is read directly, so it must not be null and should keep its size while the
        // pager shows it.
        return mLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mLists.get(position));
        // The same GridView instance is reused whenever the page is created again; nothing is
        // inflated here.
        return mLists.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
