/*
 * Shows the details of one returned product. onCreate reads the rejectId extra, finds views by id,
 * sets up a three-column picture grid and a vertical list backed by ReturnMoneyListAdapter, and
 * asks ReturnDetailsPresenter for the record. The presenter replies through ReturnDetailsView.
 * getWapOrdersReturningDetailSucceed fills the product row, reason, order id and optional remark,
 * attaches a picture adapter when pictures exist and appends the money entries to the list
 * adapter. The copy control puts the order id on the clipboard, and empty and content results both
 * show the content layout.
 */
package com.fenberen.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.OrderReturnData;
import com.fenberen.presenter.order.ReturnDetailsPresenter;
import com.fenberen.ui.adapter.order.ProductPicsAdapter;
import com.fenberen.ui.adapter.order.ReturnMoneyListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ClipBoardUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.ReturnDetailsView;

/**
 * 退货详情
 */
public class  ReturnDetailsActivity extends BaseLoadMvpActivity<ReturnDetailsPresenter> implements ReturnDetailsView {

    /**
     * The picture grid gets a new adapter with each result, while the type list reuses the one
     * adapter built in setMoneyListRecycle.
     */
    private RecyclerView recycler_returnDetails_picture, recycler_returnDetails_type;
    /**
     * Id read from the rejectId intent extra and sent with the detail request.
     */
    private long rejectId;
    private ImageView iv_returnDetails_pic;
    private TextView tv_returnDetails_productName, tv_returnDetails_productSku, tv_returnDetails_price,
            tv_returnDetails_num, tv_returnDetails_reason, tv_returnDetails_orderId, tv_returnDetails_copy, tv_returnDetails_tip, tv_tv_returnDetails_tipName;
    private LinearLayout ll_pics;

    private ReturnMoneyListAdapter moneyListAdapter;

    @Override
    protected ReturnDetailsPresenter createPresenter() {
        return new ReturnDetailsPresenter(this, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return_details);

        initData();
        initUI();
        showLoadLayout();
        getFirstData();
        // The success callback uses moneyListAdapter and the grid's layout manager, so these
        // setups must be in place before the presenter's result arrives. They also rely on initUI
        // having already found the RecyclerViews.
        setMoneyListRecycle();
        setRecyclerOrderPics();
    }

    @Override
    protected void initData() {
        super.initData();
        // The activity must be started with extras; Bundle.getLong returns 0L when rejectId is
        // absent.
        rejectId = getIntent().getExtras().getLong("rejectId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("退货详情", true);
        initStateLayout();
        // Views are found by id here, so setContentView in onCreate must come first.
        iv_returnDetails_pic = (ImageView) findViewById(R.id.iv_returnDetails_pic);
        tv_returnDetails_productName = (TextView) findViewById(R.id.tv_returnDetails_productName);
        tv_returnDetails_productSku = (TextView) findViewById(R.id.tv_returnDetails_productSku);
        tv_returnDetails_price = (TextView) findViewById(R.id.tv_returnDetails_price);
        tv_returnDetails_num = (TextView) findViewById(R.id.tv_returnDetails_num);
        tv_tv_returnDetails_tipName = (TextView) findViewById(R.id.tv_tv_returnDetails_tipName);
        tv_returnDetails_tip = (TextView) findViewById(R.id.tv_returnDetails_tip);
        recycler_returnDetails_picture = (RecyclerView) findViewById(R.id.recycler_returnDetails_picture);
        recycler_returnDetails_type = (RecyclerView) findViewById(R.id.recycler_returnDetails_type);
        tv_returnDetails_reason = (TextView) findViewById(R.id.tv_returnDetails_reason);
        tv_returnDetails_orderId = (TextView) findViewById(R.id.tv_returnDetails_orderId);
        tv_returnDetails_copy = (TextView) findViewById(R.id.tv_returnDetails_copy);
        ll_pics = (LinearLayout) findViewById(R.id.ll_pics);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.wapOrdersReturningDetailJSON(rejectId);
    }

    private void setRecyclerOrderPics() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the RecyclerView's size follow its items.
        gridLayoutManager.setAutoMeasureEnabled(true);
        recycler_returnDetails_picture.setLayoutManager(gridLayoutManager);
    }


    private void setMoneyListRecycle() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recycler_returnDetails_type.setLayoutManager(linearLayoutManager);
        moneyListAdapter = new ReturnMoneyListAdapter(this);
        recycler_returnDetails_type.setAdapter(moneyListAdapter);
    }

    @Override
    public void getWapOrdersReturningDetailSucceed(final OrderReturnData returnData) {
        // The product rows all read from the rejectProduct part of the response. The reason text,
        // pictures and money list come from the top level.
        final OrderItemProduct orderItemProduct = returnData.getRejectProduct();
        if (!TextUtils.isEmpty(orderItemProduct.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(orderItemProduct.getProductPic()), iv_returnDetails_pic, this);
        }
        tv_returnDetails_productName.setText(orderItemProduct.getProductName());
        tv_returnDetails_productSku.setText(orderItemProduct.getSkuBrief());
        // The price becomes a string first so AppUtil.subZeroAndDot can reformat it. The quantity
        // gets an x prefix, so 2 shows as x2.
        tv_returnDetails_price.setText(AppUtil.subZeroAndDot("" + orderItemProduct.getProductPrice()));
        tv_returnDetails_num.setText("x" + orderItemProduct.getNum());
        tv_returnDetails_reason.setText(returnData.getRejectReasonString());
        tv_returnDetails_orderId.setText("" + returnData.getRejectProduct().getPurchaseOrderId());
        // Each success replaces the previous listener, and the listener reads the order id from
        // this response when tapped.
        tv_returnDetails_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderId = "" + returnData.getRejectProduct().getPurchaseOrderId();
                ClipBoardUtil.copyContent(ReturnDetailsActivity.this, orderId);
                MyToast.showCustomCenterToast(ReturnDetailsActivity.this, "订单编号已复制到粘贴板");
            }
        });
        // The remark and its label are shown or hidden together; a null remark and an empty remark
        // both hide them.
        if (returnData.getRejectProduct().getRemark() != null && !returnData.getRejectProduct().getRemark().isEmpty()) {
            tv_returnDetails_tip.setText(returnData.getRejectProduct().getRemark());
            tv_returnDetails_tip.setVisibility(View.VISIBLE);
            tv_tv_returnDetails_tipName.setVisibility(View.VISIBLE);
        } else {
            tv_returnDetails_tip.setVisibility(View.GONE);
            tv_tv_returnDetails_tipName.setVisibility(View.GONE);

        }
        // A new ProductPicsAdapter is attached for each result, and the whole picture section is
        // hidden when the list is null or empty.
        if (returnData.getProductBigPics() != null && returnData.getProductBigPics().size() > 0) {
            ProductPicsAdapter productPicsAdapter = new ProductPicsAdapter(this, returnData.getProductBigPics());
            recycler_returnDetails_picture.setAdapter(productPicsAdapter);
            productPicsAdapter.addAll(returnData.getProductBigPics());
            ll_pics.setVisibility(View.VISIBLE);
        } else {
            ll_pics.setVisibility(View.GONE);
        }

        // Money entries are appended to the data the existing adapter already holds.
        if (returnData.getMoneyList().size() > 0) {
            moneyListAdapter.addAll(returnData.getMoneyList());
        }
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Dismisses the base class's progress dialog; showLoad above does nothing here.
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
        // An empty result also shows the content layout instead of an empty-state view.
        showContentLayout();
    }

    @Override
    public void showLayoutError(int reqCode) {
        commFailResult(reqCode);
    }
}
