/*
 * Shows the signed-in user's collected products as a paged, refreshable list, with an edit mode
 * for picking and deleting items, and shows similar products when the list is empty or fully
 * loaded. Requests go through CollectionShopPresenter, which calls back through the
 * CollectionShopView methods here. Before the first resume, getData fetches similar products first
 * and only then asks for page mode 1. Later calls go straight to the collection list. Three lists
 * are shared state: `data` holds similar products for the empty view and footer, the adapter holds
 * the shown items, and `collectionBeenList` mirrors the adapter.
 */
package com.fenberen.ui.fragment.collect;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.building.BuildingDesign;
import com.fenberen.entity.collection.CollectionShopItemBean;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.space.SpaceGroupItem;
import com.fenberen.entity.space.SpaceModelItem;
import com.fenberen.event.CollectEvent;
import com.fenberen.presenter.collect.CollectionShopPresenter;
import com.fenberen.ui.adapter.collect.CollectShopAdapter;
import com.fenberen.ui.adapter.collect.CollectSimilarAdapter;
import com.fenberen.ui.adapter.listener.DeleteCollectShopListener;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.ui.base.BaseCollectFragment;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.base.CollectionShopView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectShopFragment extends BaseCollectFragment<CollectionShopPresenter> implements CollectionShopView, OnCheckListener,
        DeleteCollectShopListener {
    EasyRecyclerView recyclerCollectProduct;
    SmoothCheckBox checkboxAllChecked;
    TextView textTotalNum;
    RoundTextView btnDelete;
    LinearLayout layoutCollectBottom;
    RecyclerView recyclerCollectEmpty;
    NestedScrollView layoutCollectEmpty;

    private boolean isAllChecked;
    private CollectSimilarAdapter similarAdapter;
    private CollectShopAdapter collectShoptAdapter;
    private boolean isEditMode = false;
    private int totalNum;
    /**
     * Snapshot of the adapter's selection, taken when the delete button is clicked and read later
     * by the confirm dialog's listener.
     */
    private Set<CollectionShopItemBean> selectCollectionBeen;
    boolean isFirst;
    boolean isHaveFotter;
    /**
     * Passed to the presenter's similar-product request as 1 when it equals 1 and as 2 for any
     * other value, so 3 also sends 2.
     */
    private int softAndHard;
    private List<ProductBean> data = new ArrayList<>();
    private List<CollectionShopItemBean> collectionBeenList = new ArrayList<>();

    /**
     * A null position marks a batch delete of the whole selection, so deleteSuccess leaves the
     * local lists untouched and only clears the selection.
     */
    private DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("刪除中...");
            mvpPresenter.deleteCollectShopListReq(null, selectCollectionBeen);
        }
    };

    /**
     * The value goes both into the field and into the arguments Bundle, so onCreate can restore it
     * when the system re-creates the fragment through its no-argument constructor.
     */
    public static CollectShopFragment getInstance(int softAndHard) {
        CollectShopFragment collectShopFragment = new CollectShopFragment();
        collectShopFragment.softAndHard = softAndHard;
        Bundle args = new Bundle();
        args.putInt("softAndHard", softAndHard);
        collectShopFragment.setArguments(args);
        return collectShopFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            softAndHard = getArguments().getInt("softAndHard", softAndHard);
        }
        // The check avoids registering twice, which EventBus rejects; onDestroy undoes it with the
        // same guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect_product, container, false);
    }

    @Override
    protected CollectionShopPresenter createPresenter() {
        return new CollectionShopPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI reads the view fields, so they must already be set by this point, and the
        // adapters it builds must exist before checkLogin triggers any callback.
        initUI(view);
        checkLogin();
    }

    @Override
    protected void initUI(View view) {
        // The bottom bar holding select-all and delete is visible only in edit mode.
        if (isEditMode)
            layoutCollectBottom.setVisibility(View.VISIBLE);
        else
            layoutCollectBottom.setVisibility(View.GONE);

        setRecyclerCollectProduct(view);
        redirectProduct(view, getContext());
        initEmptyView();
    }

    private void initEmptyView() {
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerCollectEmpty.setLayoutManager(layoutManager);
        similarAdapter = new CollectSimilarAdapter(getContext());
        // Two-column grid of similar products with nested scrolling turned off.
        recyclerCollectEmpty.setNestedScrollingEnabled(false);
        recyclerCollectEmpty.setAdapter(similarAdapter);
    }


    private void setRecyclerCollectProduct(View view) {
        setSwipeRefreshLayout(recyclerCollectProduct);

        recyclerCollectProduct.setLayoutManager(new LinearLayoutManager(getActivity()));

        initBtnToTop(view, recyclerCollectProduct.getRecyclerView());
        // The adapter is built before initRecyclerArrayNomoreAdapter and setAdapter receive it.
        // Registering this fragment as refresh listener is what routes pull-to-refresh to
        // onRefresh.
        collectShoptAdapter = new CollectShopAdapter(getActivity(), this);
        initRecyclerArrayNomoreAdapter(getActivity(), collectShoptAdapter);
        setScrollEvent(recyclerCollectProduct.getRecyclerView(), false);
        recyclerCollectProduct.setAdapter(collectShoptAdapter);
        collectShoptAdapter.setDeleteCollectListener(this);
        recyclerCollectProduct.setRefreshListener(this);
    }


    private void checkLogin() {
        // When not signed in, a login prompt is shown instead, and the hasLogin callback later
        // runs this check again.
        if (HomeApp.hasLogin) {
            showLoading();
            getData();
        } else {
            showLogin(getStringById(R.string.no_login_string), getStringById(R.string.to_login_hint), mLoginListener);
        }
    }

    private void setTextTotalNum() {
        // The counter always reflects the adapter's current selection set rather than a separately
        // tracked number.
        totalNum = collectShoptAdapter.getSelectCollectionList().size();
        textTotalNum.setText(totalNum + "");
    }

    private void clearTextTotalNum() {
        totalNum = 0;
        textTotalNum.setText(totalNum + "");
    }


    // Before the first resume the similar products are loaded first; the collection list follows once they arrive.
    @Override
    protected void getData() {
        if (!isFirst)
            if (softAndHard == 1)
                mvpPresenter.getSimilarProductReq(1);
            else
                mvpPresenter.getSimilarProductReq(2);
        else
            mvpPresenter.getCollectionShopDataReq(1);
    }


    /**
     * Mode 2 means refresh. Clearing isHaveFotter lets loadNoMore add the footer again after
     * getDataSuccess has removed it.
     */
    @Override
    public void onRefresh() {
        clearTextTotalNum();
        isHaveFotter = false;
        mvpPresenter.getCollectionShopDataReq(2);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getCollectionShopDataReq(3);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_all_checked:
                // Toggles from the checkbox's current state, then recounts the selection either
                // way.
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    isAllChecked = false;
                    collectShoptAdapter.unSelectAll();
                } else {
                    checkboxAllChecked.setChecked(true);
                    isAllChecked = true;
                    collectShoptAdapter.selectAll();
                }
                setTextTotalNum();
                break;
            case R.id.btn_delete:
                selectCollectionBeen = collectShoptAdapter.getSelectCollectionList();
                // An empty selection only shows a toast; otherwise the confirm dialog leads to
                // mOnClickListener.
                if (selectCollectionBeen.size() > 0) {
                    DialogUtils.showActionDialog(getActivity(), "提示", "您确定要删除收藏吗？", mOnClickListener);
                } else {
                    MyToast.showTopToast(getActivity(), R.id.layout_content, "您还没有选中商品");
                }
                break;
        }
    }

    @Override
    public void onCheckedChange(boolean isChecked) {
        if (isChecked) {
            // Example: 3 selected of 3 loaded turns select-all on, while 2 of 3 turns it off.
            if (collectShoptAdapter.getSelectCollectionList().size() == collectShoptAdapter.getAllData().size()) {
                isAllChecked = true;
                checkboxAllChecked.setChecked(true);
            } else {
                isAllChecked = false;
                checkboxAllChecked.setChecked(false);
            }
        } else {
            isAllChecked = false;
            checkboxAllChecked.setChecked(false);
        }
        setTextTotalNum();
    }

    @Override
    public void deleteCollectShopItem(int position, CollectionShopItemBean collectionBean) {
        // A one-element set is sent with its position, so deleteSuccess can remove that row
        // locally.
        Set<CollectionShopItemBean> data = new HashSet<>();
        data.add(collectionBean);
        showProgressDialog("刪除中...");
        mvpPresenter.deleteCollectShopListReq(position, data);
    }

    @Override
    public void changeMode(boolean isEditMode) {
        this.isEditMode = isEditMode;

        if (!this.isEditMode) {
            layoutCollectBottom.setVisibility(View.GONE);
        } else {
            isAllChecked = false;
            collectShoptAdapter.unSelectAll();
            checkboxAllChecked.setChecked(false);
            layoutCollectBottom.setVisibility(View.VISIBLE);
        }
        collectShoptAdapter.setEditMode(this.isEditMode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectEvent event) {
        // Code 11 reloads only the similar products, while 20 runs the full getData path.
        switch (event.getWhat()) {
            case 11:
                if (softAndHard == 1)
                    mvpPresenter.getSimilarProductReq(1);
                else
                    mvpPresenter.getSimilarProductReq(2);
                break;
            case 20:
                getData();
                break;
        }
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    @Override
    public void hasLogin() {
        checkLogin();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes the progress dialog opened by the delete paths.
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
        setContentView();
    }

    @Override
    public void showLayoutEmpty() {
        // showContent swaps the loading state out first; setEmptyView then hides the list and
        // shows the similar-products grid.
        showContent();
        setEmptyView();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        recyclerCollectProduct.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        collectShoptAdapter.stopMore();
        // The flag keeps the footer from being added twice when several pages report no more data.
        if (!isHaveFotter) {
            collectShoptAdapter.addFooter(footItemView);
        }
        KLog.i("size+++", data.size() + "");
        isHaveFotter = true;
        collectShoptAdapter.notifyDataSetChanged();

    }

    @Override
    public void loadMoreFail() {
        collectShoptAdapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int mode, List<CollectionShopItemBean> data) {
        // Keeps every loaded page, like the adapter. deleteSuccess indexes into it and tests it
        // for emptiness.
        if (mode == 2) {
            collectShoptAdapter.removeFooter(footItemView);
        }
        if (mode == 1 || mode == 2) {
            collectShoptAdapter.clear();
            collectionBeenList = new ArrayList<>();
        }
        // Inside this method the parameter `data` hides the field of similar products.
        collectionBeenList.addAll(data);
        collectShoptAdapter.addAll(data);
        for (CollectionShopItemBean collectionBean : data) {
            KLog.i("收藏件----", collectionBean.getProductName());
        }
    }

    // Footer listing similar products, shown once there is nothing more to load.
    RecyclerArrayAdapter.ItemView footItemView = new RecyclerArrayAdapter.ItemView() {
        @Override
        public View onCreateView(ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_collection_similar, parent, false);
            return view;
        }

        @Override
        public void onBindView(View headerView) {
            RecyclerView recyclerSimilar = (RecyclerView) headerView.findViewById(R.id.recycler_similar);
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            recyclerSimilar.setLayoutManager(layoutManager);
            CollectSimilarAdapter similarAdapter = new CollectSimilarAdapter(getContext());
            recyclerSimilar.setAdapter(similarAdapter);
            similarAdapter.addAll(data);
        }
    };

    @Override
    public void deleteSuccess(Integer position) {
        if (position != null) {
            // With one row left the adapter is emptied with clear instead of remove. The same
            // index is then removed from collectionBeenList to keep the two aligned.
            if (collectShoptAdapter.getAllData().size() == 1)
                collectShoptAdapter.clear();
            else
                collectShoptAdapter.remove(position.intValue());
            collectionBeenList.remove(position.intValue());
        }
        collectShoptAdapter.unSelectAll();
        setTextTotalNum();
        IntentUtils.notifyPersonalUpdate();
        callBack.notifyCollectNum();
        IntentUtils.notifyUpdateCollect(20);
        // The empty view is chosen from collectionBeenList, so a null-position batch delete does
        // not switch to it.
        if (collectionBeenList.size() == 0)
            setEmptyView();

        IntentUtils.notifyUpdateCollect(20);

    }

    @Override
    public void getSimlarSuccess(List<ProductBean> data) {
        // Kept for the empty view and the footer before the first collection page is requested.
        this.data = data;
        KLog.i("size---", data.size() + "");
        mvpPresenter.getCollectionShopDataReq(1);
    }

    private void setContentView() {
        recyclerCollectProduct.setVisibility(View.VISIBLE);
        btnToTop.setVisibility(View.VISIBLE);
        layoutCollectEmpty.setVisibility(View.GONE);
    }

    private void setEmptyView() {
        recyclerCollectProduct.setVisibility(View.GONE);
        btnToTop.setVisibility(View.GONE);
        layoutCollectEmpty.setVisibility(View.VISIBLE);
        // Clearing before adding stops repeated calls from duplicating the grid's items.
        similarAdapter.clear();
        similarAdapter.addAll(data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After this, getData skips the similar-product step and requests the collection list
        // directly.
        isFirst = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> data) {

    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> data) {

    }

    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> data) {

    }

    @Override
    public void getCollectNumList(List<Integer> list) {

    }
}
