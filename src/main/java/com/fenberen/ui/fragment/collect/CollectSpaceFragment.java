/*
 * Shows the signed-in user's collected spaces in a list with pull-to-refresh and paging, an edit
 * mode for selecting and deleting rows, and a list of similar spaces shown when nothing is
 * collected. Requests go out through CollectionPresenter, and results come back through the
 * CollectionView callbacks. getSimlarSpaceSuccess stores similar spaces in data and then asks for
 * the first page, getDataSuccess fills the adapter, and deleteSuccess prunes it. The data list is
 * shared by the empty view and the no-more footer. Selection lives in the adapter; this fragment
 * mirrors it into the select-all box and the count label.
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

import butterknife.BindView;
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
import com.fenberen.ui.adapter.collect.CollectSpaceAdapter;
import com.fenberen.ui.adapter.listener.DeleteCollectListener;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.ui.adapter.space.SpaceListAdapter;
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
 * Presenter results arrive through CollectionView, row checkbox changes through OnCheckListener,
 * and single-row delete requests through DeleteCollectListener.
 */
public class CollectSpaceFragment extends BaseCollectFragment<CollectionPresenter>
        implements CollectionView, OnCheckListener,DeleteCollectListener {

    @BindView(R.id.recycler_collect_space)
    EasyRecyclerView recyclerCollectSpace;
    @BindView(R.id.checkbox_all_checked)
    SmoothCheckBox checkboxAllChecked;
    @BindView(R.id.text_total_num)
    TextView textTotalNum;
    @BindView(R.id.btn_delete)
    RoundTextView btnDelete;
    @BindView(R.id.layout_collect_bottom)
    LinearLayout layoutCollectBottom;
    @BindView(R.id.recycler_collect_empty)
    RecyclerView recyclerCollectEmpty;
    @BindView(R.id.layout_collect_empty)
    NestedScrollView layoutCollectEmpty;

    private boolean isEditMode = false;//是否为编辑模式
    private boolean isAllChecked;//是否全选
    private int totalNum;//当前选中的数量

    /**
     * Snapshot of the adapter selection taken when the delete button is tapped; the confirm
     * listener sends this same set, so it holds what was selected at tap time.
     */
    private Set<CollectionBean> selectCollectionBeen;//当前被选中的list
    private CollectSpaceAdapter collectSpaceAdapter;

    private SpaceListAdapter similarAdapter;

    /**
     * Starts empty, so the empty view and footer list nothing until getSimlarSpaceSuccess replaces
     * it.
     */
    private List<SpaceModelItem> data = new ArrayList<>();
    /**
     * Stays false until the first onResume, which runs after onViewCreated; so only the initial
     * getData call fetches similar spaces first, and later calls go straight to the collection
     * list.
     */
    boolean isFirst;
    /**
     * Holds only the list from the latest response, not everything in the adapter; deleteSuccess
     * checks the adapter size to decide on the empty view.
     */
    private List<CollectionBean> collectionBeenList=new ArrayList<>();

    /**
     * Passes a null position, which tells deleteSuccess not to remove a single row and only to
     * reset selection and counts.
     */
    private DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("\u522a\u9664\u4e2d...");
            mvpPresenter.deleteCollectListReq(null,selectCollectionBeen);
        }
    };

    public static CollectSpaceFragment getInstance() {
        return new CollectSpaceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // repeated onCreate on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root=inflater.inflate(R.layout.fragment_collect_space,container,false);
        return root;
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(getActivity(),this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        checkLogin();
    }

    @Override
    protected void initUI(View view) {
        // The bottom bar follows isEditMode, so a view rebuilt while editing still shows the
        // delete bar.
        if (isEditMode) {
            layoutCollectBottom.setVisibility(View.VISIBLE);
        } else {
            layoutCollectBottom.setVisibility(View.GONE);
        }
        setRecyclerCollectProduct(view);
        redirectProduct(view, this.getContext());
        initEmptyView();
    }

    private void initEmptyView() {
        recyclerCollectEmpty.setLayoutManager(new LinearLayoutManager(getActivity()));
        similarAdapter = new SpaceListAdapter(this.getContext());
        recyclerCollectEmpty.setNestedScrollingEnabled(false);
        recyclerCollectEmpty.setAdapter(similarAdapter);
    }

    private void setRecyclerCollectProduct(View view) {
        setSwipeRefreshLayout(recyclerCollectSpace);
        recyclerCollectSpace.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, this.recyclerCollectSpace.getRecyclerView());
        this.collectSpaceAdapter = new CollectSpaceAdapter(getActivity(), this);
        initRecyclerArrayNomoreAdapter(getActivity(), this.collectSpaceAdapter);
        this.recyclerCollectSpace.setAdapter(this.collectSpaceAdapter);
        collectSpaceAdapter.setDeleteCollectListener(this);
        // Pull-to-refresh is routed to onRefresh here, and single-row deletes come back through
        // deleteCollectItem via the listener set just above.
        this.recyclerCollectSpace.setRefreshListener(this);
    }

    private void checkLogin() {
        // When logged out, a login prompt is shown instead, and hasLogin re-enters this method
        // after a successful login.
        if (HomeApp.hasLogin) {
            showLoading();
            getData();
        } else {
            showLogin(getStringById(R.string.no_login_string),
                    getStringById(R.string.to_login_hint), mLoginListener);
        }
    }

    private void setTextTotalNum() {
        // The count is read fresh from the adapter's selection each time rather than kept by
        // increments, so it cannot drift from the checked rows.
        totalNum = collectSpaceAdapter.getSelectCollectionList().size();
        textTotalNum.setText("" + totalNum);
    }

    @Override
    protected void getData() {
        // 首次先加载相似空间，之后直接加载收藏列表
        if (!isFirst) {
            // Request ids: 1 loads the first page and replaces the list, 2 is a refresh that also
            // replaces it, and 3 appends the next page; see getDataSuccess.
            mvpPresenter.getSimilarSpaceReq(4);
        }else {
            mvpPresenter.getCollectionDataReq(1,16);
        }
    }


    @Override
    public void onRefresh() {
        // Reset so that loadNoMore can add the footer again after getDataSuccess removes it for
        // request 2.
        isHaveFotter=false;
        //下拉刷新发请求
        mvpPresenter.getCollectionDataReq(2,16);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getCollectionDataReq(3,16);
    }

    @OnClick({R.id.checkbox_all_checked, R.id.btn_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkbox_all_checked:
                // 切换全选状态
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    isAllChecked = false;
                    collectSpaceAdapter.unSelectAll();
                } else {
                    checkboxAllChecked.setChecked(true);
                    isAllChecked = true;
                    collectSpaceAdapter.selectAll();
                }
                setTextTotalNum();
                break;
            case R.id.btn_delete:
                // The size check stops an empty confirm dialog; with no rows selected only a toast
                // is shown.
                selectCollectionBeen = collectSpaceAdapter.getSelectCollectionList();
                if (selectCollectionBeen.size() > 0) {
                    DialogUtils.showActionDialog(getActivity(), "提示", "您确定要删除收藏吗？", mOnClickListener);
                } else {
                    MyToast.showTopToast(getActivity(), R.id.layout_content, "您还没有选中空间");
                }
                break;
        }
    }

    @Override
    public void onCheckedChange(boolean isCheckSelect) {
        if (isCheckSelect){
            // The box is checked only when every row is selected; for example, 3 selected of 3
            // rows checks it, while 2 of 3 or any uncheck clears it.
            if (collectSpaceAdapter.getSelectCollectionList().size() ==
                    collectSpaceAdapter.getAllData().size()) {
                isAllChecked=true;
                checkboxAllChecked.setChecked(true);
            }else {
                isAllChecked=false;
                checkboxAllChecked.setChecked(false);
            }
        }else {
            isAllChecked=false;
            checkboxAllChecked.setChecked(false);
        }
        setTextTotalNum();
    }

    @Override
    public void deleteCollectItem(int position, CollectionBean bean) {
        // A single row is wrapped in a one-element set so it uses the same request as a bulk
        // delete, and the position lets deleteSuccess remove that row.
        Set<CollectionBean> collectionBeanSet = new HashSet<>();
        collectionBeanSet.add(bean);
        showProgressDialog("\u522a\u9664\u4e2d...");
        mvpPresenter.deleteCollectListReq(position,collectionBeanSet);
    }

    @Override
    public void changeMode(boolean isEditMode) {
        this.isEditMode=isEditMode;
        if (!this.isEditMode){
            layoutCollectBottom.setVisibility(View.GONE);
        }else {
            //初始化 状态
            isAllChecked=false;
            collectSpaceAdapter.unSelectAll();
            checkboxAllChecked.setChecked(false);
            layoutCollectBottom.setVisibility(View.VISIBLE);
        }
        collectSpaceAdapter.setEditMode(this.isEditMode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectEvent event) {
        // Only events whose what is 16 reload the list; deleteSuccess also hands 16 to
        // IntentUtils.notifyUpdateCollect.
        if (event.getWhat() == 16) {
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
    public void getCollectNumList(List<Integer> collectNumList) {
    }

    @Override
    public void getSimlarSuccess(List<ProductBean> dataList) {
    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> spaceGroupList) {

    }

    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> buildingDesignList) {
    }

    @Override
    public void hideLoad() {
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
        showContent();
        setEmptyView();
    }

    @Override
    public void showLayoutError(int errCode) {
        commFailResult(errCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void stopRefresh() {
        recyclerCollectSpace.setRefreshing(false);
    }

    boolean isHaveFotter;

    @Override
    public void loadNoMore() {
        collectSpaceAdapter.stopMore();
        // isHaveFotter keeps the footer from being added twice when the end is reached more than
        // once; onRefresh clears it.
        if (!isHaveFotter) {
            collectSpaceAdapter.addFooter(footItemView);
        }
        KLog.i("size+++",""+data.size());
        isHaveFotter = true;
        collectSpaceAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreFail() {
        collectSpaceAdapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int requestId, List<CollectionBean> collectionBeanList) {
        this.collectionBeenList=collectionBeanList;
        // For example, a refresh (2) returning 5 items removes the footer, clears the list and
        // shows those 5, while a load-more (3) returning 5 appends them to the rows already shown.
        if (requestId==2){
            collectSpaceAdapter.removeFooter(footItemView);
        }
        if (requestId==1||requestId==2){
            collectSpaceAdapter.clear();
        }
        collectSpaceAdapter.addAll(collectionBeanList);

    }

    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> modelList) {
        this.data = modelList;
        KLog.i("size---",""+data.size());
        // The first page is requested only after the similar spaces arrive, so data is filled
        // before the empty view or footer can show it.
        mvpPresenter.getCollectionDataReq(1,16);
    }

    @Override
    public void deleteSuccess(Integer index) {
        // Only the single-row path removes a row here; for a null index, only selection, counts
        // and the empty check below run.
        if (index!=null){
            CollectionBean removedBean=collectSpaceAdapter.getItem(index.intValue());
            int allSize=collectSpaceAdapter.getAllData().size();
            // With one row left, the adapter is cleared instead of removing by index; either way
            // it ends empty, so the check below switches to the empty view.
            if (allSize==1){
                collectSpaceAdapter.clear();
            }else {
                collectSpaceAdapter.remove(index.intValue());
            }
            collectionBeenList.remove(removedBean);
        }
        //清除选值
        collectSpaceAdapter.unSelectAll();
        setTextTotalNum();
        // Other screens are told the collection changed, and the parent's collect count is
        // refreshed through callBack.
        IntentUtils.notifyPersonalUpdate();
        callBack.notifyCollectNum();
        if (collectSpaceAdapter.getAllData().size()==0){
            setEmptyView();
        }
        IntentUtils.notifyUpdateCollect(16);

    }

    private void setContentView() {
        recyclerCollectSpace.setVisibility(View.VISIBLE);
        btnToTop.setVisibility(View.VISIBLE);
        layoutCollectEmpty.setVisibility(View.GONE);
    }

    private void setEmptyView() {
        recyclerCollectSpace.setVisibility(View.GONE);
        btnToTop.setVisibility(View.GONE);
        layoutCollectEmpty.setVisibility(View.VISIBLE);
        // Shows the similar spaces fetched by getSimilarSpaceReq(4), replacing any shown before.
        similarAdapter.clear();
        similarAdapter.addAll(data);
    }

    /**
     * The footer shown once no pages remain: every bind builds a fresh SpaceListAdapter filled
     * from the current data list.
     */
    RecyclerArrayAdapter.ItemView footItemView = new RecyclerArrayAdapter.ItemView() {
        @Override
        public View onCreateView(ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_collection_similar, parent, false);
            return view;
        }

        @Override
        public void onBindView(View headerView) {
            RecyclerView recyclerSimilar = (RecyclerView) headerView.findViewById(R.id.recycler_similar);
            recyclerSimilar.setLayoutManager(new LinearLayoutManager(getActivity()));
            SpaceListAdapter listAdapter = new SpaceListAdapter(getContext());
            recyclerSimilar.setAdapter(listAdapter);
            listAdapter.addAll(data);
        }
    };
    @Override
    public void onResume() {
        super.onResume();
        // From here on getData skips the similar-space request and reloads only the collection
        // list.
        isFirst=true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
