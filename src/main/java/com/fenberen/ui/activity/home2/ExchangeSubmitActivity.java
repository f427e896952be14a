/*
 * Confirms and submits an exchange order for one product. onCreate registers for address events,
 * reads the product id and promotion info from the intent, fills the product card, and requests an
 * address. The address response, or later address events, decide which block is shown and set
 * receiveAddressId. Submitting is refused without an address. Otherwise it runs in two steps: a
 * confirm request, whose callback triggers the submit request, and a result code of 1 then shows a
 * success popup.
 */
package com.fenberen.ui.activity.home2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.entity.newHome2.ProductInPromotionInfo;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.event.AddressEvent;
import com.fenberen.presenter.home.ExchangeSubmitPresenter;
import com.fenberen.ui.activity.order.AddressChooseActivity;
import com.fenberen.ui.activity.personal.AddressChangeActivity;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.product.ExchangeSucceedPopWindow;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.view.newHome.ExchangeSubmitView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 换购提交订单页面
 *
 */
public class ExchangeSubmitActivity extends BaseLoadMvpActivity<ExchangeSubmitPresenter> implements ExchangeSubmitView,View.OnClickListener {

    private LinearLayout item_no_default;
    private TextView text_no_default;
    private LinearLayout item_default_address;
    private TextView text_receiver_name;
    private TextView text_receiver_phone;
    private TextView text_address;
    private ImageView image_forward;
    private ImageView iv_exchange_pic;
    private TextView tv_exchange_skuBrief;
    private TextView tv_exchange_name;
    private ImageView checkbox_exchange;
    private TextView tv_exchange_totalPrice;
    private TextView tv_exchange_exchangePrice;
    private TextView tv_exchange_num;
    private TextView tv_exchange_submit;
    ProductInPromotionInfo productInPromotionInfo;
    /**
     * Holds the address currently shown. It is replaced either by the address response or by an
     * address chosen through an event.
     */
    protected AddressEntity defaultAddressEntity;
    /**
     * A value of 0 means no usable address yet, and submit is refused while it is 0.
     */
    long receiveAddressId;
    private int switchAddr = 0;  // 切换地址 0 是显示默认地址 1是显示第一条有数据的地址

    /**
     * Read from the launching intent and sent, as a decimal string, to both the confirm and the
     * submit requests.
     */
    private long orderItemProductId;
    ExchangeSucceedPopWindow succeedPopWindow;

    @Override
    protected ExchangeSubmitPresenter createPresenter() {
        return new ExchangeSubmitPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_submit);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData must run before initUI, because initUI fills the product card from
        // productInPromotionInfo.
        initData();
        initUI();
        // switchAddr selects the request argument: 1 when it is 0, otherwise 0.
        if (switchAddr == 0) {
            mvpPresenter.getDefaultAddressReq(1,null,null);
        } else {
            mvpPresenter.getDefaultAddressReq(0,null,null);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        orderItemProductId = bundle.getLong("orderItemProductId");
        // The launching intent must carry this serializable extra, since initUI reads its fields
        // straight away.
        productInPromotionInfo = (ProductInPromotionInfo) bundle.getSerializable("productInPromotionInfo");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("确认订单",true);
        item_no_default = (LinearLayout) findViewById(R.id.item_no_default);
        text_no_default = (TextView) findViewById(R.id.text_no_default);
        item_default_address = (LinearLayout) findViewById(R.id.item_default_address);
        text_receiver_name = (TextView) findViewById(R.id.text_receiver_name);
        text_receiver_phone = (TextView) findViewById(R.id.text_receiver_phone);
        text_address = (TextView) findViewById(R.id.text_address);
        image_forward = (ImageView) findViewById(R.id.image_forward);
        iv_exchange_pic = (ImageView) findViewById(R.id.iv_exchange_pic);
        tv_exchange_name = (TextView) findViewById(R.id.tv_exchange_name);
        tv_exchange_skuBrief = (TextView) findViewById(R.id.tv_exchange_skuBrief);
        checkbox_exchange = (ImageView) findViewById(R.id.checkbox_exchange);
        tv_exchange_totalPrice = (TextView) findViewById(R.id.tv_exchange_totalPrice);
        tv_exchange_exchangePrice = (TextView) findViewById(R.id.tv_exchange_exchangePrice);
        tv_exchange_num = (TextView) findViewById(R.id.tv_exchange_num);
        tv_exchange_submit = (TextView) findViewById(R.id.tv_exchange_submit);
        item_no_default.setOnClickListener(this);
        item_default_address.setOnClickListener(this);
        tv_exchange_submit.setOnClickListener(this);
        ImageLoader.loadOriginImage(ImageUtil.spliceBigImageUrl(productInPromotionInfo.getProductPic()),iv_exchange_pic,this);
        tv_exchange_name.setText(productInPromotionInfo.getProductName());
        tv_exchange_skuBrief.setText(productInPromotionInfo.getSkuBrief());
        // The voucher amount is divided by 100 before display. For an integer amount of 2500, this
        // line shows 25 and the next line shows -25 as the deduction.
        tv_exchange_totalPrice.setText(productInPromotionInfo.getVoucherAmount()/100 + "");
        tv_exchange_exchangePrice.setText("-" + productInPromotionInfo.getVoucherAmount()/100);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_no_default:
                // With no address yet, tapping the placeholder opens the address editor instead of
                // the chooser.
                ActivityUtil.startActivity(this, AddressChangeActivity.class, null);
                break;
            case R.id.item_default_address:
                Bundle bundle = new Bundle();
                // isSubmitOrder is added only while switchAddr is 0, and voucherId is always sent
                // as 0 from here.
                if (switchAddr == 0) {
                    bundle.putInt("isSubmitOrder", 1);
                }
                bundle.putInt("switchAddr", switchAddr);
                bundle.putLong("voucherId", 0);
                ActivityUtil.startActivity(this,AddressChooseActivity.class, bundle);
                break;
            case R.id.tv_exchange_submit:
                // Both checks are needed, because a null address response shows the placeholder
                // but keeps whatever receiveAddressId an earlier response set.
                if (receiveAddressId == 0 || item_no_default.getVisibility() == View.VISIBLE) {
                    Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show();
                    break;
                }
                // This is step one of two: the confirm request. Its callback,
                // confirmExchangeOrderJSON(Order), then sends the actual submission.
                showLoad();
                mvpPresenter.confirmExchangeOrderJSON(orderItemProductId + "");
                break;
        }
    }

    @Override
    public void getAddressSuccess(AddressEntity address) {
        if (address != null) {
            defaultAddressEntity = address;
            item_no_default.setVisibility(View.GONE);
            item_default_address.setVisibility(View.VISIBLE);
            receiveAddressId = defaultAddressEntity.getReceiveAddressId();
            text_receiver_name.setText(defaultAddressEntity.getReceiverName());
            text_receiver_phone.setText(defaultAddressEntity.getMobilePhone());
            text_address.setText("地址：" + defaultAddressEntity.getProvince() + defaultAddressEntity.getCity() + defaultAddressEntity.getArea() + defaultAddressEntity.getAddress());
        } else {
            item_no_default.setVisibility(View.VISIBLE);
            item_default_address.setVisibility(View.GONE);
            text_no_default.setText(getResources().getString(R.string.no_default_string));
        }
    }

    @Override
    public void confirmExchangeOrderJSON(Order order) {
        // Confirm success chains into the submission with the same product id and whatever address
        // id is selected at that moment.
        mvpPresenter.submitExchangeOrderJSON("" + orderItemProductId,receiveAddressId);
    }

    @Override
    public void submitExchangeOrderJSON(int code) {
        // Only code 1 shows the success popup, built with cancelling and outside-touch dismissal
        // turned off. Any other code produces no UI here.
        if (code == 1) {
            succeedPopWindow = new ExchangeSucceedPopWindow(this);
            succeedPopWindow.builder().setCancelable(false).setCanceledOnTouchOutside(false).show();
        }
    }

    /**
     * 关于地址增删改查的事件传递
     * @param event 传递过来的事件，携带一个对象AddressEntity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        // Only two event kinds are handled. Kind 2 re-requests the address the same way onCreate
        // does. Kind 4 carries an AddressEntity that is shown directly. Any other value is
        // ignored.
        switch (event.getWhat()) {
            case 2:
                showLoad();
                if (switchAddr == 0) {
                    mvpPresenter.getDefaultAddressReq(1,null,null);
                } else {
                    mvpPresenter.getDefaultAddressReq(0,null,null);
                }
                break;
            case 4:
                // The cast requires the event object to be an AddressEntity. Its id replaces the
                // receiveAddressId that submit uses.
                defaultAddressEntity = (AddressEntity) event.getObj();
                receiveAddressId = defaultAddressEntity.getReceiveAddressId();
                text_receiver_name.setText(defaultAddressEntity.getReceiverName());
                text_receiver_phone.setText(defaultAddressEntity.getMobilePhone());
                text_address.setText("地址：" + defaultAddressEntity.getProvince() + defaultAddressEntity.getCity() + defaultAddressEntity.getArea() + defaultAddressEntity.getAddress());
                break;
        }
    }

    /**
     * The state-layout callbacks do nothing on this screen. Progress is shown only through the
     * dialog in showLoad and hideLoad.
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
    public void showLayoutError(int state) {

    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping a reference to this destroyed activity and
        // delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
