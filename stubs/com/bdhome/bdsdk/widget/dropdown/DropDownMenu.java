// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Filter bar: a row of tabs (with thin dividers between them) above a content view. Tapping a tab
// drops its menu view down over the content behind a dim mask; tapping the tab again, the mask, or
// closeMenu() folds it up. Children of the tab row alternate tab, divider, tab..., so the tabs sit
// at child indexes 0, 2, 4 (the index setTabMenuText takes).
package com.bdhome.bdsdk.widget.dropdown;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;

import java.util.List;

public class DropDownMenu extends LinearLayout {

    private static final int COLOR_SELECTED = Color.parseColor("#FB4E44");
    private static final int COLOR_UNSELECTED = Color.parseColor("#333333");
    private static final int COLOR_DIVIDER = Color.parseColor("#DDDDDD");
    private static final int COLOR_MASK = 0x88888888;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /** Child index of the open tab in tabMenuView, or -1 when no menu is open. */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        View underLine = new View(context);
        underLine.setBackgroundColor(COLOR_DIVIDER);
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    /** One tab per text, the popup view at the same position as its menu, and the content below. */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        tabMenuView.removeAllViews();
        containerView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i < tabTexts.size() - 1);
        }
        containerView.addView(contentView, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(getContext());
        maskView.setBackgroundColor(COLOR_MASK);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        containerView.addView(maskView, 1, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // A menu takes at most 60% of the screen height, so the mask below it stays tappable.
        final int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
        popupMenuViews = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int height = Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight);
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        };
        popupMenuViews.setVisibility(GONE);
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popup.setBackgroundColor(Color.WHITE);
            popupMenuViews.addView(popup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        containerView.addView(popupMenuViews, 2, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void addTab(String text, boolean withDivider) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setText(text);
        setTabState(tab, false);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tab);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (withDivider) {
            View divider = new View(getContext());
            divider.setBackgroundColor(COLOR_DIVIDER);
            LayoutParams lp = new LayoutParams(1, dp(22));
            lp.gravity = Gravity.CENTER_VERTICAL;
            tabMenuView.addView(divider, lp);
        }
    }

    private void setTabState(TextView tab, boolean open) {
        tab.setTextColor(open ? COLOR_SELECTED : COLOR_UNSELECTED);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                open ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float, 0);
    }

    /** Opens the tapped tab's menu, or closes it when it is already open. */
    private void switchMenu(View target) {
        for (int i = 0; i < tabMenuView.getChildCount(); i += 2) {
            TextView tab = (TextView) tabMenuView.getChildAt(i);
            View popup = popupMenuViews.getChildAt(i / 2);
            if (tab == target) {
                if (currentTabPosition == i) {
                    closeMenu();
                    return;
                }
                if (currentTabPosition == -1) {
                    popupMenuViews.setVisibility(VISIBLE);
                    popupMenuViews.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
                    maskView.setVisibility(VISIBLE);
                }
                popup.setVisibility(VISIBLE);
                setTabState(tab, true);
                currentTabPosition = i;
            } else {
                popup.setVisibility(GONE);
                setTabState(tab, false);
            }
        }
    }

    /** Text of the open tab (nothing happens while no menu is open). */
    public void setTabText(String text) {
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    /** Text of the tab at this child index (0, 2, 4...); an index of a divider changes nothing. */
    public void setTabMenuText(String text, int index) {
        View child = tabMenuView.getChildAt(index);
        if (child instanceof TextView) {
            ((TextView) child).setText(text);
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    public void closeMenu() {
        if (currentTabPosition == -1) {
            return;
        }
        setTabState((TextView) tabMenuView.getChildAt(currentTabPosition), false);
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
        maskView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
        currentTabPosition = -1;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
