// Stands in for com.flyco.tablayout.CommonTabLayout (no registry serves it): a row of equal tabs (title, optional
// icon, badge, indicator line) selected by tapping; colours from the tl_* attributes.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends HorizontalScrollView {
    protected final LinearLayout mTabsContainer;
    protected final List<CustomTabEntity> mTabEntitys = new ArrayList<>();
    protected int mCurrentTab;
    protected OnTabSelectListener mListener;
    private final int selectColor, unselectColor, indicatorColor, indicatorHeight;
    /** True for tabs sharing the width equally, false for tabs as wide as their titles. */
    protected boolean mTabSpaceEqual = true;

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonTabLayout);
        // Unset colours fall back here to the accent colour, grey and the selected colour; the
        // library defaults the selected title and the indicator to white and the unselected title
        // to translucent white.
        selectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textSelectColor, getResources().getColor(R.color.colorAccent));
        unselectColor = ta.getColor(R.styleable.CommonTabLayout_tl_textUnselectColor, 0xFF666666);
        indicatorColor = ta.getColor(R.styleable.CommonTabLayout_tl_indicator_color, selectColor);
        indicatorHeight = ta.getDimensionPixelSize(R.styleable.CommonTabLayout_tl_indicator_height, dp2px(2));
        ta.recycle();
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected int dp2px(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        // An empty list just leaves no tabs here, whereas the library's setTabData throws
        // IllegalStateException for a null or empty list.
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        notifyDataSetChanged();
    }

    protected String titleAt(int i) {
        return mTabEntitys.get(i).getTabTitle();
    }

    protected int countTabs() {
        return mTabEntitys.size();
    }

    /** Rebuilds the tabs; each is a RelativeLayout holding icon, title, badge and indicator (tags 0..3). */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        for (int i = 0; i < countTabs(); i++) {
            final int position = i;
            RelativeLayout tab = new RelativeLayout(getContext());
            LinearLayout box = new LinearLayout(getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER_HORIZONTAL);
            box.setId(View.generateViewId());
            ImageView icon = new ImageView(getContext());
            TextView title = new TextView(getContext());
            title.setText(titleAt(i));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setSingleLine();
            box.addView(icon);
            box.addView(title);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            tab.addView(box, lp);
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(GONE);
            lp = new RelativeLayout.LayoutParams(-2, -2);
            lp.addRule(RelativeLayout.RIGHT_OF, box.getId());
            lp.addRule(RelativeLayout.ALIGN_TOP, box.getId());
            tab.addView(msg, lp);
            // Each tab shows or hides its own indicator view here, with no animation; the library
            // draws one indicator line across the row that can slide between tabs.
            View indicator = new View(getContext());
            indicator.setBackgroundColor(indicatorColor);
            lp = new RelativeLayout.LayoutParams(-1, indicatorHeight);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            tab.addView(indicator, lp);
            icon.setTag(0);
            title.setTag(1);
            msg.setTag(2);
            indicator.setTag(3);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCurrentTab != position) {
                        setCurrentTab(position);
                        if (mListener != null) mListener.onTabSelect(position);
                    } else if (mListener != null) {
                        mListener.onTabReselect(position);
                    }
                }
            });
            if (mTabSpaceEqual) {
                mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
            } else {
                // A wrapped tab keeps the width of its title: the indicator spans the title, not the parent.
                lp = new RelativeLayout.LayoutParams(0, indicatorHeight);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp.addRule(RelativeLayout.ALIGN_LEFT, box.getId());
                lp.addRule(RelativeLayout.ALIGN_RIGHT, box.getId());
                indicator.setLayoutParams(lp);
                tab.setPadding(dp2px(12), 0, dp2px(12), 0);
                mTabsContainer.addView(tab, new LinearLayout.LayoutParams(-2, -1));
            }
        }
        updateTabSelection();
    }

    protected void updateTabSelection() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            boolean selected = i == mCurrentTab;
            ((TextView) tab.findViewWithTag(1)).setTextColor(selected ? selectColor : unselectColor);
            tab.findViewWithTag(3).setVisibility(selected ? VISIBLE : INVISIBLE);
            ImageView icon = tab.findViewWithTag(0);
            int res = i < mTabEntitys.size() ? (selected ? mTabEntitys.get(i).getTabSelectedIcon() : mTabEntitys.get(i).getTabUnselectedIcon()) : 0;
            icon.setVisibility(res != 0 ? VISIBLE : GONE);
            if (res != 0) icon.setImageResource(res);
        }
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabSelection();
        if (currentTab >= 0 && currentTab < mTabsContainer.getChildCount() && !mTabSpaceEqual) {
            final View tab = mTabsContainer.getChildAt(currentTab);
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public MsgView getMsgView(int position) {
        if (position >= getTabCount()) position = getTabCount() - 1;
        return mTabsContainer.getChildAt(position).findViewWithTag(2);
    }

    /** Shows the badge: a dot for num <= 0, the number up to 99, then "99+". */
    public void showMsg(int position, int num) {
        MsgView msg = getMsgView(position);
        msg.setVisibility(VISIBLE);
        android.view.ViewGroup.LayoutParams lp = msg.getLayoutParams();
        if (num <= 0) {
            msg.setText("");
            lp.width = lp.height = dp2px(5);
        } else {
            lp.height = dp2px(18);
            lp.width = num < 10 ? dp2px(18) : -2;
            msg.setPadding(num < 10 ? 0 : dp2px(6), 0, num < 10 ? 0 : dp2px(6), 0);
            msg.setText(num < 100 ? String.valueOf(num) : "99+");
        }
        msg.setLayoutParams(lp);
    }

    /** Moves the badge by leftPadding dp to the right and bottomPadding dp up from the title's top right. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msg = getMsgView(position);
        msg.setTranslationX(dp2px(leftPadding));
        msg.setTranslationY(-dp2px(bottomPadding));
    }
}
