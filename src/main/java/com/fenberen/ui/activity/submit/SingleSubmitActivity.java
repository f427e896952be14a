/*
 * Runs the "buy now" confirm-order screen for a single product. onCreate reads the bundle in
 * initData, builds the views in initUI, shows a loading layout, requests location permission and
 * asks the presenter for the default address. The +/- buttons or the Enter key change the quantity
 * and send productSubmitReq; the presenter answers through submitProductSuccess, which replaces
 * the order and redraws it with loadOrderInfo. Freight arrives in getFrieghtSuccess and feeds the
 * total. Submitting validates and sends singleSubmitOrderReq. The methods share addOrderNum,
 * beginOrderNum, isNeedMOQMultiple and virtualNum, so quantity rules depend on all four.
 */
package com.fenberen.ui.activity.submit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bdhome.bdsdk.utils.StringUtils;
import com.fenberen.R;
import com.fenberen.callback.BindPhoneCallBack;
import com.fenberen.entity.cart.FreightData;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.invoice.QueryInvoiceData;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.entity.product.Frieght;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.product.ProductDetail;
import com.fenberen.event.AddressEvent;
import com.fenberen.presenter.order.SubmitPresenter;
import com.fenberen.ui.base.BaseSubmitActivity;
import com.fenberen.ui.fragment.dialog.BindPhoneDialogFragment;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.SubmitView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 立即购买确认下单界面
 */

public class SingleSubmitActivity extends BaseSubmitActivity<SubmitPresenter> implements SubmitView, BindPhoneCallBack {

    /**
     * The view fields carry no binding annotations; the findViewById() call in initUI has to
     * assign them before setGoodDetailView reads them.
     */
    ImageView imageSmallGoods;
    TextView textProductName;
    TextView textProductPrice;
    TextView textProductDetail;
    TextView textProductNum;
    LinearLayout layoutProductItem;
    LinearLayout layoutFreight;
    TextView btnNumMinus;
    EditText textEditNum;
    TextView btnNumPlus;
    TextView textBeginNum;
    TextView textFreight;

    private ProductDetail productDetail;
    TextView textZiti;


    /**
     * Unit price from the chosen model if one exists, otherwise from the product (see initData).
     */
    private int productPrice;
    private SubmitData submitData;
    private ProductBean productBean;
    /**
     * Starts at zero, so until freight arrives the shown total is the order amount alone.
     */
    private double freightPrice = 0.00;
    private int goodType;
    /**
     * A boxed value that stays null until bindSuccess sets it to 2; each check tests for null
     * first, so the comparison never unboxes null.
     */
    private Integer deliveryMode;
    private MinutiaCombinate minutiaCombinate; // 型号列表

    private BindPhoneDialogFragment bindPhoneDialogFragment; //绑定手机号Dialog

    /**
     * Shows AndPermission's rationale dialog when the location request needs an explanation before
     * asking again.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(SingleSubmitActivity.this, rationale).show();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_single_submit);
        ButterKnife.bind(this);

        // initData must run first: initUI reads productBean, addOrderNum and the price filled
        // here.
        initData();
        initUI();

        showLoadLayout();

        requestLocationPermission();
        // The result arrives in getAddressSuccess, which fills the address layout and
        // receiveAddressId.
        mvpPresenter.getDefaultAddressReq(1, null, null);
    }

    @Override
    protected SubmitPresenter createPresenter() {
        return new SubmitPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();

        // The bundle has to carry these keys; submitData in particular must be present, because it
        // is used right away for the supply date and the product.
        productMinutiaId = (Long) bundle.getSerializable("productMinutiaId");
        needToInstall = (Integer) bundle.getSerializable("needToInstall");
        goodType = bundle.getInt("goodType");
        submitData = (SubmitData) bundle.getSerializable("submitData");
        productDetail = (ProductDetail) bundle.getSerializable("productDetail");

        // 型号列表
        minutiaCombinate = (MinutiaCombinate) bundle.getSerializable("minutiaCombinate");
        calculateSupplyDate(submitData.getCommonSupplyCycle());

        productBean = submitData.getProduct();
        // When an order exists, both the minimum (beginOrderNum) and the current quantity
        // (addOrderNum) start at its product count, so the screen opens at the minimum.
        if (order != null) {
            beginOrderNum = order.getProductNum();
        }

        // A chosen model's stock and price override the product-level values; virtualNum later
        // caps the quantity in doNumValidate.
        if (submitData.getProductMinutia() != null) {
            virtualNum = submitData.getProductMinutia().getVirtualNum();
            productPrice = submitData.getProductMinutia().getPrice();
        } else {
            virtualNum = productBean.getVirtualNum();
            productPrice = productBean.getProductPrice();
        }

        if (order != null) {
            addOrderNum = order.getProductNum();
        }

        // 1 means the quantity moves in steps of one and may be typed; any other value makes it
        // move in multiples of beginOrderNum with the edit box disabled.
        isNeedMOQMultiple = productBean.getIsNeedMOQMultiple();

    }

    /**
     * 初始化UI
     */

    @Override
    protected void initUI() {
        // Views are looked up before the product detail, quantity and order sections that write to
        // them are filled.
        initToolBar("确认订单", true);
        findViewById();
        setGoodDetailView();
        setTextEditNum();
        loadOrderInfo();
        // The freight row stays hidden on this screen; freight is still shown through textFreight
        // and the bottom fare text.
        layoutFreight.setVisibility(View.GONE);
        //绑定手机号
        bindPhoneDialogFragment = new BindPhoneDialogFragment();
    }


    /**
     * 设置数量
     */

    private void setTextEditNum() {
        // Example: with a minimum of 5 and isNeedMOQMultiple 0, both boxes show 5 and the quantity
        // can only be changed with the buttons.
        textBeginNum.setText(beginOrderNum + "");
        textEditNum.setText(addOrderNum + "");
        if (isNeedMOQMultiple == 1) {
            textEditNum.setEnabled(true);
        } else {
            textEditNum.setEnabled(false);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Handles Enter on key down (any action but ACTION_UP) and returns true, so the key goes
        // no further. It hides the keyboard and rejects empty input with the minimum-quantity
        // toast. Otherwise it requests an order update for the typed amount; the range check
        // happens only in doNumValidate at submit.
        if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() != KeyEvent.ACTION_UP) {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
            String num = textEditNum.getText().toString().trim();
            if (TextUtils.isEmpty(num)) {
                MyToast.showCustomCenterToast(this, getString(R.string.less_begin_num));
                return true;
            }
            addOrderNum = Integer.valueOf(num);

            showProgressDialog("修改中...");
            mvpPresenter.productSubmitReq(productBean.getProductId(), productMinutiaId, addOrderNum, goodType);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void loadOrderInfo() {
        // Runs after every quantity or freight update. It refocuses the quantity box and redraws
        // the address, the count and the total, which combines freightPrice with the order's total
        // amount.
        super.loadOrderInfo();
        //记录焦点位置
        textEditNum.setFocusable(true);
        textEditNum.setFocusableInTouchMode(true);
        textEditNum.requestFocus();
        textEditNum.requestFocusFromTouch();
        //初始化主界面的数据
        layoutDefaultAddress.setAddressEntity(defaultAddressEntity);
        textProductNum.setText("x" + addOrderNum);
        textTotalPrice.setText(freightPrice + order.getTotalAmount() + "");
    }


    /**
     * 商品详情内容
     */
    @SuppressWarnings("SpellCheckingInspection")
    private void setGoodDetailView() {
        // A small image loads only when a picture path exists. Price shows the promotion price
        // when promoteSales is 2, otherwise productPrice.
        if (!TextUtils.isEmpty(productBean.getProductPic())) {
            ImageLoader.loadImageWithDefault(ImageUtil.spliceSmallImageUrl(productBean.getProductPic()), imageSmallGoods, this);
        }
        textProductName.setText(productBean.getProductName());
        if (productBean.getPromoteSales() == 2) {
            textProductPrice.setText(productBean.getPromotionPrice() + "");
        } else {
            textProductPrice.setText(productPrice + "");
        }

        textProductNum.setText(addOrderNum + "");
        // The detail line is the good-type label, with the model's SKU brief appended when there
        // is one.
        if (minutiaCombinate != null && !TextUtils.isEmpty(minutiaCombinate.getSkuBrief())) {
            textProductDetail.setText(StringUtils.GoodType(goodType)+minutiaCombinate.getSkuBrief());
        } else {
            textProductDetail.setText(StringUtils.GoodType(goodType));
        }
    }


    /**
     * 按钮点击事件
     *
     */
    public void onViewClicked(View view) {
        // Shared click handler for this screen's buttons, dispatched by view id.
        switch (view.getId()) {
            case R.id.btn_num_minus:   //减少数量
                // Lowers the quantity only while it is above the minimum. Example: minimum 5,
                // quantity 10, multiple mode: 10 becomes 5 and an update is sent. At 5 the warning
                // toast shows and nothing is sent. The box is reset to the current value either
                // way.
                if (addOrderNum > beginOrderNum) {
                    if (isNeedMOQMultiple == 1) {
                        addOrderNum--;
                    } else {
                        addOrderNum = addOrderNum - beginOrderNum;
                    }
                    showProgressDialog("修改中...");
                    mvpPresenter.productSubmitReq(productBean.getProductId(), productMinutiaId, addOrderNum, goodType); //增加，减少改变商品数量
                } else {
                    MyToast.showCustomCenterToast(this, getString(R.string.num_minus_warn));
                }
                textEditNum.setText(addOrderNum + "");
                break;

            case R.id.btn_num_plus:      //增加数量

                // No upper check here: in multiple mode 5 becomes 10, then 15, and so on. Stock is
                // enforced only by doNumValidate at submit.
                if (isNeedMOQMultiple == 1) {
                    addOrderNum++;
                } else {
                    addOrderNum = addOrderNum + beginOrderNum;
                }
                textEditNum.setText(addOrderNum + "");

                showProgressDialog("修改中...");
                mvpPresenter.productSubmitReq(productBean.getProductId(), productMinutiaId, addOrderNum, goodType); //增加，减少改变商品数量
                break;

            case R.id.btn_submit_order:   //点击提交订单
                if (deliveryMode != null && deliveryMode == 2) {
                    if (doValidate() && doNumValidate()) {
                        // && short-circuits, so the quantity is checked only after doValidate
                        // passes. The arrival time is recomputed from the supply cycle at the
                        // moment of submitting.
                        arrivalTime = calculateArrivalTime(submitData.getCommonSupplyCycle());
                        showProgressDialog("提交订单中...");

                        mvpPresenter.singleSubmitOrderReq(
                                productBean.getProductId(),
                                productMinutiaId,
                                addOrderNum,
                                arrivalTime,
                                receiveAddressId,
                                orderRemark,
                                isInvoiced,
                                invoiceForm,
                                freightPrice,
                                goodType, //商品类型
                                deliveryMode,
                                "", "");
                    }
                } else {
                    if (doValidate() && doNumValidate()) {

                        arrivalTime = calculateArrivalTime(submitData.getCommonSupplyCycle());
                        showProgressDialog("提交订单中...");

                        // Sends freightPrice with the order, so the value set by the last freight
                        // response is the one submitted; deliveryMode may still be null here.
                        mvpPresenter.singleSubmitOrderReq(
                                productBean.getProductId(),
                                productMinutiaId,
                                addOrderNum,
                                arrivalTime,
                                receiveAddressId,
                                orderRemark,
                                isInvoiced,
                                invoiceForm,
                                freightPrice,
                                goodType, //商品类型
                                deliveryMode,
                                "", "");
                    }


                }


                break;
            case R.id.layout_product_item:
                // Opens the product page for this item, passing -1L as the model id.
                IntentUtils.redirectToProduct(this, productBean.getProductId(), -1L, true);
                break;
            default:
                break;
        }
    }


    /**
     * Validates the typed quantity and, on success, stores it in addOrderNum. Example: minimum 5,
     * stock 20: "3" gives the minimum toast, "25" gives the stock toast, and "12" returns true
     * with addOrderNum = 12. Empty input returns false.
     */
    private boolean doNumValidate() {
        boolean isVerify = false;
        String num = textEditNum.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            MyToast.showCustomCenterToast(this, getString(R.string.less_begin_num));
        } else {
            int end = Integer.parseInt(num);
            if (end < beginOrderNum) {
                MyToast.showCustomCenterToast(this, getString(R.string.less_begin_num));
            } else if (end > virtualNum) {
                MyToast.showCustomCenterToast(this, getString(R.string.more_virtual_num));
            } else {
                isVerify = true;
                addOrderNum = end;
            }
        }
        return isVerify;
    }



    /**
     * 获取默认收货地址
     */

    @Override
    public void getAddressSuccess(AddressEntity entity) {
        //设置显示默认收货人收货地址相关信息
        layoutDefaultAddress.setAddressEntity(entity);
        // The layout receives the entity even when it is null. Without an address,
        // receiveAddressId is reset to 0L, which the submit request would otherwise carry over
        // from an earlier address.
        if (entity != null) {
            defaultAddressEntity = entity;
            receiveAddressId = defaultAddressEntity.getReceiveAddressId();
            productDetail.isShow();
        } else {
            defaultAddressEntity = null;
            receiveAddressId = 0L;
        }
    }

    /**
     * 更新订单信息
     */

    @Override
    public void submitProductSuccess(SubmitData entity) {
        // Replaces both submitData and order with the presenter's reply before redrawing, so
        // loadOrderInfo reads the updated total.
        submitData = entity;
        order = submitData.getOrder();
        loadOrderInfo();
    }

    /**
     * 获取运费
     */

    @Override
    public void getFrieghtSuccess(Frieght entity) {
        // Stores the freight for the total and for submission, then shows it in the freight field
        // and in the bottom "(运费:…)" text.
        freightPrice = entity.getPrice();
        textFreight.setText(entity.getPrice() + "");
        textFareBottom.setText("(运费:" + entity.getPrice() + ")");
        loadOrderInfo();
        // Passes true when the delivery mode is 2, which bindSuccess sets.
        if (deliveryMode != null && deliveryMode == 2) {
            updateDailylifePrice(true, freightPrice);
        } else {
            updateDailylifePrice(false, freightPrice);
        }

    }

    @Override
    public void getCodeSuccess() {
        // Starts the countdown on the dialog's get-code button once the code has been sent.
        bindPhoneDialogFragment.btnGetCode.start();
    }

    @Override
    public void hidenDialogFragment() {
        if (bindPhoneDialogFragment != null) bindPhoneDialogFragment.dismiss();
    }


    /**
     * Runs on the main thread, so it can touch views directly. What 2 re-fetches the default
     * address; what 4 takes the edited entity from the event, whose object must be an
     * AddressEntity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent addressEvent) {
        switch (addressEvent.getWhat()) {
            case 2:        //点击选择地址，选中地址，就会更新默认收货地址

                showLoadLayout();
                mvpPresenter.getDefaultAddressReq(1, null, null);
                break;
            case 4:  //编辑收货地址，保存
                defaultAddressEntity = (AddressEntity) addressEvent.getObj();
                receiveAddressId = defaultAddressEntity.getReceiveAddressId();
                layoutDefaultAddress.setAddressEntity(defaultAddressEntity);
                break;

            default:
                break;
        }
    }


    /**
     * 显示设置绑定手机号弹框
     */

    private void showBindPhoneDialog() {
        // Shows the phone-binding dialog under the tag "dialogFrgment".
        bindPhoneDialogFragment.show(getFragmentManager(), "dialogFrgment");
    }

    @Override
    public void showLoad() {
        showProgressDialog("运费加载中...");
    }

    /**
     * Dismisses through the helper and then also directly on progressDialog when it exists.
     */
    @Override
    public void hideLoad() {
        dismissProgressDialog();
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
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


    /******************************* 绑定手机号码 **********************************************/

    @Override
    public void getCode(String phone) {
        // Called from the bind-phone dialog; shows progress and asks the presenter to send a code
        // to the number.
        showProgress("发送验证码...");
        mvpPresenter.sendCodeSms(phone);
    }

    @Override
    public void bindPhone(String phone, String codeSms) {
        showProgress("绑定中...");
        mvpPresenter.bindPhoneReq(phone, codeSms);
    }

    @Override
    public void bindSuccess() {
        // Binding a phone sets the delivery mode to 2 and recomputes the price with the current
        // freight.
        deliveryMode = 2;
        updateDailylifePrice(true, freightPrice);
    }

    private void requestLocationPermission() {
        // Requests fine and coarse location together under code 112, with this activity as the
        // callback and the rationale listener above.
        AndPermission.with(this)
                .requestCode(112)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * These SubmitView callbacks have no effect on this screen.
     */
    @Override
    public void changeNumSuccess() {
    }

    @Override
    public void getCartSubmitVouchersSucceed(SubmitData data) {
    }

    @Override
    public void getFreightDataFail() {
    }

    @Override
    public void getFreightDataSuccess(FreightData data) {
    }

    @Override
    public void getInsertOrModifyInvoiceSucceed(long invoiceId) {
    }

    @Override
    public void getQueryInvoiceSucceed(QueryInvoiceData data, boolean isSucceed) {
    }

    @Override
    public void getTokenSucceed(String token) {
    }

}
