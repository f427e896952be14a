/*
 * Shows one order's detail to a delivery rider and lets the rider grab, pick up and finish it. The
 * order id is read from the launching intent. getFirstData shows the loading layout and asks the
 * presenter for the detail. riderReceiveOrderDetailSucceed stores the simple order as riderBean
 * and the full order as orderDetail, then fills every view from them. The status button and the
 * call, copy and navigation icons read those two fields in onClick, so they work only after a
 * detail response has arrived. Each confirmed status change calls the presenter with the same id,
 * and its success callback reloads the whole detail.
 */
package com.fenberen.ui.activity.rider;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.order.OrderDetail;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.rider.RiderBean;
import com.fenberen.entity.rider.RiderOrderDetailData;
import com.fenberen.presenter.rider.RiderOrderDetailsPresenter;
import com.fenberen.ui.adapter.rider.RiderOrderDetailListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ChooseMapToThirdUtils;
import com.fenberen.utils.ClipBoardUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.RiderOrderDetailsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送员--订单详情
 */

public class RiderOrderDetailsActivity extends BaseLoadMvpActivity<RiderOrderDetailsPresenter> implements RiderOrderDetailsView,View.OnClickListener {

    /**
     * Single vertical list of products; its adapter is built once in setRecycleView and refilled
     * on each detail load.
     */
    private RecyclerView recycle_rider_detail_goods;//商品列表
    private RiderOrderDetailListAdapter riderOrderDetailListAdapter;
    /**
     * Reused buffer of the flattened products of all order items; it is cleared before every
     * refill so reloads do not duplicate rows.
     */
    private List<OrderItemProduct> orderItemProducts = new ArrayList<>();
    /**
     * Null until the first successful detail load; set together with riderBean in the success
     * callback.
     */
    private OrderDetail orderDetail;//详情参数
    /**
     * Source of the button state, timestamps, distances, coordinates and customer phone; null
     * before the first successful load.
     */
    private RiderBean riderBean;//配送员简单订单参数

    /**
     * Row containers whose visibility is switched between VISIBLE and GONE so that a row and its
     * label vanish together when a value is absent.
     */
    private LinearLayout
            ll_rider_detail_actuallyPrice ,//实际支付
            ll_rider_detail_boxFee,//餐盒费
            ll_rider_detail_boxFee2,//餐盒费2
            ll_rider_detail_box,//餐具数量
            ll_order_riderInfo,//配送信息布局
            ll_order_rider_riderFee,//配送费
            ll_order_rider_shopOkTime,//出餐时间
            ll_order_rider_RiderFinishedTime,//确认送达
            ll_order_rider_RiderGetFoodTime,//配送开始时间
            ll_order_rider_RiderGetTime,//接单时间
            ll_order_rider_shopGetTime//餐厅接单时间
            ;

    /**
     * Labels bound once in initUI and rewritten on every detail load.
     */
    private TextView tv_rider_detail_stateBtn,//状态按钮
            tv_rider_detail_orderNum,//订单编号
            tv_rider_detail_totalPrice,//商品总价
            tv_rider_detail_actuallyPrice,//实际支付
            tv_rider_detail_boxFee,//餐盒费
            tv_rider_detail_boxFee2,//餐盒费
            tv_rider_detail_box,//餐具数量
            tv_rider_detail_time2 //下单时间

            ;
    //配送信息栏
    private TextView tv_order_rider_riderFee,tv_order_rider_shopGetTime,tv_order_rider_shopOkTime,tv_order_rider_RiderGetFoodTime
            ,tv_order_rider_RiderGetTime,tv_order_rider_RiderFinishedTime;


    /**
     * tv_rider_detail_str and tv_rider_detail_price are shared: they show a currency sign and the
     * fee, or "# " and the serial number, depending on the button state.
     */
    private TextView tv_rider_detail_deliveryTime,//送达时间
            tv_rider_detail_copy,//复制
            tv_rider_detail_time,//预计送达时间
            tv_rider_detail_price,//配送费或流水号
            tv_rider_detail_str,//价格符号或#
            tv_rider_detail_distance1,
            tv_rider_detail_address1,
            tv_rider_detail_addressDetail,
            tv_rider_detail_distance2,
            tv_rider_detail_address2
            ;
    /**
     * The three icons start external actions (map chooser or phone call) from riderBean values.
     */
    private ImageView tv_rider_detail_toAddress1,//导航至商家
            iv_rider_detail_toAddress2,//导航至地址
            iv_rider_detail_call//拨打客户电话

    ;
    /**
     * Read once from the intent and used for the detail request and for every status-change
     * request.
     */
    private long purchaseOrderId;//订单编号

    @Override
    protected RiderOrderDetailsPresenter createPresenter() {
        // The activity is passed twice, presumably once as the view and once as the context.
        return new RiderOrderDetailsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, because every findViewById lookup resolves against
        // it.
        setContentView(R.layout.activity_rider_order_details);

        // initData runs first so purchaseOrderId is set before getFirstData sends the request.
        initData();
        initUI();
        initStateLayout();
        // Starts the first load only after the views, adapter and click listeners exist, so a fast
        // response finds everything bound.
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Bundle.getLong returns 0 when the key is absent, so the request would then go out with
        // id 0.
        purchaseOrderId = getIntent().getExtras().getLong("purchaseOrderId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The toolbar title reads "Order details"; the second argument presumably turns on the
        // back arrow.
        initToolBar("订单详情",true);
        tv_rider_detail_time = (TextView) findViewById(R.id.tv_rider_detail_time);
        tv_rider_detail_price = (TextView) findViewById(R.id.tv_rider_detail_price);
        tv_rider_detail_str = (TextView) findViewById(R.id.tv_rider_detail_str);
        tv_rider_detail_distance1 = (TextView) findViewById(R.id.tv_rider_detail_distance1);
        tv_rider_detail_address1 = (TextView) findViewById(R.id.tv_rider_detail_address1);
        tv_rider_detail_addressDetail = (TextView) findViewById(R.id.tv_rider_detail_addressDetail);
        tv_rider_detail_distance2 = (TextView) findViewById(R.id.tv_rider_detail_distance2);
        tv_rider_detail_address2 = (TextView) findViewById(R.id.tv_rider_detail_address2);
        tv_rider_detail_toAddress1 = (ImageView) findViewById(R.id.tv_rider_detail_toAddress1);
        iv_rider_detail_toAddress2 = (ImageView) findViewById(R.id.iv_rider_detail_toAddress2);
        tv_rider_detail_boxFee = (TextView) findViewById(R.id.tv_rider_detail_boxFee);

        tv_rider_detail_totalPrice = (TextView) findViewById(R.id.tv_rider_detail_totalPrice);
        tv_rider_detail_actuallyPrice = (TextView) findViewById(R.id.tv_rider_detail_actuallyPrice);
        tv_rider_detail_orderNum = (TextView) findViewById(R.id.tv_rider_detail_orderNum);
        tv_rider_detail_copy = (TextView) findViewById(R.id.tv_rider_detail_copy);
        tv_rider_detail_deliveryTime = (TextView) findViewById(R.id.tv_rider_detail_deliveryTime);
        tv_rider_detail_stateBtn = (TextView) findViewById(R.id.tv_rider_detail_stateBtn);
        recycle_rider_detail_goods = (RecyclerView) findViewById(R.id.recycle_rider_detail_goods);
        ll_rider_detail_actuallyPrice = (LinearLayout) findViewById(R.id.ll_rider_detail_actuallyPrice);
        ll_rider_detail_boxFee = (LinearLayout) findViewById(R.id.ll_rider_detail_boxFee);
        iv_rider_detail_call = (ImageView)findViewById(R.id.iv_rider_detail_call);
        tv_rider_detail_box = (TextView)findViewById(R.id.tv_rider_detail_box);
        ll_rider_detail_box = (LinearLayout)findViewById(R.id.ll_rider_detail_box);
        tv_rider_detail_time2 = (TextView)findViewById(R.id.tv_rider_detail_time2);
        tv_rider_detail_boxFee2 = (TextView)findViewById(R.id.tv_rider_detail_boxFee2);
        ll_rider_detail_boxFee2 = (LinearLayout)findViewById(R.id.ll_rider_detail_boxFee2);
        ll_order_riderInfo = (LinearLayout)findViewById(R.id.ll_order_riderInfo);
        tv_order_rider_riderFee = (TextView)findViewById(R.id.tv_order_rider_riderFee);
        tv_order_rider_shopGetTime = (TextView)findViewById(R.id.tv_order_rider_shopGetTime);
        tv_order_rider_shopOkTime = (TextView)findViewById(R.id.tv_order_rider_shopOkTime);
        tv_order_rider_RiderGetTime = (TextView)findViewById(R.id.tv_order_rider_RiderGetTime);
        tv_order_rider_RiderGetFoodTime = (TextView)findViewById(R.id.tv_order_rider_RiderGetFoodTime);
        tv_order_rider_RiderFinishedTime = (TextView)findViewById(R.id.tv_order_rider_RiderFinishedTime);

        ll_order_rider_riderFee = (LinearLayout)findViewById(R.id.ll_order_rider_riderFee);
        ll_order_rider_shopGetTime = (LinearLayout)findViewById(R.id.ll_order_rider_shopGetTime);
        ll_order_rider_shopOkTime = (LinearLayout)findViewById(R.id.ll_order_rider_shopOkTime);
        ll_order_rider_RiderGetTime = (LinearLayout)findViewById(R.id.ll_order_rider_RiderGetTime);
        ll_order_rider_RiderGetFoodTime = (LinearLayout)findViewById(R.id.ll_order_rider_RiderGetFoodTime);
        ll_order_rider_RiderFinishedTime = (LinearLayout)findViewById(R.id.ll_order_rider_RiderFinishedTime);

        // All five clickable views share this activity as listener and are told apart by id in
        // onClick.
        tv_rider_detail_toAddress1.setOnClickListener(this);
        iv_rider_detail_toAddress2.setOnClickListener(this);
        tv_rider_detail_stateBtn.setOnClickListener(this);
        tv_rider_detail_copy.setOnClickListener(this);
        iv_rider_detail_call.setOnClickListener(this);


        setRecycleView();
    }
    //设置商品列表
    private void setRecycleView() {
        // Linear layout manager gives a plain vertical list of product rows.
        recycle_rider_detail_goods.setLayoutManager(new LinearLayoutManager(this));
        riderOrderDetailListAdapter = new RiderOrderDetailListAdapter(this);
        recycle_rider_detail_goods.setAdapter(riderOrderDetailListAdapter);
    }

    @Override
    public void onClick(View v) {
        // Clicks that the utility reports as too fast are dropped before any action, so one tap
        // cannot open two dialogs or two map choosers.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()){
            case R.id.iv_rider_detail_call://拨打客户电话
                // Customer phone comes from riderBean, so this needs a completed detail load.
                AppUtil.intentPhoneCall(this, riderBean.getCustomerTelephone());
                break;
            case R.id.iv_rider_detail_toAddress2://导航至客户地址
                // Latitude and longitude are turned into strings by concatenating them with an
                // empty string before being handed to the map chooser.
                ChooseMapToThirdUtils.ChooseMapTothird(this,riderBean.getCustomerAddressDetail(),
                        riderBean.getCustomerLatitude()+"",riderBean.getCustomerLongitude()+"");
                break;
            case R.id.tv_rider_detail_copy://复制
                // Copies the id from the loaded orderDetail rather than the intent field; both
                // normally refer to the same order.
                ClipBoardUtil.copyContent(this,orderDetail.getPurchaseOrderId()+"");
                MyToast.showCustomCenterToast(this, "订单编号已复制到粘贴板");
                break;
            case R.id.tv_rider_detail_stateBtn://状态变化按钮
                // The same showBtnInteger value that chose the button text during loading now
                // chooses which confirm dialog opens, so the label and the action always agree.
                switch (riderBean.getShowBtnInteger()){
                    case 1://显示按钮，待接单
                        showConFirmDialog(purchaseOrderId);
                        break;
                    case 2://显示按钮，已接单
                        showConFirmRiderDeliveryDialog(purchaseOrderId);
                        break;
                    case 3://显示按钮，配送中
                        showConFirmRiderFinishDialog(purchaseOrderId);
                        break;
                    // State 4, and any value outside 1 to 4, opens nothing; during loading those
                    // states hide the button anyway.
                    case 4://不显示按钮
                        break;
                }
                break;
            case R.id.tv_rider_detail_toAddress1://导航至商家
                // Same map chooser as for the customer, fed with the shop address and coordinates.
                ChooseMapToThirdUtils.ChooseMapTothird(this,riderBean.getShopAddressDetail(),
                riderBean.getShopLatitude()+"",riderBean.getShopLongitude()+"");
                break;
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Switches to the loading layout before the request, so a reload triggered by a status
        // change also shows it.
        showLoadLayout();
        mvpPresenter.riderReceiveOrderDetailJSON(purchaseOrderId);
    }
    @Override
    public void riderReceiveOrderDetailSucceed(RiderOrderDetailData data) {
        // Both fields are replaced on each response, and every section below is rewritten from
        // them so stale values from a previous load do not remain.
        riderBean = data.getSimpleOrder();//获取配送员参数数据
        orderDetail = data.getOrder();//获取订单详情
        //配送信息：订单类型为30或31且有任一时间时显示
        if((orderDetail.getOrderWwwType()==30 || orderDetail.getOrderWwwType()==31) && (riderBean.getSupplierReceivedTimestamp()>0
                ||riderBean.getSupplierDiningOutTimestamp()>0 || riderBean.getRiderReceivedTimestamp()>0
                || riderBean.getRiderConsignedTimestamp()>0 || riderBean.getRiderFinishedTimestamp()>0 )){
            // Section appears only for order types 30 or 31 with at least one timestamp above
            // zero; e.g. type 30 with only a rider-received time shows the section, the fee row
            // and just the rider-received row, while type 32 hides it whatever the times are.
            ll_order_riderInfo.setVisibility(View.VISIBLE);
            // Both branches show the fee row; a fee of 0 or below prints "￥0" instead of the
            // formatted amount.
            if(riderBean.getDeliveryFee()>0){
                ll_order_rider_riderFee.setVisibility(View.VISIBLE);
                tv_order_rider_riderFee.setText("￥"+ AppUtil.subZeroAndDot(""+AppUtil.formatDouble2(riderBean.getDeliveryFee())));
            }else{
                ll_order_rider_riderFee.setVisibility(View.VISIBLE);
                tv_order_rider_riderFee.setText("￥0");
            }

            //餐厅接单时间
            if(riderBean.getSupplierReceivedTimestamp()>0){
                // Each timestamp row below follows the same rule: shown with a formatted time when
                // the value is above zero, otherwise GONE.
                ll_order_rider_shopGetTime.setVisibility(View.VISIBLE);
                tv_order_rider_shopGetTime.setText(""+ DateUtils.timeStampToSecond3(riderBean.getSupplierReceivedTimestamp()));
            }else{
                ll_order_rider_shopGetTime.setVisibility(View.GONE);
            }
            //出餐时间
            if(riderBean.getSupplierDiningOutTimestamp()>0){
                ll_order_rider_shopOkTime.setVisibility(View.VISIBLE);
                tv_order_rider_shopOkTime.setText(""+ DateUtils.timeStampToSecond3(riderBean.getSupplierDiningOutTimestamp()));
            }else{
                ll_order_rider_shopOkTime.setVisibility(View.GONE);
            }
            //接单时间
            if(riderBean.getRiderReceivedTimestamp()>0){
                ll_order_rider_RiderGetTime.setVisibility(View.VISIBLE);
                tv_order_rider_RiderGetTime.setText(""+ DateUtils.timeStampToSecond3(riderBean.getRiderReceivedTimestamp()));
            }else{
                ll_order_rider_RiderGetTime.setVisibility(View.GONE);
            }
            //配送开始时间
            if(riderBean.getRiderConsignedTimestamp()>0){
                ll_order_rider_RiderGetFoodTime.setVisibility(View.VISIBLE);
                tv_order_rider_RiderGetFoodTime.setText(""+ DateUtils.timeStampToSecond3(riderBean.getRiderConsignedTimestamp()));
            }else{
                ll_order_rider_RiderGetFoodTime.setVisibility(View.GONE);
            }
            //确认送达时间
            if(riderBean.getRiderFinishedTimestamp()>0){
                ll_order_rider_RiderFinishedTime.setVisibility(View.VISIBLE);
                tv_order_rider_RiderFinishedTime.setText(""+ DateUtils.timeStampToSecond3(riderBean.getRiderFinishedTimestamp()));
            }else{
                ll_order_rider_RiderFinishedTime.setVisibility(View.GONE);
            }

        }else{
            ll_order_riderInfo.setVisibility(View.GONE);
        }
        //预计送达时间
        if(riderBean.getEstimatedTimeStr()!=null &&!riderBean.getEstimatedTimeStr().isEmpty()){
            tv_rider_detail_time.setVisibility(View.VISIBLE);
            tv_rider_detail_time.setText(""+riderBean.getEstimatedTimeStr());
        }else{
            // INVISIBLE, not GONE, keeps the empty label's space so the surrounding layout does
            // not shift when no estimate is given.
            tv_rider_detail_time.setVisibility(View.INVISIBLE);
        }

        // Shop and customer distances and addresses are always written, with no null or empty
        // checks.
        tv_rider_detail_distance1.setText(riderBean.getRiderShopDistinceStr());
        tv_rider_detail_address1.setText(riderBean.getShopName());
        tv_rider_detail_addressDetail.setText(riderBean.getShopAddressDetail());
        tv_rider_detail_distance2.setText(riderBean.getRiderCustomerDistinceStr());
        tv_rider_detail_address2.setText(riderBean.getCustomerAddressDetail());

        // Example: state 2 with serial "15" shows the "picked up" button, "# 15" in the price slot
        // and the call icon, while state 1 shows the "grab" button, the fee with a currency sign
        // and no call icon.
        switch (riderBean.getShowBtnInteger()){
            case 1://显示按钮，待接单
                tv_rider_detail_stateBtn.setVisibility(View.VISIBLE);
                tv_rider_detail_stateBtn.setText("抢单");
                // A fee of exactly 0 still passes this check and is shown; only a negative fee
                // hides the sign and the amount.
                if(riderBean.getDeliveryFee()>=0){
                    tv_rider_detail_str.setVisibility(View.VISIBLE);
                    tv_rider_detail_price.setVisibility(View.VISIBLE);
                    tv_rider_detail_str.setText("￥ ");
                    tv_rider_detail_price.setText(AppUtil.subZeroAndDot(""+AppUtil.formatDouble2(riderBean.getDeliveryFee())));
                }else{
                    tv_rider_detail_str.setVisibility(View.GONE);
                    tv_rider_detail_price.setVisibility(View.GONE);
                }
                iv_rider_detail_call.setVisibility(View.GONE);
                break;
            case 2://显示按钮，已接单
                tv_rider_detail_stateBtn.setVisibility(View.VISIBLE);
                tv_rider_detail_stateBtn.setText("我已取货");
                // States 2 and 3 swap the fee for the serial number and hide both views when the
                // serial is null or empty.
                if(riderBean.getSerialNumberStr() !=null && !riderBean.getSerialNumberStr().isEmpty()){
                    tv_rider_detail_str.setVisibility(View.VISIBLE);
                    tv_rider_detail_price.setVisibility(View.VISIBLE);
                    tv_rider_detail_str.setText("# ");
                    tv_rider_detail_price.setText(riderBean.getSerialNumberStr());
                }else{
                    tv_rider_detail_str.setVisibility(View.GONE);
                    tv_rider_detail_price.setVisibility(View.GONE);
                }
                iv_rider_detail_call.setVisibility(View.VISIBLE);
                break;
            case 3://显示按钮，配送中
                tv_rider_detail_stateBtn.setVisibility(View.VISIBLE);
                tv_rider_detail_stateBtn.setText("我已送达");
                if(riderBean.getSerialNumberStr()  !=null && !riderBean.getSerialNumberStr().isEmpty()){
                    tv_rider_detail_str.setVisibility(View.VISIBLE);
                    tv_rider_detail_str.setText("# ");
                    tv_rider_detail_price.setVisibility(View.VISIBLE);
                    tv_rider_detail_price.setText(riderBean.getSerialNumberStr());
                }else{
                    tv_rider_detail_str.setVisibility(View.GONE);
                    tv_rider_detail_price.setVisibility(View.GONE);
                }
                iv_rider_detail_call.setVisibility(View.VISIBLE);
                break;
            // Covers state 4 and any unexpected value, showing the fee the same way as state 1 but
            // with no button and no call icon.
            default://不显示按钮
                tv_rider_detail_stateBtn.setVisibility(View.GONE);
                iv_rider_detail_call.setVisibility(View.GONE);
                if(riderBean.getDeliveryFee()>=0){
                    tv_rider_detail_str.setVisibility(View.VISIBLE);
                    tv_rider_detail_price.setVisibility(View.VISIBLE);
                    tv_rider_detail_str.setText("￥ ");
                    tv_rider_detail_price.setText(AppUtil.subZeroAndDot(""+AppUtil.formatDouble2(riderBean.getDeliveryFee())));
                }else{
                    tv_rider_detail_str.setVisibility(View.GONE);
                    tv_rider_detail_price.setVisibility(View.GONE);
                }
                break;
        }
        //餐品
        if (orderDetail.getPurchaseOrderItems() != null && orderDetail.getPurchaseOrderItems().size() > 0) {
            // The list is rebuilt only when items exist; a response with null or empty items
            // leaves whatever rows a previous load put there.
            orderItemProducts.clear();
            riderOrderDetailListAdapter.clear();
            // Flattens items into one product list, e.g. two items holding 3 and 1 products give 4
            // rows in item order.
            for(int i=0;i<orderDetail.getPurchaseOrderItems().size();i++){
                orderItemProducts.addAll(orderDetail.getPurchaseOrderItems().get(i).getOrderItemProducts());
            }
            // Hands the whole flattened list to the adapter in one call after the loop.
            riderOrderDetailListAdapter.addAll(orderItemProducts);
        }

        //餐盒费
        if(orderDetail.getTotalPackingCharge()>0){
            // Packing charge row shows only for amounts above zero and uses the same two-step
            // formatting as the delivery fee.
            ll_rider_detail_boxFee.setVisibility(View.VISIBLE);
            tv_rider_detail_boxFee.setText("￥"+AppUtil.subZeroAndDot(""+AppUtil.formatDouble2(orderDetail.getTotalPackingCharge())));
        }else{
            ll_rider_detail_boxFee.setVisibility(View.GONE);
        }
        //餐具
        if(orderDetail.getTableware()>0){
            // Tableware count row is hidden when the count is 0 or below.
            ll_rider_detail_box.setVisibility(View.VISIBLE);
            tv_rider_detail_box.setText(orderDetail.getTableware()+"");
        }else{
            ll_rider_detail_box.setVisibility(View.GONE);
        }
        //餐盒费2
        if(orderDetail.getFarePriceShowC()!=null && !orderDetail.getFarePriceShowC().isEmpty()){
            // Second fee row shows the server's ready-made string as it is, with no currency sign
            // added here.
            ll_rider_detail_boxFee2.setVisibility(View.VISIBLE);
            tv_rider_detail_boxFee2.setText(orderDetail.getFarePriceShowC()+"");
        }else{
            ll_rider_detail_boxFee2.setVisibility(View.GONE);
        }
        //下单时间
        tv_rider_detail_time2.setText(""+DateUtils.timeStampToSecond2(orderDetail.getCreatedTimestamp()));
        //总价
        tv_rider_detail_totalPrice.setText("￥"+orderDetail.getAlreadyFinshPrice());
        //实际支付
        if(orderDetail.getNeedPayFullPrice()!=null && !orderDetail.getNeedPayFullPrice().isEmpty()) {
            ll_rider_detail_actuallyPrice.setVisibility(View.VISIBLE);
            tv_rider_detail_actuallyPrice.setText("￥"+orderDetail.getNeedPayFullPrice());
        }else{
            ll_rider_detail_actuallyPrice.setVisibility(View.GONE);
        }
        //订单编号
        tv_rider_detail_orderNum.setText(""+orderDetail.getPurchaseOrderId());

    }

    @Override
    public void riderReceiveOrderSucceed() {//抢单
        // Reloads the whole detail after a successful grab, so the button moves to the next state
        // from server data instead of being changed locally.
        getFirstData();
    }

    @Override
    public void riderDeliveryOrderSucceed() {//已取货-开始配送
        // Same reload after pickup, which normally advances the button to the delivering state.
        getFirstData();
    }

    @Override
    public void riderFinishOrderSucceed() {//已送达-确认送达订单
        // Same reload after delivery is confirmed, which normally leaves the button hidden.
        getFirstData();
    }

    @Override
    public void showLayoutLoad() {
        // Maps the presenter's layout requests onto the base class's load, content and empty
        // layouts.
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
        // Passes the failure code to the base class's shared failure handling.
        commFailResult(code);
    }

    @Override
    public void showLoad() {
        // Progress dialog is separate from the layout states and is used around the status-change
        // requests.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * Parameter is final so the anonymous click listener can capture it; it shadows the field of
     * the same name but carries the same id from onClick.
     */
    private void showConFirmDialog(final long purchaseOrderId){
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确认抢此单吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress dialog is shown only after the rider confirms; the cancel
                        // button and the back key just dismiss the dialog with no request.
                        showProgressDialog("抢单中...");
                        mvpPresenter.riderReceiveOrderJSON(purchaseOrderId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
    /**
     * Confirms pickup; on OK it shows a progress dialog and asks the presenter to start delivery
     * for this order.
     */
    private void showConFirmRiderDeliveryDialog(final long purchaseOrderId){
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定该订单已取货吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("开始配送订单中...");
                        mvpPresenter.riderDeliveryOrderJSON(purchaseOrderId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
    /**
     * Confirms delivery; on OK it shows a progress dialog and asks the presenter to finish the
     * order, whose success reloads the detail.
     */
    private void showConFirmRiderFinishDialog(final long purchaseOrderId){
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确认该订单已送达？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("确认中...");
                        mvpPresenter.riderFinishOrderJSON(purchaseOrderId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

}
