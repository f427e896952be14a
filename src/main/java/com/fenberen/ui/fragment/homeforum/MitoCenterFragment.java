/*
 * Shows pictures from MitoPresenter in a two-column grid whose adapter can also hold one
 * AdvertisingData row. First load, refresh and load-more share one request, passing type 1, 2 or
 * 3. getMitoListSucceed treats currentPage 1 and 2 as a replacement and any other value as an
 * appended page. The advert row is kept in a field so it can be swapped when new adverts come, and
 * put back on top whenever the pictures are replaced.
 */
package com.fenberen.ui.fragment.homeforum;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.advertise.AdvertisingData;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.mito.FlterFieldData;
import com.fenberen.entity.mito.MitoInfo;
import com.fenberen.presenter.home.MitoPresenter;
import com.fenberen.ui.adapter.home.MitoAdapter;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.view.MitoView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 美图荟: the pictures of the mall (MitoAdapter, two columns), with pull-to-refresh and load-more;
 * an advertising banner, when one arrives, stays first.
 */
public class MitoCenterFragment extends BaseLoadFragment<MitoPresenter> implements MitoView {

    private EasyRecyclerView recyclerMito;
    private MitoAdapter mitoAdapter;
    /**
     * The advert row now in the adapter, or null before any adverts. It is held so it can be
     * removed by identity and re-added after a clear.
     */
    private AdvertisingData advertisingData;

    @Override
    protected MitoPresenter createPresenter() {
        return new MitoPresenter(getContext(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mito_center, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        showLayoutLoad();
        getData();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        recyclerMito = (EasyRecyclerView) view.findViewById(R.id.recycler_mito);
        recyclerMito.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        setSwipeRefreshLayout(recyclerMito);
        mitoAdapter = new MitoAdapter(getActivity(), 0);
        initRecyclerArrayAdapter(mitoAdapter);
        recyclerMito.setAdapter(mitoAdapter);
        initBtnToTop(view, recyclerMito.getRecyclerView());
    }

    private void getMitoList(int type) {
        // Only the type changes; every filter argument is null.
        mvpPresenter.getWapShowTumallPicJSON(type, null, null, null, null, null, null, null);
    }

    @Override
    protected void getData() {
        getMitoList(1);
    }

    @Override
    public void onRefresh() {
        getMitoList(2);
    }

    @Override
    public void onLoadMore() {
        getMitoList(3);
    }

    @Override
    public void getAdvertisingDataSuccess(List<AdvertisingItem> dataBeans) {
        // Removes the previous advert row so that two never show. Example: a refresh brings new
        // adverts, the old row goes, and the new one takes position 0.
        if (advertisingData != null) {
            mitoAdapter.remove(advertisingData);
        }
        advertisingData = new AdvertisingData();
        advertisingData.setAdvertisingItems(dataBeans);
        // Inserted at the top even when pictures are already listed; an empty list still adds a
        // row.
        mitoAdapter.insert(advertisingData, 0);
    }

    /**
     * First load and refresh replace the pictures; load-more appends, and an empty page ends it.
     */
    @Override
    public void getMitoListSucceed(int currentPage, List<MitoInfo> mitoInfos, List<FlterFieldData> fieldData) {
        if (currentPage == 1 || currentPage == 2) {
            mitoAdapter.clear();
            if (advertisingData != null) {
                // clear also drops the advert row, so it is put back first to stay above the
                // pictures.
                mitoAdapter.add(advertisingData);
            }
            // An empty first page shows the empty layout, though the advert row remains in the
            // adapter.
            if (mitoInfos.isEmpty()) {
                showLayoutEmpty();
                return;
            }
        } else if (mitoInfos.isEmpty()) {
            // An empty later page ends load-more and leaves the pictures already shown.
            mitoAdapter.stopMore();
            return;
        }
        mitoAdapter.addAll(mitoInfos);
    }

    @Override
    public void stopRefresh() {
        recyclerMito.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
        // Marks the failed page so it can be requested again, unlike stopMore.
        mitoAdapter.pauseMore();
    }

    @Override
    public void loadNoMore() {
        mitoAdapter.stopMore();
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutEmpty() {
        showEmpty(getStringById(R.string.no_data_hint), "");
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
