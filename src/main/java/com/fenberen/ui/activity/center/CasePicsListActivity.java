/*
 * Shows the pictures of one case in a two-column grid. onCreate sets up the grid, the adapter and
 * pull-to-refresh, then asks for the pictures with type 1; a refresh asks again with type 2.
 * getDataSucceed fills the adapter, and each cell loads its picture and, on a tap, builds the
 * full-size list for the preview at that index. The state callbacks pass the presenter's load,
 * empty and error states to the base layouts.
 */
package com.fenberen.ui.activity.center;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.entity.center.PicsData;
import com.fenberen.presenter.center.CasePicsPresenter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.CasePicsView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 案例图片 (extra "modelHomeApartmentDesignId"): every picture of a case in two columns; a tap
 * opens the pictures full screen at the one tapped. The server sends all pictures at once, so
 * there is no load-more.
 */
public class CasePicsListActivity extends PullAndMoreActivity<CasePicsPresenter> implements CasePicsView {

    private EasyRecyclerView recyclerView;
    private PicsAdapter adapter;
    /**
     * Read from the intent, or -1 when the extra is missing, and sent unchanged with every
     * request.
     */
    private long designId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list);
        designId = getIntent().getLongExtra("modelHomeApartmentDesignId", -1);
        initToolBar("案例图片", true);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_case);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        setSwipeToRefresh(recyclerView);
        adapter = new PicsAdapter(this);
        recyclerView.setAdapter(adapter);
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected CasePicsPresenter createPresenter() {
        return new CasePicsPresenter(this, this);
    }

    @Override
    protected void getFirstData() {
        // Type 1 is the first load and type 2 a refresh; getDataSucceed receives the type back.
        mvpPresenter.getSchemePictureForSearchsJSON(1, designId);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getSchemePictureForSearchsJSON(2, designId);
    }

    @Override
    public void getDataSucceed(int type, List<PicsData> picsData) {
        // Rows are replaced unless the type is 3, the load-more code.
        if (type != 3) {
            adapter.clear();
        }
        adapter.addAll(picsData);
    }

    private void preview(int position) {
        List<LocalMedia> medias = new ArrayList<>();
        // The preview list is rebuilt from all adapter rows in order, so its index matches the
        // tapped cell. It uses full-size source URLs, while each cell loads the spliceImageUrl4386
        // form.
        for (PicsData pic : adapter.getAllData()) {
            medias.add(new LocalMedia(ImageUtil.spliceSourceImageUrl(pic.getValue())));
        }
        IntentUtils.redirectPicturePreview(this, position, medias);
    }

    class PicsAdapter extends RecyclerArrayAdapter<PicsData> {

        PicsAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<PicsData>(parent, R.layout.item_case_pic) {
                @Override
                public void setData(PicsData data) {
                    // setData runs on every bind, so a reused cell gets a new image and a new
                    // click listener each time.
                    ImageLoader.loadImageWithDefault(ImageUtil.spliceImageUrl4386(data.getValue()), (ImageView) itemView, getContext());
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the tap happens, so it is the cell's
                            // current row.
                            preview(getAdapterPosition());
                        }
                    });
                }
            };
        }
    }

    /**
     * Left empty because the first load uses the load layout shown in onCreate.
     */
    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        recyclerView.setRefreshing(false);
    }

    /**
     * Both load-more callbacks are empty because this screen never sets up load-more.
     */
    @Override
    public void loadMoreFail() {
    }

    @Override
    public void loadNoMore() {
    }
}
