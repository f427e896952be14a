package com.fenberen.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.callback.HomeFragmentCallBack;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment that loads its data through a presenter (Presenter继承BasePresenter). The view that
 * onCreateContentView makes is shown in the state frame of BaseStateLayout, which shows the
 * loading, empty, login or error view over it; an error retries through getData. A host that is a
 * HomeFragmentCallBack is kept in callBack.
 */
public abstract class BaseLoadFragment<P extends BasePresenter> extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    protected P mvpPresenter;
    protected HomeFragmentCallBack callBack;
    // 回到顶部按钮，initBtnToTop 后可用
    protected View btnToTop;

    // 登录提示中的“去登录”
    protected View.OnClickListener mLoginListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            IntentUtils.redirectToThirdLogin(getActivity(), false);
        }
    };

    private BaseStateLayout stateLayout;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    protected abstract P createPresenter();

    protected abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * Whether the base binds the fragment's ViewBinding (ButterKnife) to its view; subclasses of
     * this class bind their own.
     */
    boolean bindViews() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeFragmentCallBack) {
            callBack = (HomeFragmentCallBack) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        stateLayout = new BaseStateLayout(getContext());
        View view = stateLayout.wrap(onCreateContentView(inflater, container, savedInstanceState));
        if (bindViews()) {
            unbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        dismissProgressDialog();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    /**
     * 加载数据; subclasses request their data here.
     */
    protected void getData() {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    public void hasLogin() {
    }

    public void changeMode(boolean isEditMode) {
    }

    public void notificationUpdate(int num) {
    }

    protected void showLoading() {
        if (stateLayout != null) {
            stateLayout.showLoading();
        }
    }

    protected void showContent() {
        if (stateLayout != null) {
            stateLayout.showContent();
        }
    }

    protected void showEmpty(String title, String hint) {
        if (stateLayout != null) {
            stateLayout.showEmpty(title, hint, null);
        }
    }

    protected void showEmptyOrder(String hint) {
        showEmpty(getString(R.string.no_order_string), hint);
    }

    /**
     * 未登录提示 with the login button, which calls listener.
     */
    protected void showLogin(String title, String hint, View.OnClickListener listener) {
        if (stateLayout != null) {
            stateLayout.showEmpty(title, hint, listener);
        }
    }

    /**
     * 请求失败: shows the error view with the message for the failure's code.
     */
    protected void commFailResult(int code) {
        dismissProgressDialog();
        if (stateLayout != null && getContext() != null) {
            stateLayout.showError(BaseStateLayout.errorMessage(getContext(), code), retryListener);
        }
    }

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (BaseStateLayout.overrides(BaseLoadFragment.this, BaseLoadFragment.class, "getData")) {
                showLoading();
                getData();
            } else if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().detach(BaseLoadFragment.this)
                        .attach(BaseLoadFragment.this).commit();
            }
        }
    };

    protected void showProgressDialog() {
        showProgressDialog(getString(R.string.base_loading));
    }

    protected void showProgressDialog(String message) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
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

    protected String getStringById(int resId) {
        Context context = getContext() != null ? getContext() : HomeApp.getINSTANCE();
        return context.getString(resId);
    }

    /**
     * Pull-to-refresh of the list calls onRefresh.
     */
    protected void setSwipeRefreshLayout(EasyRecyclerView recyclerView) {
        recyclerView.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        recyclerView.setRefreshListener(this);
    }

    /**
     * Load-more footers of the adapter; showing "loading more" calls onLoadMore.
     */
    protected void initRecyclerArrayAdapter(RecyclerArrayAdapter adapter) {
        BaseStateLayout.initMoreAdapter(adapter, this, true);
    }

    protected void initRecyclerArrayAdapter(Context context, RecyclerArrayAdapter adapter) {
        initRecyclerArrayAdapter(adapter);
    }

    /**
     * As initRecyclerArrayAdapter, without the "no more" footer (the screen adds its own).
     */
    protected void initRecyclerArrayNomoreAdapter(Context context, RecyclerArrayAdapter adapter) {
        BaseStateLayout.initMoreAdapter(adapter, this, false);
    }

    /**
     * 回到顶部按钮 btn_to_top of view (kept in btnToTop), shown once the list is scrolled past its
     * first screen.
     */
    protected void initBtnToTop(View view, RecyclerView recyclerView) {
        btnToTop = view.findViewById(R.id.btn_to_top);
        BaseStateLayout.initBtnToTop(btnToTop, recyclerView, false);
    }

    /**
     * Posts a ScrollEvent when the list comes back to its top; isStaggered for a staggered grid.
     */
    protected void setScrollEvent(RecyclerView recyclerView, boolean isStaggered) {
        BaseStateLayout.setScrollEvent(recyclerView, isStaggered);
    }

    /**
     * 去逛逛: the view btn_go_shopping in view, if there is one, opens the main screen.
     */
    protected void redirectProduct(View view, final Context context) {
        View button = view.findViewById(R.id.btn_go_shopping);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectMain(context);
                }
            });
        }
    }
}
