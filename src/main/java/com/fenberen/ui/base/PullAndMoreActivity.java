/*
 * Base for list screens that load through a presenter and add pull-to-refresh, paged loading and
 * an optional filter drawer. Subclasses call setSwipeToRefresh and initRecyclerArrayAdapter so the
 * list and its adapter report back to this screen through onRefresh and onLoadMore, which they
 * override. The drawer needs initDrawerLayout before setDrawerLayout, since setDrawerLayout does
 * nothing while mDrawerLayout is null. The toolbar variants call initToolBar first and then add
 * views to toolbar_comm, filling titleText, ll_btn_ifOff and iv_isOff for the subclass to use.
 */
package com.fenberen.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.presenter.base.BasePresenter;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * List screen with pull-to-refresh (onRefresh) and load-more (onLoadMore), optionally with a
 * filter drawer (drawer_layout / drawer_content of the layout).
 */
public abstract class PullAndMoreActivity<P extends BasePresenter> extends BaseLoadMvpActivity<P>
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    /**
     * Null until initDrawerLayout runs, and stays null when the layout has no drawer_layout.
     */
    protected DrawerLayout mDrawerLayout;
    protected RelativeLayout drawerContent;

    // initToolBarAway / initToolBarRider: 可点击的标题，以及自动接单开关
    protected TextView titleText;
    protected LinearLayout ll_btn_ifOff;
    protected ImageView iv_isOff;

    /**
     * Pull-to-refresh of the list calls onRefresh.
     */
    protected void setSwipeToRefresh(EasyRecyclerView recyclerView) {
        recyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        recyclerView.setRefreshListener(this);
    }

    /**
     * Load-more footers of the adapter; showing "loading more" calls onLoadMore.
     */
    protected void initRecyclerArrayAdapter(RecyclerArrayAdapter adapter) {
        // True keeps the shared "no more" footer; the listener is this screen, so a subclass loads
        // the next page in onLoadMore.
        BaseStateLayout.initMoreAdapter(adapter, this, true);
    }

    /**
     * Empty by default; a subclass reloads its first page here.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    protected void initDrawerLayout() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerContent = (RelativeLayout) findViewById(R.id.drawer_content);
    }

    /**
     * The drawer opens only from the screen's filter button; while open it can be swiped shut.
     */
    protected void setDrawerLayout() {
        if (mDrawerLayout == null) {
            return;
        }
        // Locked closed first so that an edge swipe cannot open it; only an open from code reaches
        // onDrawerOpened below, which unlocks it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDrawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocking while open lets the user swipe the drawer shut.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Relocks after every close, so each later open again has to come from the filter
                // button.
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
        });
    }

    /**
     * Shows the filter fragment in drawer_content.
     */
    protected void setFragment(Fragment fragment) {
        // replace removes any fragment already in drawer_content, so after two calls only the
        // latest filter fragment remains.
        getSupportFragmentManager().beginTransaction().replace(R.id.drawer_content, fragment).commit();
    }

    /**
     * 标题栏带左侧文字 (back): leftText goes back like the arrow.
     */
    protected void initToolBar2(String leftText, String title, boolean showBack) {
        initToolBar(title, showBack);
        // Without the common toolbar there is nowhere to add the left text, so the method stops
        // after initToolBar.
        if (findViewById(R.id.toolbar_comm) == null) {
            return;
        }
        TextView left = addToolbarText(R.id.tv_toolbar_left, Gravity.START);
        left.setText(leftText);
        left.setVisibility(View.VISIBLE);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * 骑手标题栏: the title is titleText (id text_title), which the screen makes clickable.
     */
    protected void initToolBarRider(String title, boolean showBack) {
        // The title is passed empty because the clickable titleText added below shows it instead.
        initToolBar("", showBack);
        if (findViewById(R.id.toolbar_comm) == null) {
            return;
        }
        titleText = addToolbarText(R.id.text_title, Gravity.CENTER);
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
    }

    /**
     * 外卖标题栏: as initToolBarRider, plus the auto-receive switch ll_btn_ifOff with its icon
     * iv_isOff at the right.
     */
    protected void initToolBarAway(String title, boolean showBack) {
        initToolBarRider(title, showBack);
        View toolbar = findViewById(R.id.toolbar_comm);
        if (toolbar == null) {
            return;
        }
        // A layout may supply its own switch; it is reused and its icon looked up, otherwise one
        // is built and added at the toolbar's end.
        ll_btn_ifOff = (LinearLayout) toolbar.findViewById(R.id.ll_btn_ifOff);
        if (ll_btn_ifOff == null) {
            // 12dp in pixels: at density 3 the padding is 36 pixels.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            ll_btn_ifOff = new LinearLayout(this);
            ll_btn_ifOff.setId(R.id.ll_btn_ifOff);
            ll_btn_ifOff.setGravity(Gravity.CENTER_VERTICAL);
            ll_btn_ifOff.setPadding(padding, 0, padding, 0);
            iv_isOff = new ImageView(this);
            iv_isOff.setId(R.id.iv_isOff);
            // The icon is four by two paddings, 48dp by 24dp; at density 3 that is 144 by 72
            // pixels.
            ll_btn_ifOff.addView(iv_isOff, new LinearLayout.LayoutParams(padding * 4, padding * 2));
            ((ViewGroup) toolbar).addView(ll_btn_ifOff, new android.support.v7.widget.Toolbar.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        } else {
            // iv_isOff stays null when the supplied switch has no child with id iv_isOff.
            iv_isOff = (ImageView) ll_btn_ifOff.findViewById(R.id.iv_isOff);
        }
    }
}
