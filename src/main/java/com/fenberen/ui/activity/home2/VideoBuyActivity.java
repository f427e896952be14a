/*
 * Lets the user pick a video-recharge package through three linked lists (type, product and
 * package), shows its prices and the inputs that package needs, and submits an order. The
 * presenter's data arrives in getListVideoPackagesIncludeProductJSON, which builds typeList,
 * selects the first type, product and package, and creates the three adapters. Later taps come
 * back through the three public select methods; each narrows the lists below it and resets
 * packageInfo. setPackageSelectAdapterData copies a package into packageProductId, the price
 * labels and the visible input rows, and the pay button reads that shared state.
 */
package com.fenberen.ui.activity.home2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.entity.home.PackageProductInfo;
import com.fenberen.entity.home.VideoBuyData;
import com.fenberen.entity.home.VideoBuyInfo;
import com.fenberen.entity.home.VideoBuyListData;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.presenter.home.VideoBuyPresenter;
import com.fenberen.ui.activity.recharge.VideoRechargeReportActivity;
import com.fenberen.ui.adapter.recharge.VideoPackageSelectListAdapter;
import com.fenberen.ui.adapter.recharge.VideoProductsSelectListAdapter;
import com.fenberen.ui.adapter.recharge.VideoTypeSelectListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.newHome.VideoBuyView;
import com.fenberen.widget.AutoLineFeedLayoutManager;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VideoBuyActivity extends BaseLoadMvpActivity<VideoBuyPresenter> implements VideoBuyView, View.OnClickListener, PermissionListener {
    private RecyclerView recycle_video_type, recycle_video_product, recycle_video_size;
    private TextView tv_video_price, tv_video_jf, tv_video_actualPayment, tv_video_account, btn_num_minus, btn_num_plus,tv_video_attention, tv_video_description,tv_video_pay;
    private EditText text_edit_num;
    private LinearLayout ll_video_accountType,ll_video_account,ll_video_num,ll_video_select_phone,ll_video_select_qq;
    private ImageView iv_video_select_phone,iv_video_select_qq;
    VideoTypeSelectListAdapter videoTypeSelectListAdapter;
    VideoProductsSelectListAdapter videoProductsSelectListAdapter;
    VideoPackageSelectListAdapter videoPackageSelectListAdapter;
    /**
     * productList is overwritten by each map entry while loading; productSelectList and
     * packageSelectList hold the lists currently shown in the product and package RecyclerViews.
     */
    List<VideoBuyInfo> productList=new ArrayList<>();
    List<VideoBuyListData> typeList=new ArrayList<>();
    List<VideoBuyInfo> productSelectList=new ArrayList<>();
    List<PackageProductInfo> packageSelectList=new ArrayList<>();
    String typeTitle;
    /**
     * The selected package; it stays null until loaded data contains at least one package, and the
     * pay button ignores taps while it is null.
     */
    PackageProductInfo packageInfo ;
    /**
     * Set to 10 when the phone row is tapped and 20 when the QQ row is tapped; it keeps the int
     * default 0 until either is tapped, and is then sent as "0".
     */
    int accountKind;
    /**
     * Copied from the selected package in setPackageSelectAdapterData; this is the id sent with
     * the order.
     */
    private long packageProductId;
    @Override
    protected VideoBuyPresenter createPresenter() {
        return new VideoBuyPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_buy);
        // Views are bound before the package request is sent, since its callback writes prices and
        // lists into them.
        initUI();
        initStateLayout();
        mvpPresenter.listVideoPackagesIncludeProductJSON();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("视频充值", true);
        recycle_video_type=(RecyclerView)findViewById(R.id.recycle_video_type);
        recycle_video_product=(RecyclerView)findViewById(R.id.recycle_video_product);
        recycle_video_size=(RecyclerView)findViewById(R.id.recycle_video_size);
        tv_video_price=(TextView)findViewById(R.id.tv_video_price);
        tv_video_jf=(TextView)findViewById(R.id.tv_video_jf);
        tv_video_actualPayment=(TextView)findViewById(R.id.tv_video_actualPayment);
        tv_video_account=(TextView)findViewById(R.id.tv_video_account);
        btn_num_minus=(TextView)findViewById(R.id.btn_num_minus);
        text_edit_num=(EditText)findViewById(R.id.text_edit_num);
        // The quantity field is disabled, so its value changes only through the minus and plus
        // buttons.
        text_edit_num.setEnabled(false);
        btn_num_plus=(TextView)findViewById(R.id.btn_num_plus);
        tv_video_attention=(TextView)findViewById(R.id.tv_video_attention);
        tv_video_description=(TextView)findViewById(R.id.tv_video_description);
        tv_video_pay=(TextView)findViewById(R.id.tv_video_pay);
        ll_video_accountType=(LinearLayout)findViewById(R.id.ll_video_accountType);
        ll_video_account=(LinearLayout)findViewById(R.id.ll_video_account);
        ll_video_num=(LinearLayout)findViewById(R.id.ll_video_num);
        ll_video_select_phone=(LinearLayout)findViewById(R.id.ll_video_select_phone);
        iv_video_select_phone=(ImageView)findViewById(R.id.iv_video_select_phone);
        ll_video_select_qq=(LinearLayout)findViewById(R.id.ll_video_select_qq);
        iv_video_select_qq=(ImageView)findViewById(R.id.iv_video_select_qq);
        tv_video_pay.setOnClickListener(this);
        ll_video_select_phone.setOnClickListener(this);
        ll_video_select_qq.setOnClickListener(this);
        btn_num_minus.setOnClickListener(this);
        btn_num_plus.setOnClickListener(this);
        ll_video_select_qq.setOnClickListener(this);
        // tv_delete and tv_right1 are inherited toolbar views, reused here as the detail and share
        // buttons.
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("明细");
        //跳转明细
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtil.startActivity(VideoBuyActivity.this, VideoRechargeReportActivity.class, null);
            }
        });
        tv_right1.setVisibility(View.VISIBLE);
        tv_right1.setText("分享");
        //跳转分享
        tv_right1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //去分享
                IntentUtils.toPosterSharingActivity(VideoBuyActivity.this,0);

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_num_minus:
                // Lowers the quantity by one unless it is exactly 1, so 3 becomes 2 and 1 stays 1.
                int num_data1 = Integer.valueOf(text_edit_num.getText().toString().trim());
                if (num_data1 != 1) {
                    num_data1 = num_data1 - 1;
                    text_edit_num.setText(num_data1 + "");
                }
                break;
            case R.id.btn_num_plus:

                // The plus button applies no upper bound to the quantity.
                int num_data2 = Integer.valueOf(text_edit_num.getText().toString().trim());
                num_data2 = num_data2 + 1;
                text_edit_num.setText(num_data2 + "");
                break;
            case R.id.ll_video_select_phone:
                iv_video_select_phone.setBackgroundResource(R.drawable.check_red_icon);
                iv_video_select_qq.setBackgroundResource(R.drawable.check_white_icon);
                accountKind=10;
                break;
            case R.id.ll_video_select_qq:
                iv_video_select_phone.setBackgroundResource(R.drawable.check_white_icon);
                iv_video_select_qq.setBackgroundResource(R.drawable.check_red_icon);
                accountKind=20;
                break;
            case R.id.tv_video_pay:
                //点击提交
                if(packageInfo==null){
                    break;
                }
                // Type 10 sends the account text and accountKind as a string with a null quantity,
                // e.g. the account plus "10" for a phone account; type 20 sends only the quantity.
                // Any other type places no order.
                if(packageInfo.getType()==10){
                    String  account=tv_video_account.getText().toString().trim();
                    // An empty account only shows a toast; no progress dialog is opened and no
                    // request is sent.
                    if(account.isEmpty()){
                        MyToast.showCustomCenterToast(this,"请填写充值账号！");
                    }else{
                        showProgressDialog("正在提交中...");
                        mvpPresenter.insertYakoolCoinOrder4(packageProductId,account,accountKind+"",null);
                    }
                }else if(packageInfo.getType()==20){
                    int num_data = Integer.valueOf(text_edit_num.getText().toString().trim());
                    showProgressDialog("正在提交中...");
                    mvpPresenter.insertYakoolCoinOrder4(packageProductId,null,null,num_data);
                }
                break;
            default:
        }
    }

    @Override
    public void getListVideoPackagesIncludeProductJSON(VideoBuyData videoBuyData) {
        // A null or empty map leaves every list, adapter and the current selection untouched.
        if(videoBuyData.getMap()!=null&&videoBuyData.getMap().size()>0){
            //对Map进行遍历，一级title
            //获取二级对象
            typeList.clear();
            // Each map key becomes one type title with its value as that type's products, in the
            // order the map's entry set yields them.
            for (Map.Entry<String, List<VideoBuyInfo>> entry : videoBuyData.getMap().entrySet()) {
                //entry.getKey()就是title,entry.getValue()就是数据
                typeTitle=entry.getKey();
                productList=entry.getValue();
                VideoBuyListData  data=new VideoBuyListData();
                data.setTypeTitle(typeTitle);
                data.setProducts(productList);
                typeList.add(data);
            }
            if(typeList!=null&&typeList.size()>0){
                // Defaults the selection to the first type, that type's first product and that
                // product's first package, then shows that package's prices and inputs.
                productSelectList=typeList.get(0).getProducts();
                if(productSelectList.size()>0&&productSelectList.get(0).getPackageProductList().size()>0){
                    packageSelectList=productSelectList.get(0).getPackageProductList();
                    if(packageSelectList.size()>0){
                        packageInfo=packageSelectList.get(0);
                        setPackageSelectAdapterData(packageInfo);
                    }
                }
            }
            //初始化类型
            setTypeRecycle();
            //初始化产品
            setProductsRecycle();
            //初始化规格
            setPackagesRecycle();
        }
    }

    @Override
    public void getInsertYakoolCoinOrder4Successed(YakoolCoinOrderBean yakoolCoinOrderBean) {
        //构建易币支付方式
        IntentUtils.toWalletPayWay(this, 5, yakoolCoinOrderBean, false, false);
    }

    //设置购买方式类型recycle
    private void setTypeRecycle() {
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        recycle_video_type.setLayoutManager(manager);
        videoTypeSelectListAdapter = new VideoTypeSelectListAdapter(this, typeList);
        recycle_video_type.setAdapter(videoTypeSelectListAdapter);

    }
    //设置购买方式产品选择recycle
    private void setProductsRecycle() {
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        recycle_video_product.setLayoutManager(manager);
        videoProductsSelectListAdapter = new VideoProductsSelectListAdapter(this, productSelectList);
        recycle_video_product.setAdapter(videoProductsSelectListAdapter);

    }
    //设置购买方式规格recycle
    private void setPackagesRecycle() {
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        recycle_video_size.setLayoutManager(manager);
        videoPackageSelectListAdapter = new VideoPackageSelectListAdapter(this, packageSelectList);
        recycle_video_size.setAdapter(videoPackageSelectListAdapter);
    }
    /**
     * 点击类型适配更新数据
     */
    public void getTypeSelectAdapterData(VideoBuyListData videoBuyListData) {
        // Shows the tapped type's products and, if there are any, the first product's packages
        // with its first package selected; with no products the package list and packageInfo keep
        // their previous values.
        productSelectList=videoBuyListData.getProducts();
        videoProductsSelectListAdapter.updateProductList(productSelectList);
        if(productSelectList.size()>0){
            packageSelectList=productSelectList.get(0).getPackageProductList();
            videoPackageSelectListAdapter.updatePackageList(packageSelectList);
            if(packageSelectList.size()>0){
                packageInfo=packageSelectList.get(0);
                setPackageSelectAdapterData(packageInfo);
            }
        }
    }
    /**
     * 点击产品适配更新数据
     */
    public void getProductsSelectAdapterData(VideoBuyInfo videoBuyInfo) {
        // Shows the tapped product's packages and selects the first; an empty list empties the
        // package view but keeps the previous packageInfo, prices and packageProductId.
        packageSelectList=videoBuyInfo.getPackageProductList();
        videoPackageSelectListAdapter.updatePackageList(packageSelectList);
        if(packageSelectList.size()>0){
            packageInfo=packageSelectList.get(0);
            setPackageSelectAdapterData(packageInfo);
        }
    }
    /**
     * 点击规格适配更新数据
     */
    public void getPackageSelectAdapterData(PackageProductInfo packageProductInfo) {
        // The tapped package becomes the one the pay button submits.
        packageInfo=packageProductInfo;
        setPackageSelectAdapterData(packageInfo);
    }

    /**
     * Prices are divided by 100.0 before display: productPrice 1990 and stockPrice 1500 give 19.9,
     * their difference 490 gives 4.9 and 1500 gives 15.0, each passed through
     * AppUtil.subZeroAndDot and prefixed with ￥.
     */
    private void setPackageSelectAdapterData(PackageProductInfo packageInfo) {
        packageProductId=packageInfo.getPackageProductId();
        tv_video_price.setText("￥"+AppUtil.subZeroAndDot(packageInfo.getProductPrice()/100.0+""));
        tv_video_jf.setText("￥"+AppUtil.subZeroAndDot((packageInfo.getProductPrice()-packageInfo.getStockPrice())/100.0+""));
        tv_video_actualPayment.setText("￥"+AppUtil.subZeroAndDot(packageInfo.getStockPrice()/100.0+""));
        // Type 10 shows the account-type and account rows, type 20 the quantity row, and any other
        // type hides all three, matching what the pay button reads for each type.
        if(packageInfo.getType()==10){
            ll_video_accountType.setVisibility(View.VISIBLE);
            ll_video_account.setVisibility(View.VISIBLE);
            ll_video_num.setVisibility(View.GONE);
        }else if(packageInfo.getType()==20){
            ll_video_accountType.setVisibility(View.GONE);
            ll_video_account.setVisibility(View.GONE);
            ll_video_num.setVisibility(View.VISIBLE);
        }else{
            ll_video_accountType.setVisibility(View.GONE);
            ll_video_account.setVisibility(View.GONE);
            ll_video_num.setVisibility(View.GONE);
        }
        // Attention and description texts are hidden when null or empty so no blank row is left.
        if(packageInfo.getAttributeValue1()==null||packageInfo.getAttributeValue1().isEmpty()){
            tv_video_attention.setVisibility(View.GONE);
        }else{
            tv_video_attention.setText(packageInfo.getAttributeValue1());
            tv_video_attention.setVisibility(View.VISIBLE);
        }
        if(packageInfo.getAttributeValue2()==null||packageInfo.getAttributeValue2().isEmpty()){
            tv_video_description.setVisibility(View.GONE);
        }else{
            tv_video_description.setText(packageInfo.getAttributeValue2());
            tv_video_description.setVisibility(View.VISIBLE);
        }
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
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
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
    public void showLayoutLoad() {

    }
    /**
     * 请求权限
     */
    private void requestPermission() {
        // Requests external-storage write permission under request code 110; rationaleListener
        // shows a dialog when a rationale is due.
        AndPermission.with(this)
                .requestCode(110)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * Display rationale to user.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(VideoBuyActivity.this, rationale).show();
        }
    };

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        // On denial of request 110 a toast is shown, and if the permission is permanently denied a
        // settings dialog opens with request code 112.
        if (requestCode == 110) {
            MyToast.showCustomCenterToast(this, "获取权限失败");
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(this, 112)
                        .show();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 110 runs the permission request again.
        if (requestCode == 110) {
            requestPermission();
        }
    }
}
