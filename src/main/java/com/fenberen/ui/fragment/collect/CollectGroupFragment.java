/*
 * Shows the signed-in user's collected groups in a list with pull-to-refresh and paging, an edit
 * mode for selecting several rows and deleting them, and an empty state that lists similar groups.
 * After the view is created, checkLogin either shows a login prompt or starts loading. While
 * isFirst is false, a load first asks for similar groups, and their success callback then requests
 * the first page of collections; once isFirst is true, loads go straight to the collection
 * request. The presenter answers through the CollectionView callbacks, which fill
 * collectGroupAdapter and keep collectionBeenList as a copy of its rows.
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
import com.fenberen.ui.adapter.collect.CollectGroupAdapter;
import com.fenberen.ui.adapter.listener.DeleteCollectListener;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.ui.adapter.space.SpaceGroupListAdapter;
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
 * 收藏 组合
 */
public class CollectGroupFragment extends BaseCollectFragment<CollectionPresenter> implements CollectionView,
        OnCheckListener, DeleteCollectListener {
    /**
     * The view fields up to layoutCollectEmpty are assigned by CollectGroupFragment_ViewBinding
     * from the inflated layout, and set back to null when it unbinds.
     */
    EasyRecyclerView recyclerCollectSpace;
    SmoothCheckBox checkboxAllChecked;
    TextView textTotalNum;
    RoundTextView btnDelete;
    LinearLayout layoutCollectBottom;
    RecyclerView recyclerCollectEmpty;
    NestedScrollView layoutCollectEmpty;
    /**
     * initUI reads this flag, so a recreated view shows the bottom delete bar again if edit mode
     * was on.
     */
    private boolean isEditMode = false;
    /**
     * Holds the similar groups from getSimlarPackageSuccess, and is read by both the empty view
     * and the list footer.
     */
    private List<SpaceGroupItem> data = new ArrayList<>();
    /**
     * Mirrors the adapter's rows by index: deleteSuccess removes the same position here, and an
     * empty list switches to the empty view.
     */
    private List<CollectionBean> collectionBeenList = new ArrayList<>();

    /**
     * Keeps the footer from being added more than once; onRefresh clears it because a type 2
     * result removes the footer.
     */
    boolean isHaveFotter;
    private CollectGroupAdapter collectGroupAdapter;
    /**
     * Captured when the delete button is pressed and read later by the confirm listener, after the
     * dialog closes.
     */
    private Set<CollectionBean> selectCollectionBeen;
    private int totalNum;
    private boolean isAllChecked;
    /**
     * The null position marks a delete of several rows, unlike deleteCollectItem, which passes a
     * row index.
     */
    private DialogInterface.OnClickListener mOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            showProgressDialog("刪除中...");
            mvpPresenter.deleteCollectListReq(null, selectCollectionBeen);
        }
    };

    public static CollectGroupFragment getInstance() {
        return new CollectGroupFragment();
    }

    @Override
    public void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_collect_space, container, false);

    }


    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views and adapters are set up before checkLogin, because checkLogin can start a load
        // whose callbacks fill those adapters.
        initUI(view);
        checkLogin();
    }

    @Override
    protected void initUI(View rootView) {
        if (isEditMode) {
            layoutCollectBottom.setVisibility(View.VISIBLE);
        } else {
            layoutCollectBottom.setVisibility(View.GONE);
        }

        setRecyclerCollectProduct(rootView);
        redirectProduct(rootView, getContext());
        initEmptyView();
    }

    private SpaceGroupListAdapter similarAdapter;

    private void initEmptyView() {
        recyclerCollectEmpty.setLayoutManager(new LinearLayoutManager(getActivity()));
        similarAdapter = new SpaceGroupListAdapter(getContext());
        // Nested scrolling is off so this list scrolls with the enclosing NestedScrollView instead
        // of on its own.
        recyclerCollectEmpty.setNestedScrollingEnabled(false);
        recyclerCollectEmpty.setAdapter(similarAdapter);
    }


    private void setRecyclerCollectProduct(View rootView) {
        setSwipeRefreshLayout(recyclerCollectSpace);
        recyclerCollectSpace.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(rootView, recyclerCollectSpace.getRecyclerView());
        collectGroupAdapter = new CollectGroupAdapter(getActivity(), this);
        initRecyclerArrayNomoreAdapter(getActivity(), collectGroupAdapter);
        recyclerCollectSpace.setAdapter(collectGroupAdapter);
        collectGroupAdapter.setDeleteCollectListener(this);
        // Pull-to-refresh gestures on the list arrive at onRefresh.
        recyclerCollectSpace.setRefreshListener(this);
    }

    // 查看是否登录
    private void checkLogin() {
        // If not logged in, nothing loads; hasLogin calls back into this method once login
        // succeeds.
        if (HomeApp.hasLogin) {
            showLoading();
            getData();
        } else {
            showLogin(getStringById(R.string.no_login_string), getStringById(R.string.to_login_hint), mLoginListener);
        }
    }

    // 显示选中数量
    private void setTextTotalNum() {
        // The count is read from the adapter's selection each time, so it stays correct after
        // selectAll, unSelectAll and deletes.
        totalNum = collectGroupAdapter.getSelectCollectionList().size();
        textTotalNum.setText(totalNum + "");
    }

    @Override
    protected void getData() {
        // onViewCreated runs before onResume, so the first call sees isFirst false and requests
        // similar groups with argument 5. After the first resume, calls request collections
        // directly with type 1.
        if (!isFirst) {
            mvpPresenter.getSimilarGroupReq(5);
        } else {
            mvpPresenter.getCollectionDataReq(1, 19);
        }
    }

    @Override
    public void onRefresh() {
        // getDataSuccess treats type 2 as replacing the list and removing the footer, so the flag
        // is reset to let loadNoMore add it again.
        isHaveFotter = false;
        mvpPresenter.getCollectionDataReq(2, 19);
    }

    @Override
    public void onLoadMore() {
        // Type 3 appends: getDataSuccess neither clears the adapter nor removes the footer for it.
        mvpPresenter.getCollectionDataReq(3, 19);
    }

    @Override
    public void onCheckedChange(boolean isChecked) {
        if (isChecked) {
            // The select-all box follows the row selection: with 3 rows and all 3 selected it
            // becomes checked, and unchecking any row clears it again.
            if (collectGroupAdapter.getSelectCollectionList().size() == collectGroupAdapter.getAllData().size()) {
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
        // A single row is wrapped in a set so it goes through the same presenter call as a delete
        // of several rows, with its position added.
        Set<CollectionBean> collectionBeen = new HashSet<>();
        collectionBeen.add(collectionBean);
        showProgressDialog("刪除中...");
        mvpPresenter.deleteCollectListReq(position, collectionBeen);
    }

    @Override
    public void changeMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if (!this.isEditMode) {
            layoutCollectBottom.setVisibility(View.GONE);
        } else {
            // Entering edit mode drops any earlier selection, so the select-all box starts out
            // unchecked.
            isAllChecked = false;
            collectGroupAdapter.unSelectAll();
            checkboxAllChecked.setChecked(false);
            layoutCollectBottom.setVisibility(View.VISIBLE);
        }
        collectGroupAdapter.setEditMode(isEditMode);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete: {//删除选中
                // The delete button stores the current selection in a field before asking for
                // confirmation; an empty selection only shows a toast.
                selectCollectionBeen = collectGroupAdapter.getSelectCollectionList();
                if (selectCollectionBeen.size() > 0) {
                    DialogUtils.showActionDialog(getActivity(), "提示", "您确定要删除收藏吗？", mOnClickListener);
                } else {
                    MyToast.showTopToast(getActivity(), R.id.layout_content, "您还没有选中组合");
                }
                break;
            }
            case R.id.checkbox_all_checked: {
                // The box is toggled by hand from its current state, and the adapter's selection
                // is changed to match.
                if (checkboxAllChecked.isChecked()) {
                    checkboxAllChecked.setChecked(false);
                    isAllChecked = false;
                    collectGroupAdapter.unSelectAll();

                } else {
                    checkboxAllChecked.setChecked(true);
                    isAllChecked = true;
                    collectGroupAdapter.selectAll();

                }
                setTextTotalNum();


                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectEvent event) {
        // Only events whose what is 19 trigger a reload; this is the same value passed as the
        // second argument to getCollectionDataReq and to notifyUpdateCollect.
        if (event.getWhat() == 19) {
            getData();
        }
    }

    public boolean isEditMode() {
        return this.isEditMode;
    }

    @Override
    public void hasLogin() {//已经登录
        checkLogin();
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
    public void showLayoutError(int what) {
        commFailResult(what);
    }

    @Override
    public void stopRefresh() {
        recyclerCollectSpace.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // After the last page, paging stops and the similar-groups footer is appended. The flag
        // stops repeated calls from adding a second footer.
        collectGroupAdapter.stopMore();
        if (!isHaveFotter) {
            collectGroupAdapter.addFooter(footItemView);
        }
        KLog.i("size+++", data.size() + "");
        isHaveFotter = true;
        collectGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMoreFail() {
        collectGroupAdapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int type, List<CollectionBean> result) {
        // For type 2 the footer is taken off before the rows are cleared. Type 1 only clears, and
        // any other type appends to the current rows.
        if (type == 2) {
            collectGroupAdapter.removeFooter(footItemView);
        }
        if (type == 1 || type == 2) {
            collectGroupAdapter.clear();
        }
        collectGroupAdapter.addAll(result);
        // This is copied from the adapter once the rows are added, so it keeps the adapter's rows
        // and order.
        collectionBeenList = new ArrayList<>(collectGroupAdapter.getAllData());
    }

    @Override
    public void getSimlarSuccess(List<ProductBean> result) {

    }

    @Override
    public void getSimlarSpaceSuccess(List<SpaceModelItem> result) {

    }

    @Override
    public void getSimlarBuildSuccess(List<BuildingDesign> result) {
    }

    @Override
    public void getSimlarPackageSuccess(List<SpaceGroupItem> result) {
        // Second step of the first load: the similar groups are stored, and then the first page of
        // collections is requested.
        data = result;
        KLog.i("size---", data.size() + "");
        mvpPresenter.getCollectionDataReq(1, 19);
    }

    @Override
    public void getCollectNumList(List<Integer> result) {

    }

    @Override
    public void deleteSuccess(Integer position) {
        // position is non-null only on the single-row path. When exactly one row is left the
        // adapter is cleared rather than removed by index, and the mirror list drops the same
        // index so the two stay aligned.
        if (position != null) {
            if (collectGroupAdapter.getAllData().size() == 1) {
                collectGroupAdapter.clear();
            } else {
                collectGroupAdapter.remove(position.intValue());
            }
            collectionBeenList.remove(position.intValue());
        }

        // The selection is cleared after every delete, so the count text shows 0 afterwards.
        collectGroupAdapter.unSelectAll();
        setTextTotalNum();
        IntentUtils.notifyPersonalUpdate();
        callBack.notifyCollectNum();
        // The empty view appears only when the mirror list has no rows left.
        if (collectionBeenList.size() == 0) {
            setEmptyView();
        }

        IntentUtils.notifyUpdateCollect(19);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    private void setContentView() {
        recyclerCollectSpace.setVisibility(View.VISIBLE);
        btnToTop.setVisibility(View.VISIBLE);
        layoutCollectEmpty.setVisibility(View.GONE);
    }


    private void setEmptyView() {
        recyclerCollectSpace.setVisibility(View.GONE);
        // The scroll-to-top button is hidden along with the list while the empty state shows.
        btnToTop.setVisibility(View.GONE);
        layoutCollectEmpty.setVisibility(View.VISIBLE);
        // The similar groups are refilled from data on each call, so they show whatever the latest
        // getSimlarPackageSuccess stored.
        similarAdapter.clear();
        similarAdapter.addAll(data);

    }

    boolean isFirst;

    @Override
    public void onResume() {
        super.onResume();
        // isFirst is never set back to false, so after the first resume getData always skips the
        // similar-groups request.
        isFirst = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate, so no CollectEvent reaches
        // the fragment after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The footer builds a new list and adapter on each bind and fills it from data, so it shows
     * the similar groups as they are at bind time.
     */
    RecyclerArrayAdapter.ItemView footItemView = new RecyclerArrayAdapter.ItemView() {

        @Override
        public View onCreateView(ViewGroup parent) {
            return LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_collection_similar, parent, false);
        }

        @Override
        public void onBindView(View headerView) {
            RecyclerView recyclerSimilar = (RecyclerView) headerView.findViewById(R.id.recycler_similar);
            recyclerSimilar.setLayoutManager(new LinearLayoutManager(getActivity()));
            SpaceGroupListAdapter adapter = new SpaceGroupListAdapter(getContext());
            recyclerSimilar.setAdapter(adapter);
            adapter.addAll(data);
        }
    };
}
