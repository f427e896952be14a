/*
 * Lists the user's collected buildings with pull-to-refresh, paging and an edit mode for
 * multi-select deletion, and shows similar buildings either in a footer after the last page or in
 * the empty layout. Requests go out through mvpPresenter and results come back through the
 * CollectionView callbacks, mainly getDataSuccess, getSimlarBuildSuccess and deleteSuccess. The
 * first load runs in two steps: similar buildings are fetched, and their success callback then
 * requests the first collection page. The data field holding similar buildings is shared by the
 * footer and the empty view, while the current selection lives in CollectBuildAdapter.
 */
package com.fenberen.ui.fragment.collect;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.fenberen.entity.collection.CollectionBean;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.space.SpaceGroupItem;
import com.fenberen.entity.space.SpaceModelItem;
import com.fenberen.event.CollectEvent;
import com.fenberen.presenter.collect.CollectionPresenter;
import com.fenberen.ui.adapter.building.BuildingListAdapter;
import com.fenberen.ui.adapter.collect.CollectBuildAdapter;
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

/**
 * 收藏楼盘
 */
public class CollectBuildFragment extends BaseCollectFragment<CollectionPresenter> implements CollectionView, OnCheckListener,DeleteCollectListener {
    /**
     * Package-private so CollectBuildFragment_ViewBinding can assign them; they are null before
     * binding and after unbind.
     */
    EasyRecyclerView recyclerCollectBuild;
    SmoothCheckBox checkboxAllChecked;
    TextView textTotalNum;
    RoundTextView btnDelete;
    LinearLayout layoutCollectBottom;
    RecyclerView recyclerCollectEmpty;
    NestedScrollView layoutCollectEmpty;


    /**
     * False until the first onResume; getData uses it to choose between the two-step first load
     * and a direct reload.
     */
    boolean isFirst;
    /**
     * Records whether the similar-buildings footer is attached, so loadNoMore adds it at most once
     * until onRefresh clears the flag.
     */
    boolean isHaveFotter;

    private CollectBuildAdapter collectBuildAdapter;

    private int totalNum;
    private boolean isAllChecked;

    private boolean isEditMode = false;//当前是否为编辑模式
    private BuildingListAdapter buildingAdapter;
    /**
     * Similar buildings from getSimlarBuildSuccess, read by the footer and the empty layout; it
     * starts empty, so both show nothing before it arrives.
     */
    private List<BuildingDesign> data = new ArrayList<>();


    public static CollectBuildFragment getInstance() {
        CollectBuildFragment collectBuildFragment = new CollectBuildFragment();
        return collectBuildFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_build, container, false);
        return view;
    }


    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI must run first, because the data callbacks that checkLogin leads to use the
        // adapters it creates.
        initUI(view);
        checkLogin();
    }

    @Override
    protected void initUI(View view) {

        // The bar follows the current edit flag, so a rebuilt view matches the mode the fragment
        // was left in.
        if (isEditMode) {
            layoutCollectBottom.setVisibility(View.VISIBLE);
        } else {
            layoutCollectBottom.setVisibility(View.GONE);
        }
        setRecyclerCollectProduct(view);


        redirectProduct(view,getContext());
        // This creates buildingAdapter, which setEmptyView fills.
        initEmptyView();
    }

    private void initEmptyView() {
        recyclerCollectEmpty.setLayoutManager(new LinearLayoutManager(getActivity()));

        buildingAdapter = new BuildingListAdapter(getContext());
        recyclerCollectEmpty.setNestedScrollingEnabled(false);
        recyclerCollectEmpty.setAdapter(buildingAdapter);

    }

    private void setRecyclerCollectProduct(View view) {
        setSwipeRefreshLayout(recyclerCollectBuild);
        recyclerCollectBuild.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerCollectBuild.getRecyclerView());
        collectBuildAdapter = new CollectBuildAdapter(getActivity(),this);
        initRecyclerArrayNomoreAdapter(getActivity(), collectBuildAdapter);
        recyclerCollectBuild.setAdapter(collectBuildAdapter);
        collectBuildAdapter.setDeleteCollectListener(this);
        // The fragment itself receives onRefresh and onLoadMore.
        recyclerCollectBuild.setRefreshListener(this);

    }

    private void checkLogin() {
        // When logged out, a login prompt is shown instead; hasLogin re-enters this method after
        // login.
        if (HomeApp.hasLogin) {
            getData();
        } else {
            showLogin(getStringById(R.string.no_login_string), getStringById(R.string.to_login_hint), mLoginListener);
        }
    }

    private void setTextTotalNum() {
        // The count is appended to "" because TextView.setText(int) would treat a bare int as a
        // string resource id.
        totalNum = collectBuildAdapter.getSelectCollectionList().size();
        textTotalNum.setText(totalNum + "");
    }

    @Override
    protected void getData() {
        // onViewCreated runs before onResume, so the first call sees isFirst false and asks for
        // similar buildings, and getSimlarBuildSuccess then requests type 1; later calls from
        // login or CollectEvent request type 1 at once. getDataSuccess treats type 1 as a first
        // load, 2 as a refresh and 3 as load-more.
        if (isFirst) {
            mvpPresenter.getCollectionDataReq(1, 17);
        }else {
            mvpPresenter.getSimilarBuildingReq(3);
        }

    }

    @Override
    public void onRefresh() {
        // Cleared so the next loadNoMore adds the footer again, since getDataSuccess removes it
        // for type 2.
        isHaveFotter = false;
        mvpPresenter.getCollectionDataReq(2, 17);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getCollectionDataReq(3, 17);
    }

    /**
     * The ViewBinding routes clicks on the select-all box and the delete button here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_all_checked:
                // The box state is flipped here, then the adapter's selection follows it, then the
                // count text is updated.
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    isAllChecked = false;
                    collectBuildAdapter.unSelectAll();
                } else {
                    checkboxAllChecked.setChecked(true);
                    isAllChecked = true;
                    collectBuildAdapter.selectAll();
                }
                setTextTotalNum();
                break;
            case R.id.btn_delete:
                // The selection is kept in a field so the dialog's listener can send it later; it
                // must be set before the dialog is shown.
                selectCollectionBeen = collectBuildAdapter.getSelectCollectionList();
                if (selectCollectionBeen.size() > 0) {
                    DialogUtils.showActionDialog(getActivity(), "提示", "您确定要删除收藏吗？", mOnClickListener);
                } else {
                    // With nothing selected only a toast is shown and no request is sent.
                    MyToast.showTopToast(getActivity(), R.id.layout_content, "您还没有选中楼盘");
                }
                break;

        }
    }

    private DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("刪除中...");
            // A null position marks a multi-item delete, so deleteSuccess skips the single-row
            // removal.
            mvpPresenter.deleteCollectListReq(null,selectCollectionBeen);
        }
    };

    @Override
    public void onCheckedChange(boolean isChecked) {
        // The select-all box is ticked only when every item is selected: 3 of 3 ticks it, 2 of 3
        // clears it, and any uncheck clears it.
        if (isChecked) {
            if (collectBuildAdapter.getSelectCollectionList().size() == collectBuildAdapter.getAllData().size()) {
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

    /**
     * 删除单个收藏
     * @param type  被删除条目在列表中的位置
     * @param collectionBeen
     */
    @Override
    public void deleteCollectItem(int type, CollectionBean collectionBeen) {
        // The item is wrapped in a set so single and multi deletes share one presenter request;
        // the position is passed so deleteSuccess can remove that row.
        Set<CollectionBean> deleteCollects = new HashSet<CollectionBean>();
        deleteCollects.add(collectionBeen);
        showProgressDialog("刪除中...");
        mvpPresenter.deleteCollectListReq(type, deleteCollects);
    }

    /**
     * 改变删除模式
     *
     * @param isEdit true为删除模式 false为正常模式
     */
    @Override
    public void changeMode(boolean isEdit) {
        this.isEditMode = isEdit;
        // Leaving edit mode only hides the bar; entering clears any earlier selection and the
        // select-all box before the bar appears.
        if (!isEditMode) {
            layoutCollectBottom.setVisibility(View.GONE);
        } else {
            isAllChecked = false;
            collectBuildAdapter.unSelectAll();
            checkboxAllChecked.setChecked(false);
            layoutCollectBottom.setVisibility(View.VISIBLE);
        }
        // The adapter is told last, after its selection has been cleared.
        collectBuildAdapter.setEditMode(isEditMode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectEvent event) {
        if (event.getWhat() == 17) {
            getData();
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
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        // setContentView here is this class's private method that switches visibility from the
        // empty layout to the list.
        showContent();
        setContentView();
    }

    @Override
    public void showLayoutEmpty() {
        showContent();
        setEmptyView();
    }

    @Override
    public void showLayoutError(int status) {
        commFailResult(status);
    }

    @Override
    public void stopRefresh() {
        recyclerCollectBuild.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Paging stops, the footer is added once per refresh cycle, and the list is redrawn so it
        // appears.
        collectBuildAdapter.stopMore();
        if (!isHaveFotter) {
            collectBuildAdapter.addFooter(footItemView);
        }
        KLog.i("size+++", data.size() + "");
        isHaveFotter = true;
        collectBuildAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreFail() {
        collectBuildAdapter.pauseMore();
    }


    @Override
    public void getCollectNumList(List<Integer> idList) {

    }

    private List<CollectionBean> collectionBeenList = new ArrayList<>();
    private Set<CollectionBean> selectCollectionBeen;

    /**
     * The footer lists similar buildings; each bind builds a fresh adapter from the data field as
     * it is at that moment.
     */
    RecyclerArrayAdapter.ItemView footItemView = new RecyclerArrayAdapter.ItemView() {

        @Override
        public View onCreateView(ViewGroup parent) {

            return LayoutInflater.from(getContext()).inflate(R.layout.layout_collection_similar, parent, false);
        }

        @Override
        public void onBindView(View headerView) {
            RecyclerView recyclerSimilar = (RecyclerView) headerView.findViewById(R.id.recycler_similar);
            recyclerSimilar.setLayoutManager(new LinearLayoutManager(getActivity()));
            BuildingListAdapter similarAdapter = new BuildingListAdapter(getContext());
            recyclerSimilar.setAdapter(similarAdapter);
            similarAdapter.addAll(data);
        }
    };



    @Override
    public void getDataSuccess(int type, List<CollectionBean> data) {
        collectionBeenList = data;
        if(type==2){
            collectBuildAdapter.removeFooter(footItemView);
        }
        if (type == 1 || type == 2) {
            collectBuildAdapter.clear();
        }
        collectBuildAdapter.addAll(data);
    }

    @Override
    public void getSimlarSuccess(List<ProductBean> data) {
    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> data) {
    }

    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> data) {

    }

    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> data) {
        // Replaces the shared list and then requests collection type 1, the second step of the
        // first load.
        this.data = data;
        KLog.i("size---", data.size() + "");
        mvpPresenter.getCollectionDataReq(1, 17);
    }

    @Override
    public void deleteSuccess(Integer type) {
        // A non-null type is the row position from deleteCollectItem; with one row left the
        // adapter is cleared, otherwise only that position is removed.
        if(type!=null) {
            if (collectBuildAdapter.getAllData().size() == 1) {
                collectBuildAdapter.clear();
            } else {
                collectBuildAdapter.remove(type.intValue());
            }
            // collectionBeenList is taken again from the adapter to keep it aligned with the
            // adapter.
            collectionBeenList = new ArrayList<>(collectBuildAdapter.getAllData());
        }

        // After any delete the selection is reset and the count text refreshed before the
        // collection count is reported through callBack.
        collectBuildAdapter.unSelectAll();
        setTextTotalNum();
        IntentUtils.notifyPersonalUpdate();
        callBack.notifyCollectNum();
        // When no items remain, the empty layout with similar buildings is shown.
        if (collectionBeenList.size() == 0) {
            setEmptyView();
        }
        // 17 is the same value onEvent reloads on.
        IntentUtils.notifyUpdateCollect(17);
    }

    private void setContentView() {
        recyclerCollectBuild.setVisibility(View.VISIBLE);
        btnToTop.setVisibility(View.VISIBLE);
        layoutCollectEmpty .setVisibility(View.GONE);
    }

    private void setEmptyView() {
        recyclerCollectBuild.setVisibility(View.GONE);
        btnToTop.setVisibility(View.GONE);
        layoutCollectEmpty .setVisibility(View.VISIBLE);
        // Cleared before refilling, so repeated calls do not duplicate the similar buildings.
        buildingAdapter.clear();
        buildingAdapter.addAll(data);
        KLog.i("size---", data.size() + "");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set after the first getData has already run from onViewCreated, and it stays true for
        // the fragment's lifetime.
        isFirst = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration spans onCreate to onDestroy, so events can arrive while the fragment has no
        // view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
