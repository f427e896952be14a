/*
 * Shows the result of a payment: a success or failure message and icon, links to the order list or
 * the order detail, and a two-column grid of similar products fetched by PayEntryPresenter for the
 * order. The flags and order id come from the launching Intent's extras and are read before the UI
 * is set up, since they choose the title, text and which link is shown. Leaving the screen through
 * either link or the back key also finishes the submit, order detail and merged-payment screens
 * that led here, so back navigation does not return to them.
 */
package com.fenberen.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.presenter.other.PayEntryPresenter;
import com.fenberen.ui.activity.personal.MergePaymentsListActivity;
import com.fenberen.ui.activity.submit.CartSubmitActivity;
import com.fenberen.ui.activity.submit.SingleSubmitActivity;
import com.fenberen.ui.adapter.collect.CollectSimilarAdapter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.PayEntryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付结果
 */
public class PayEntryActivity extends SwipeBackMvpActivity<PayEntryPresenter> implements PayEntryView {

    // Bound in PayEntryActivity_ViewBinding
    ImageView imagePayResult;
    TextView textPayType;
    RoundTextView textAllOrder;
    RoundTextView textOrderDetail;
    RecyclerView recyclerSimilar;

    /**
     * Read from the extras in initData; absent keys leave both flags false, orderId 0, and type
     * and activityType 0.
     */
    private boolean isSuccess;
    private boolean isMerge;
    private long orderId;
    private int type;
    /**
     * Only the value 1 triggers the extra redirect to an order list after the all-orders link is
     * clicked.
     */
    private int activityType;
    /**
     * Replaced by the list passed to getSimlarSuccess.
     */
    private List<ProductBean> similarData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // Views must be bound before initUI, and initData must run before initUI because the flags
        // it reads pick the texts; the progress dialog is shown just before the similar-products
        // request.
        ButterKnife.bind(this);
        initData();
        initUI();
        showLoad();
        mvpPresenter.getSimilarProductReq(orderId);
    }

    @Override
    protected PayEntryPresenter createPresenter() {
        return new PayEntryPresenter(this,this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        isSuccess = bundle.getBoolean("isSuccess",false);
        isMerge = bundle.getBoolean("isMerge",false);
        orderId = bundle.getLong("orderId");
        type = bundle.getInt("type");
        activityType = bundle.getInt("activityType");
    }

    @Override
    protected void initUI() {
        recyclerSimilar.setNestedScrollingEnabled(false);
        // A payment not marked successful, including one launched without the isSuccess extra,
        // shows the failure title, text and icon.
        if (isSuccess){
            initToolBar("付款成功",true);
            textPayType.setText("付款完成，我们会尽快安排发货。");
            imagePayResult.setImageResource(R.drawable.pay_success_icon);
        }else {
            initToolBar("付款失败",true);
            textPayType.setText("付款失败。");
            imagePayResult.setImageResource(R.drawable.pay_fail_icon);
        }

        // For a merged payment the detail link is hidden, so only the all-orders link can be
        // clicked and orderId is used only for the similar-products request.
        if (isMerge){
            textOrderDetail.setVisibility(View.GONE);
        }else {
            textOrderDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wired by PayEntryActivity_ViewBinding to both links. Each branch first finishes the screens
     * of the payment flow, then acts, then finishes this activity.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_all_order:
                HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
                HomeApp.finishSingleActivityByClass(MergePaymentsListActivity.class);
                HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
                HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
                IntentUtils.notifyMyOrder();
                HomeApp.finishSingleActivityByClass(PayEntryActivity.class);

                // With activityType 1 the target list depends on the account:
                // getIsBlocCommonAccount of 1 opens kind 2, otherwise getIsBLocAccount of 1 opens
                // kind 0, and with neither flag set only the order notification is sent.
                if (activityType==1){
                    if (AppUtil.getAccount().getIsBlocCommonAccount() == 1) {
                        IntentUtils.redirectToOrderKind(this, 2, "我的订单", 0);
                    } else if (AppUtil.getAccount().getIsBLocAccount() == 1) {
                        IntentUtils.redirectToOrderKind(this, 0, "内部订单", 0);
                    }
                }
                break;
            case R.id.text_order_detail:
                HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
                HomeApp.finishSingleActivityByClass(MergePaymentsListActivity.class);
                HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
                HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
                // The detail screen is started before this activity finishes, using the orderId
                // from the extras.
                IntentUtils.redirectOrderDetail(this,orderId);
                HomeApp.finishSingleActivityByClass(PayEntryActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; the flow screens are then closed so the back key does
        // not land on them.
        super.onBackPressed();
        HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
        HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
        HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
        HomeApp.finishSingleActivityByClass(MergePaymentsListActivity.class);
    }

    @Override
    protected void onDestroy() {
        // Sent before super.onDestroy, whichever path closed the screen.
        IntentUtils.notifyPersonalUpdate();
        super.onDestroy();
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * The layout-state callbacks are left empty: this screen has no state layout, only the
     * progress dialog from showLoad and hideLoad.
     */
    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int msgType) {

    }

    @Override
    public void getSimlarSuccess(List<ProductBean> datas) {
        // Each success sets a new two-column grid manager and a fresh adapter, so a repeated
        // callback replaces the grid instead of appending to it.
        similarData = datas;
        recyclerSimilar.setLayoutManager(new GridLayoutManager(this,2));
        CollectSimilarAdapter adapter = new CollectSimilarAdapter(this);
        recyclerSimilar.setAdapter(adapter);
        adapter.addAll(similarData);
    }
}
