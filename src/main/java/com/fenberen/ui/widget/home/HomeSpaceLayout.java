package com.fenberen.ui.widget.home;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.listener.OnItemClickListener;
import com.fenberen.R;
import com.fenberen.entity.home.ForumItemData;
import com.fenberen.entity.home.HomeSpaceForum;
import com.fenberen.ui.adapter.home.HomeProductsTitleAdapter;
import com.fenberen.ui.fragment.home.HomeSpaceFragment;

import java.util.List;

/**
 * Home section of the space forum: its name, a strip of its tags (rooms) and one page per tag
 * (HomeSpaceFragment). Tapping a tag turns to its page; swiping moves the highlight. This class
 * also holds the pieces the three home forum sections share (layout view_home_forum).
 */
public class HomeSpaceLayout extends LinearLayout {

    protected final TextView titleView;
    protected final RecyclerView tagsView;
    protected final ViewPager pager;

    public HomeSpaceLayout(Context context) {
        this(context, null);
    }

    public HomeSpaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_home_forum, this);
        titleView = (TextView) findViewById(R.id.tv_home_forum_title);
        tagsView = (RecyclerView) findViewById(R.id.recycler_home_forum_tags);
        pager = (ViewPager) findViewById(R.id.pager_home_forum);
        // Pages are fragments named after the pager's id, so each section needs its own id.
        pager.setId(View.generateViewId());
    }

    /**
     * context must be the FragmentActivity that shows this section.
     */
    public void setData(Context context, HomeSpaceForum data) {
        final List<ForumItemData> tags = data.getLayoutTagInForums();
        show(context, data.getForumName(), tags, new PageFactory() {
            @Override
            public int getCount() {
                return tags == null ? 0 : tags.size();
            }

            @Override
            public Fragment getItem(int position) {
                return HomeSpaceFragment.getInstance(tags.get(position));
            }
        });
    }

    /**
     * The pages of a section.
     */
    interface PageFactory {
        int getCount();

        Fragment getItem(int position);
    }

    /**
     * Shows title, the tag strip (hidden when tags is null or empty) and the pages.
     */
    void show(Context context, String title, List<ForumItemData> tags, final PageFactory pages) {
        titleView.setText(title);
        final HomeProductsTitleAdapter tagAdapter = new HomeProductsTitleAdapter(context);
        if (tags != null && !tags.isEmpty()) {
            tagsView.setVisibility(VISIBLE);
            tagsView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            tagAdapter.addAll(tags);
            tagAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    pager.setCurrentItem(position);
                }
            });
            tagsView.setAdapter(tagAdapter);
        } else {
            tagsView.setVisibility(GONE);
        }
        pager.setAdapter(new FragmentStatePagerAdapter(((FragmentActivity) context).getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.getItem(position);
            }

            @Override
            public int getCount() {
                return pages.getCount();
            }
        });
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tagAdapter.mSelectedItem = position;
                tagAdapter.notifyDataSetChanged();
                tagsView.scrollToPosition(position);
                pager.requestLayout();
            }
        });
    }

    /**
     * A ViewPager as tall as its tallest page (a plain one with wrap_content height gets none).
     */
    public static class WrapContentViewPager extends ViewPager {

        public WrapContentViewPager(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
