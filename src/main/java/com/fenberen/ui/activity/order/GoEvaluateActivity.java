/*
 * Loads one ordered product, shows its name, type, price and count, and sends a written review
 * with optional pictures. Pictures go through PictureGrid as in ApplyReturnActivity: its Runnable
 * asks the presenter for a token, getTokenSuccess hands the token back, and permission and
 * activity results are forwarded to it. commit checks the text and the uploads before calling
 * commitEvaluate with the grid's server paths and the product id.
 */
package com.fenberen.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.utils.StringUtils;
import com.fenberen.R;
import com.fenberen.entity.order.ReturnSingle;
import com.fenberen.presenter.order.EvaluateUploadPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.EvaluateView;

/**
 * 发表评价 for one ordered product (extra "orderItemProductId"): the product, the review text and up
 * to 8 pictures. The presenter closes the screen once the review is published.
 */
public class GoEvaluateActivity extends BaseLoadMvpActivity<EvaluateUploadPresenter> implements EvaluateView {

    private ImageView imageSmallGoods;
    private TextView textProductName;
    private TextView textProductDetail;
    private TextView textProductPrice;
    private EditText editEvaluateContent;

    private long orderItemProductId;
    private PictureGrid pictureGrid;

    @Override
    protected EvaluateUploadPresenter createPresenter() {
        return new EvaluateUploadPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_evaluate);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        orderItemProductId = getIntent().getExtras().getLong("orderItemProductId");
    }

    @Override
    protected void initUI() {
        initToolBar("发表评价", true);
        initStateLayout();
        imageSmallGoods = (ImageView) findViewById(R.id.image_small_goods);
        textProductName = (TextView) findViewById(R.id.text_product_name);
        textProductDetail = (TextView) findViewById(R.id.text_product_detail);
        textProductPrice = (TextView) findViewById(R.id.text_product_price);
        editEvaluateContent = (EditText) findViewById(R.id.edit_evaluate_content);
        // The third argument is this screen's picture limit; the Runnable requests an upload token
        // with tag 1.
        pictureGrid = new PictureGrid(this, (RecyclerView) findViewById(R.id.recycler_picture), 8, new Runnable() {
            @Override
            public void run() {
                mvpPresenter.getToken(1);
            }
        });
        findViewById(R.id.text_commit_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are ignored so one review is not sent twice.
                if (!DoubleClickUtil.isFastDoubleClick()) {
                    commit();
                }
            }
        });
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getOrderItemReq(orderItemProductId);
    }

    private void commit() {
        String content = editEvaluateContent.getText().toString().trim();
        // trim makes text of spaces only count as empty, so a blank review is refused.
        if (TextUtils.isEmpty(content)) {
            MyToast.showCustomCenterToast(this, "请输入评价内容");
            return;
        }
        // Pictures are optional, but any added one must have finished uploading, since only server
        // paths are sent.
        if (!pictureGrid.allUploaded()) {
            MyToast.showCustomCenterToast(this, "图片尚未上传完成，请点击图片重试");
            return;
        }
        // Closed again in hideLoad.
        showProgressDialog("提交中...");
        mvpPresenter.commitEvaluate(content, pictureGrid.serverPaths(), orderItemProductId);
    }

    @Override
    public void getOrderReturnSuccess(ReturnSingle returnSingle) {
        textProductName.setText(returnSingle.getProductName());
        // Goods type and SKU brief share one line, joined by a single space.
        textProductDetail.setText(StringUtils.GoodType(returnSingle.getSpotGoods()) + " " + returnSingle.getSkuBrief());
        // Unit price and count on one line: a count of 2 gives "¥ " plus the formatted price plus
        // "  x2".
        textProductPrice.setText("¥ " + AppUtil.doubleToString(returnSingle.getRealUnitPrice()) + "  x" + returnSingle.getProductNum());
        if (!TextUtils.isEmpty(returnSingle.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(returnSingle.getProductPic()), imageSmallGoods, this);
        }
    }

    @Override
    public void getTokenSuccess(String token, int tag) {
        // The tag is not read, since this screen only asks for one kind of token.
        pictureGrid.upload(token);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request codes the grid does not claim reach the base class.
        if (!pictureGrid.onRequestPermissionsResult(requestCode, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pictureGrid.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
        // Every hideLoad, whichever request it ends, is also passed to the grid through
        // uploadFailed.
        pictureGrid.uploadFailed();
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
    protected void onDestroy() {
        super.onDestroy();
        // The grid is released after the base class has been destroyed.
        pictureGrid.release();
    }
}
