/*
 * Shows the details of one returned product. onCreate reads the rejectProductId extra, binds views
 * through ButterKnife, builds a three-column image grid and asks OrderReturnDetailPresenter for
 * the record. The presenter answers through the OrderReturnDetailView callbacks, which switch
 * between the load, content, empty and error layouts. On success, getOrderReturnSuccess stores the
 * record in returnDetailData, fills the text rows through loadData and appends the product
 * pictures to the grid adapter. Tapping a picture turns the adapter's items into LocalMedia
 * entries and opens the picture preview at the tapped position.
 */
package com.fenberen.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.StringUtils;
import com.fenberen.R;
import com.fenberen.entity.order.ReturnDetail;
import com.fenberen.entity.order.ReturnDetailData;
import com.fenberen.entity.order.ReturnImage;
import com.fenberen.presenter.order.OrderReturnDetailPresenter;
import com.fenberen.ui.adapter.order.ReturnImageAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.OrderReturnDetailView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：退货详情
 */
public class ReturnDetailActivity extends BaseLoadMvpActivity<OrderReturnDetailPresenter> implements OrderReturnDetailView {

    /**
     * The view fields below have package access and are assigned by
     * ReturnDetailActivity_ViewBinding when ButterKnife.bind runs; they stay null until then.
     */
    TextView textReturnState;
    TextView textReturnTime;
    LinearLayout layoutTop;
    TextView textOrderId;
    TextView textOrderTime;
    TextView textOrderStatus;
    ImageView imageSmallGoods;
    TextView textProductName;
    TextView textProductDetail;
    TextView textProductType;
    TextView textProductMinutia;
    SuperTextView textProductCode;
    SuperTextView textProductNum;
    SuperTextView textApplyTime;
    SuperTextView textProductPrice;
    TextView textReason;
    RecyclerView recyclerPicture;
    TextView textReasonContent;
    RelativeLayout layoutContent;
    /**
     * Id of the returned product, read from the launching intent and sent with the detail request.
     */
    private long rejectProductId;
    private ReturnImageAdapter imageAdapter;
    /**
     * Record set by getOrderReturnSuccess and read by loadData, so it must be assigned before
     * loadData runs.
     */
    private ReturnDetail returnDetailData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_detail);
        // Binding must follow setContentView, since the views are looked up in the window's
        // content. The order after it matters too: initData sets the id that getFirstData sends,
        // and initUI creates the image adapter that the success callback fills.
        ButterKnife.bind(this);
        initData();
        initUI();
        showLayoutLoad();
        getFirstData();
    }


    @Override
    protected OrderReturnDetailPresenter createPresenter() {
        return new OrderReturnDetailPresenter(this, this);
    }

    @Override
    protected void initData() {
        // The activity must be started with extras; if rejectProductId is absent, Bundle.getLong
        // returns 0L and that value is requested.
        rejectProductId = getIntent().getExtras().getLong("rejectProductId");
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getReturnDetail(rejectProductId);
    }

    @Override
    protected void initUI() {
        initToolBar("退货详情", true);
        initStateLayout();
        setRecyclerView();
    }

    private void setRecyclerView() {
        recyclerPicture.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ReturnImageAdapter(this);
        recyclerPicture.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The list is rebuilt from the adapter on each tap. Conversion keeps both order
                // and count, so position points to the same picture in the preview list.
                List<LocalMedia> selectList = parseProblemImages(imageAdapter.getAllData());
                // With no pictures in the adapter, a tap does nothing.
                if (selectList.size() > 0) {
                    IntentUtils.redirectPicturePreview(ReturnDetailActivity.this, position, selectList);
                }
            }
        });
    }

    private List<LocalMedia> parseProblemImages(List<ReturnImage> urlList) {
        List<LocalMedia> selectList = new ArrayList<>();
        String url;
        LocalMedia image;
        // A null or empty input yields an empty list rather than null.
        if (urlList != null && urlList.size() > 0) {
            for (int i = 0; i < urlList.size(); i++) {
                // Each picture path goes through ImageUtil.spliceSourceImageUrl before it becomes
                // a LocalMedia. Two ReturnImage items, for example, give two LocalMedia objects in
                // the same order.
                url = ImageUtil.spliceSourceImageUrl(urlList.get(i).getPicPath());
                image = new LocalMedia(url);
                selectList.add(image);
            }
        }
        return selectList;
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
    public void showLayoutError(int reqCode) {
        commFailResult(reqCode);
    }

    @Override
    public void getOrderReturnSuccess(ReturnDetailData data) {
        returnDetailData = data.getReturnManagement();
        loadData();
        // addAll appends to whatever the adapter already holds.
        if (data.getProductBigPics().size() > 0) {
            imageAdapter.addAll(data.getProductBigPics());
        }
    }

    private void loadData() {

        textOrderId.setText("" + returnDetailData.getPurchaseOrderId());
        // The order time multiplies the stored timestamp by 1000 before calling timeStampToMinute.
        // The apply-time row passes the same value unscaled to timestampToMin.
        textOrderTime.setText(DateUtils.timeStampToMinute(returnDetailData.getCreatedTimestamp()*1000L));
        textOrderStatus.setText(StringUtils.RecorderState(returnDetailData.getStatusRp()));
        textProductName.setText(returnDetailData.getProductName());
        textProductPrice.setRightString("¥ "+returnDetailData.getProductPrice());
        textProductNum.setRightString(""+returnDetailData.getNum());
        textProductCode.setRightString(returnDetailData.getProductCode());
        textApplyTime.setRightString(DateUtils.timestampToMin(returnDetailData.getCreatedTimestamp()));
        // The thumbnail loads only when a picture path exists; otherwise the ImageView keeps what
        // the layout gives it.
        if (!TextUtils.isEmpty(returnDetailData.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(returnDetailData.getProductPic()), imageSmallGoods, this);
        }
        // StringUtils.ReasonType turns the stored reject reason into display text, and the
        // free-text reason fills the row below it.
        textReason.setText(StringUtils.ReasonType(returnDetailData.getRejectReason()));
        textReasonContent.setText(returnDetailData.getReason());

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {

    }
}
