package com.fenberen.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * Base of every screen: keeps it in HomeApp's list of open activities, puts the content view in
 * the state frame of BaseStateLayout, sets up the toolbar of layout_toolbar, shows a progress
 * dialog and slides back on leaving.
 */
public class BaseActivity extends AppCompatActivity {

    // 标题栏右侧文字按钮，initToolBar 后可用，默认隐藏
    protected TextView tv_delete;
    protected TextView tv_right1;
    protected TextView tv_right2;

    BaseStateLayout stateLayout;
    private Toolbar baseToolbar;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (HomeApp.activityList != null) {
            HomeApp.addActivity(this);
        }
    }

    /**
     * The layout is shown inside the state frame, so the state views need not be in it.
     */
    @Override
    public void setContentView(int layoutResID) {
        stateLayout = new BaseStateLayout(this);
        View content = getLayoutInflater().inflate(layoutResID, stateLayout.frame, false);
        super.setContentView(stateLayout.wrap(content));
    }

    protected void initUI() {
    }

    protected void initData() {
    }

    /**
     * 初始化标题栏: the Toolbar toolbar_comm of the layout becomes the action bar with the title in
     * toolbar_title; showBack adds the back arrow. The right-hand texts tv_delete, tv_right1 and
     * tv_right2 are added hidden.
     */
    protected void initToolBar(String title, boolean showBack) {
        baseToolbar = (Toolbar) findViewById(R.id.toolbar_comm);
        if (baseToolbar == null) {
            setTitle(title);
            return;
        }
        TextView titleView = (TextView) baseToolbar.findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
            baseToolbar.setTitle("");
        } else {
            baseToolbar.setTitle(title);
        }
        setSupportActionBar(baseToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(titleView == null);
        }
        if (showBack) {
            baseToolbar.setNavigationIcon(R.drawable.back_icon);
            baseToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        tv_right2 = addToolbarText(R.id.tv_right2, Gravity.END);
        tv_right1 = addToolbarText(R.id.tv_right1, Gravity.END);
        tv_delete = addToolbarText(R.id.tv_delete, Gravity.END);
    }

    /**
     * A hidden text of the toolbar with this id (the layout's own when it has one).
     */
    TextView addToolbarText(int id, int gravity) {
        View view = baseToolbar.findViewById(id);
        if (view instanceof TextView) {
            return (TextView) view;
        }
        TextView textView = new TextView(this);
        textView.setId(id);
        textView.setVisibility(View.GONE);
        textView.setTextSize(15);
        textView.setTextColor(getResources().getColor(R.color.grey700));
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT,
                Toolbar.LayoutParams.MATCH_PARENT, gravity | Gravity.CENTER_VERTICAL);
        textView.setGravity(Gravity.CENTER);
        baseToolbar.addView(textView, params);
        return textView;
    }

    /**
     * Hides the soft keyboard of the focused view.
     */
    protected void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void showProgressDialog() {
        showProgressDialog(getString(R.string.base_loading));
    }

    protected void showProgressDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 延时关闭: goes back 500 ms later.
     */
    protected void delayFinish() {
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onBackPressed();
                }
            }
        }, 500);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out);
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        if (HomeApp.activityList != null) {
            HomeApp.activityList.remove(this);
        }
        super.onDestroy();
    }

    // The system's answer to a permission request goes to the @PermissionSuccess/@PermissionFail
    // method of this screen that PermissionGen asked for.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
