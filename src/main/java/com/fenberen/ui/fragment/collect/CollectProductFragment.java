/*
 * Shows the logged-in user's collected products in a refreshable list, with an edit mode that adds
 * a bottom bar for select-all and batch delete. When the collection is empty, a two-column grid of
 * similar products is shown instead. Loading starts in checkLogin, which asks the presenter for
 * similar products and for the collection. The presenter answers through the CollectionView
 * callbacks, which fill the adapter and switch between the content and empty views. Checkbox
 * changes in the adapter come back through onCheckedChange to keep the select-all box and the
 * count in step, and single and batch deletes both end in deleteSuccess.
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

import butterknife.OnClick;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.building.BuildingDesign;
import com.fenberen.entity.collection.CollectionBean;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.space.SpaceGroupItem;
import com.fenberen.entity.space.SpaceModelItem;
import com.fenberen.event.CollectEvent;
import com.fenberen.presenter.collect.CollectionPresenter;
import com.fenberen.ui.adapter.collect.CollectProductAdapter;
import com.fenberen.ui.adapter.collect.CollectSimilarAdapter;
import com.fenberen.ui.adapter.listener.DeleteCollectListener;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.ui.base.BaseCollectFragment;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.CollectionView;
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

public class CollectProductFragment extends BaseCollectFragment<CollectionPresenter> implements CollectionView,
        OnCheckListener, DeleteCollectListener {
    /**
     * Whether rows show checkboxes and the bottom bar is visible. It is changed only in changeMode
     * and read in initUI, so a rebuilt view matches the current mode.
     */
    private boolean isEditMode = false;
    private int softAndHard = 1;
    EasyRecyclerView recyclerCollectProduct;
    SmoothCheckBox checkboxAllChecked;
    TextView textTotalNum;
    RoundTextView btnDelete;
    LinearLayout layoutCollectBottom;
    RecyclerView recyclerCollectEmpty;
    NestedScrollView layoutCollectEmpty;

    private CollectProductAdapter collectProductAdapter;

    //相似
    private CollectSimilarAdapter similarAdapter;
    /**
     * Mirrors the select-all checkbox and is kept in step by onViewClicked, onCheckedChange and
     * changeMode.
     */
    private boolean isAllChecked;
    /**
     * Entries picked for batch deletion. They are captured when the delete button is tapped and
     * read later by the dialog's confirm listener.
     */
    private Set<CollectionBean> selectCollectionBeen;
    private int totalNum;
    /**
     * Similar products from the last getSimlarSuccess. Both the empty-state grid and the list
     * footer are filled from this list, so they show only what it held when they were built or
     * bound.
     */
    private List<ProductBean> data=new ArrayList<>();
    /**
     * Latest list passed to getDataSuccess. deleteSuccess removes from it by index and shows the
     * empty view once it is empty.
     */
    private List<CollectionBean> collectionBeenList = new ArrayList<CollectionBean>();
    boolean isFirst;
    /**
     * True once footItemView has been added, so loadNoMore adds the footer only once. onRefresh
     * resets it because a mode-2 getDataSuccess removes the footer.
     */
    boolean isHaveFotter;

    /**
     * Confirm handler for the batch-delete dialog. It passes a null position, so deleteSuccess
     * skips the per-row removal and only clears the selection and count.
     */
    private DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            showProgressDialog("刪除中...");
            mvpPresenter.deleteCollectListReq(null, selectCollectionBeen);
        }
    };

    public static CollectProductFragment getInstance(int softAndHard) {
        CollectProductFragment collectProductFragment = new CollectProductFragment();
        collectProductFragment.softAndHard = softAndHard;
        return collectProductFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect_product, container, false);
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and adapters must exist before checkLogin, since the requests it starts lead to
        // callbacks that use them.
        initUI(view);
        checkLogin();
    }

    @Override
    protected void initUI(View view) {
        if (isEditMode) {
            layoutCollectBottom.setVisibility(View.VISIBLE);
        } else {
            layoutCollectBottom.setVisibility(View.GONE);
        }
        setRecyclerCollectProduct(view);
        redirectProduct(view, getContext());
        initEmptyView();
    }

    private void initEmptyView() {
        // Nested scrolling is turned off so this grid scrolls together with the surrounding
        // NestedScrollView instead of on its own.
        recyclerCollectEmpty.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        similarAdapter = new CollectSimilarAdapter(getContext());
        recyclerCollectEmpty.setNestedScrollingEnabled(false);
        recyclerCollectEmpty.setAdapter(similarAdapter);
    }

    /**
     * 设置商品列表
     */
    private void setRecyclerCollectProduct(View view) {
        // The fragment acts as refresh listener, check listener and delete listener, so
        // pull-to-refresh lands in onRefresh, row checks in onCheckedChange and row deletes in
        // deleteCollectItem.
        setSwipeRefreshLayout(recyclerCollectProduct);
        recyclerCollectProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerCollectProduct.getRecyclerView());
        collectProductAdapter = new CollectProductAdapter(getActivity(), this);
        initRecyclerArrayNomoreAdapter(getActivity(), collectProductAdapter);
        setScrollEvent(recyclerCollectProduct.getRecyclerView(), false);
        recyclerCollectProduct.setAdapter(collectProductAdapter);
        collectProductAdapter.setDeleteCollectListener(this);
        recyclerCollectProduct.setRefreshListener(this);
    }

    private void checkLogin() {
        // Without a login only the prompt is shown. hasLogin calls back here after the user logs
        // in.
        if (HomeApp.hasLogin) {
            showLoading();
            getData();
        } else {
            showLogin(getStringById(R.string.no_login_string), getStringById(R.string.to_login_hint), mLoginListener);
        }
    }

    private void setTextTotalNum() {
        // The count is read from the adapter's current selection, so this must run after any
        // select or unselect call on the adapter.
        totalNum = collectProductAdapter.getSelectCollectionList().size();
        textTotalNum.setText(totalNum + "");
    }

    private void clearTextTotalNum() {
        totalNum = 0;
        textTotalNum.setText(totalNum + "");
    }


    @Override
    protected void getData() {
        // Mode 1 makes getDataSuccess clear the list before adding. The similar-products success
        // handler also requests mode 1 again.
        mvpPresenter.getCollectionDataReq(1,1);
        mvpPresenter.getSimilarProductReq();
    }

    @Override
    public void onRefresh() {
        clearTextTotalNum();
        isHaveFotter=false;
        // Mode 2 makes getDataSuccess remove the footer and clear the list. The footer flag is
        // reset just above so loadNoMore can add the footer again.
        mvpPresenter.getCollectionDataReq(2,1);
    }

    @Override
    public void onLoadMore() {
        // Load-more never requests another page; it stops the load-more view and shows the footer
        // instead.
        loadNoMore();
    }

    @OnClick({R.id.checkbox_all_checked, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_all_checked:
                // The click toggles from the box's current state: a checked box unselects all and
                // an unchecked one selects all. The count label is then refreshed from the
                // adapter.
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    isAllChecked = false;
                    collectProductAdapter.unSelectAll();
                } else {
                    checkboxAllChecked.setChecked(true);
                    isAllChecked = true;
                    collectProductAdapter.selectAll();
                }
                setTextTotalNum();
                break;
            case R.id.btn_delete:
                selectCollectionBeen = collectProductAdapter.getSelectCollectionList();
                // With nothing selected no dialog opens; a toast is shown instead.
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
            // Select-all turns on only when every row is selected. For example, with 5 rows,
            // checking the fifth gives a selection size of 5, which equals the data size of 5.
            // Unchecking any row always clears it.
            if (collectProductAdapter.getSelectCollectionList().size() == collectProductAdapter.getAllData().size()) {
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
    public void deleteCollectItem(int position, CollectionBean collectionBean) {
        // One item is wrapped in a set so single and batch deletes share the same presenter
        // request. The position lets deleteSuccess remove just that row.
        Set<CollectionBean> collectionBeanSet = new HashSet<CollectionBean>();
        collectionBeanSet.add(collectionBean);
        showProgressDialog("刪除中...");
        mvpPresenter.deleteCollectListReq(position, collectionBeanSet);
    }

    @Override
    public void changeMode(boolean isEdit) {
        // Entering edit mode starts with nothing selected and a zero count. Leaving edit mode only
        // hides the bar and leaves the adapter's selection as it was.
        this.isEditMode = isEdit;
        if (!isEditMode) {
            layoutCollectBottom.setVisibility(View.GONE);
        } else {
            isAllChecked = false;
            collectProductAdapter.unSelectAll();
            checkboxAllChecked.setChecked(false);
            clearTextTotalNum();
            layoutCollectBottom.setVisibility(View.VISIBLE);
        }
        collectProductAdapter.setEditMode(isEditMode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectEvent event) {
        // Event 1 reloads both the similar products and the collection. Event 11 reloads only the
        // similar products, and getSimlarSuccess then requests the collection again.
        switch (event.getWhat()) {
            case 1:
                getData();
                break;
            case 11:
                //获取推荐
                mvpPresenter.getSimilarProductReq();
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
        // Closes the progress dialog opened by both delete paths.
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
        // Each layout state first shows the base content and then picks whether the list or the
        // empty area is visible.
        setContentView();
    }

    @Override
    public void showLayoutEmpty() {
        showContent();
        setEmptyView();
    }

    @Override
    public void showLayoutError(int errType) {
        commFailResult(errType);
    }

    @Override
    public void stopRefresh() {
        recyclerCollectProduct.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Stops further load-more triggers. The similar-products footer is added at most once per
        // refresh, guarded by isHaveFotter.
        collectProductAdapter.stopMore();
        if(!isHaveFotter){
            collectProductAdapter.addFooter(footItemView);
        }
        KLog.i("size+++",data.size()+"");
        isHaveFotter=true;
        collectProductAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreFail() {
        collectProductAdapter.pauseMore();
    }

    @Override
    public void getCollectNumList(List<Integer> list) {

    }

    @Override
    public void getDataSuccess(int refreshOrMore,List<CollectionBean> data) {
        // The list is kept for deleteSuccess. Modes 1 and 2 replace the adapter's contents, and
        // any other mode appends. Mode 2 also drops the footer, so loadNoMore can add it again
        // without duplicates.
        this.collectionBeenList=data;
        if (refreshOrMore==2){
            collectProductAdapter.removeFooter(footItemView);
        }
        if(refreshOrMore==1||refreshOrMore==2){
            collectProductAdapter.clear();
        }
        collectProductAdapter.addAll(data);
    }

    @Override
    public void deleteSuccess(Integer index) {
        // A non-null index comes from a single-row delete, and the last remaining row is cleared
        // rather than removed by position. A null index, from a batch delete, removes no rows
        // here.
        if (index != null) {
            if (collectProductAdapter.getAllData().size() == 1) {
                collectProductAdapter.clear();
            } else {
                collectProductAdapter.remove(index.intValue());
            }
            collectionBeenList.remove(index.intValue());
        }
        collectProductAdapter.unSelectAll();
        setTextTotalNum();
        // Tells other screens and the host callback that the collection changed. The empty view is
        // shown when the kept list has no entries left.
        IntentUtils.notifyPersonalUpdate();
        callBack.notifyCollectNum();
        IntentUtils.notifyUpdateCollect(1);
        if(collectionBeenList.size()==0){
            setEmptyView();
        }
        IntentUtils.notifyUpdateCollect(1);
    }

    @Override
    public void getSimlarSuccess(List<ProductBean> prodcutList) {
        // The similar products are stored before the collection is requested, so the empty view
        // and footer built from the following callbacks use them.
        this.data=prodcutList;
        mvpPresenter.getCollectionDataReq(1,1);
    }

    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> buildList) {

    }

    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> modelList) {

    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> groupList) {

    }

    private void setContentView() {
        recyclerCollectProduct.setVisibility(View.VISIBLE);
        btnToTop.setVisibility(View.VISIBLE);
        layoutCollectEmpty.setVisibility(View.GONE);
    }

    /**
     * The empty-state grid is refilled from the current similar products each time it is shown.
     */
    private void setEmptyView() {
        recyclerCollectProduct.setVisibility(View.GONE);
        btnToTop.setVisibility(View.GONE);
        layoutCollectEmpty.setVisibility(View.VISIBLE);
        similarAdapter.clear();
        similarAdapter.addAll(data);
    }


    /**
     * Footer added below the list by loadNoMore. Each bind builds a new two-column adapter,
     * separate from the similarAdapter field, from the current similar products.
     */
    RecyclerArrayAdapter.ItemView footItemView=new RecyclerArrayAdapter.ItemView() {
        @Override
        public View onCreateView(ViewGroup parent) {
           return LayoutInflater.from(getContext()).inflate(R.layout.layout_collection_similar,parent,false);
        }

        @Override
        public void onBindView(View headerView) {
            RecyclerView recyclerSimilar=(RecyclerView) headerView.findViewById(R.id.recycler_similar);
            recyclerSimilar.setLayoutManager(new GridLayoutManager(getActivity(),2));
            CollectSimilarAdapter similarAdapter=new CollectSimilarAdapter(getContext());
            recyclerSimilar.setAdapter(similarAdapter);
            similarAdapter.addAll(data);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        isFirst = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guard in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
