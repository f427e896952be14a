package com.fenberen.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenberen.R;

/**
 * Screen that loads its data: over its content it shows the loading, empty or error view of the
 * state frame (see BaseStateLayout), below the toolbar. An error offers a retry that loads again
 * through getFirstData (or opens the screen anew when the subclass has no getFirstData).
 */
public class BaseLoadingActivity extends SwipeBackActivity {

    /**
     * Makes the state views ready; the screen starts with its content shown.
     */
    protected void initStateLayout() {
        if (stateLayout != null) {
            stateLayout.showContent();
        }
    }

    protected void showLoadLayout() {
        if (stateLayout != null) {
            stateLayout.showLoading();
            stateLayout.collapseContent();
        }
    }

    protected void showContentLayout() {
        if (stateLayout != null) {
            stateLayout.showContent();
        }
    }

    protected void showEmptyLayout() {
        setEmptyLayout(getString(R.string.no_data_hint));
    }

    protected void setEmptyLayout(String emptyHint) {
        if (stateLayout != null) {
            stateLayout.showEmpty(emptyHint, null, null);
        }
    }

    protected void setErrorLayout(String errorHint) {
        if (stateLayout != null) {
            stateLayout.showError(errorHint, retryListener);
        }
    }

    /**
     * 请求失败: shows the error view with the message for the failure's code.
     */
    protected void commFailResult(int code) {
        dismissProgressDialog();
        setErrorLayout(BaseStateLayout.errorMessage(this, code));
    }

    /**
     * 首次加载数据; subclasses request their data here.
     */
    protected void getFirstData() {
    }

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (BaseStateLayout.overrides(BaseLoadingActivity.this, BaseLoadingActivity.class, "getFirstData")) {
                showLoadLayout();
                getFirstData();
            } else {
                recreate();
            }
        }
    };

    /**
     * 回到顶部按钮 (btn_to_top), shown once the list is scrolled past its first screen.
     */
    protected void initBtnToTop(RecyclerView recyclerView) {
        BaseStateLayout.initBtnToTop(findViewById(R.id.btn_to_top), recyclerView, false);
    }

    /**
     * 回到顶部按钮, always shown.
     */
    protected void initBtnToTop_Visibility(RecyclerView recyclerView) {
        BaseStateLayout.initBtnToTop(findViewById(R.id.btn_to_top), recyclerView, true);
    }

    /**
     * Posts a ScrollEvent when the list comes back to its top; isStaggered for a staggered grid.
     */
    protected void setScrollEvent(RecyclerView recyclerView, boolean isStaggered) {
        BaseStateLayout.setScrollEvent(recyclerView, isStaggered);
    }
}
