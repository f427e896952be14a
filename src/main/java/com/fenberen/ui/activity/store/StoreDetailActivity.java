/*
 * Shows one offline store's details and offers sharing and map navigation. The store is a
 * WareHouse passed as the "wareHouse" Serializable extra. onCreate binds the views, then initData
 * reads the extra before initUI fills in the name, an address built from city, office area and
 * street, the image and the opening hours, so that order must hold. The share button starts a
 * storage permission request whose result comes back through onSucceed or onFailed; a permanent
 * denial opens the settings screen, and returning from it repeats the request. The navigation
 * button parses the stored coordinates and hands them to AppUtil.openNavigation.
 */
package com.fenberen.ui.activity.store;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.warehouse.WareHouse;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.ShareUtil;
import com.socks.library.KLog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

//仓库详情
public class StoreDetailActivity extends BaseLoadMvpActivity<BasePresenter> implements PermissionListener {

    TextView textWarehouseName;//仓库名
    TextView textWarehouseAddress;//仓库地址
    RoundTextView btnShareStore;
    RoundTextView btnToNavigation;
    ImageView shopView;//商店图片
    TextView text_officetime;//营业时间

    /**
     * Set once in initData from the intent extra; initUI dereferences it with no null check, while
     * the navigation branch catches a NullPointerException.
     */
    private WareHouse wareHouse;


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen only shows data already carried by the intent.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        ButterKnife.bind(this);

        // initData must run before initUI, because initUI reads wareHouse.
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        wareHouse = (WareHouse) getIntent().getExtras().getSerializable("wareHouse");
    }

    @Override
    protected void initUI() {
        initToolBar("线下体验店详情", true);

        initStateLayout();
        textWarehouseName.setText(wareHouse.getWarehouseName());
        // The three parts are joined with no separator, and a null part becomes the text "null"
        // through string concatenation.
        String address=wareHouse.getCity()+wareHouse.getOfficeArea()+wareHouse.getAddress();
        textWarehouseAddress.setText(address);
        // A null or empty picture path skips loading, so shopView keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty (wareHouse.getMapPic()) ){
            ImageLoader.loadImageWithDefault (ImageUtil.spliceBigImageUrl (wareHouse.getMapPic()),shopView,this);
        }
        // With no opening hours, the text view keeps its layout text.
        if(!TextUtils.isEmpty (wareHouse.getOfficeHours())){
            text_officetime.setText(wareHouse.getOfficeHours());
        }

    }

    /**
     * Reached from the debounced click listeners that StoreDetailActivity_ViewBinding sets on the
     * two buttons; other view IDs fall through the switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId( )) {
            case R.id.btn_share_store:
                requestPermission ();
                break;
            case R.id.btn_to_navigation:
                try{
                    // The smaller parsed value always goes second-to-last and the larger last,
                    // whichever field holds it. For example, longitude "116.4" and latitude "39.9"
                    // pass (39.9, 116.4), and the same numbers stored the other way round take the
                    // else branch and pass the same pair.
                    if(Double.parseDouble(wareHouse.getLongitude ())>Double.parseDouble(wareHouse.getLatitude ())){
                        AppUtil.openNavigation(this,wareHouse.getLatitude (),wareHouse.getLongitude (),wareHouse.getAddress ());
                    }else {
                        AppUtil.openNavigation(this,wareHouse.getLongitude (),wareHouse.getLatitude (),wareHouse.getAddress ());
                    }
                }catch (NumberFormatException | NullPointerException e){
                    e.printStackTrace ();
                    MyToast.showTopToast (StoreDetailActivity.this,R.id.layout_content,"暂无门店位置信息");
                }catch (Exception e){
                    e.printStackTrace ();
                    MyToast.showTopToast (StoreDetailActivity.this,R.id.layout_content,"请先安装地图");
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // The dialog and pop window are released on pause as well as on destroy, so neither
        // outlives the visible screen.
        dismissProgressDialog();
        DialogUtils.releasePopWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        dismissProgressDialog();
        DialogUtils.releasePopWindow();
    }


    /**
     * AndPermission calls this when it decides an explanation is due; its stock dialog then
     * continues or cancels the pending request.
     */
    private RationaleListener rationaleListener = new RationaleListener () {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
            AndPermission.rationaleDialog(StoreDetailActivity.this, rationale).show();
        }
    };

    /**
     * Request code 110 ties this request to the checks in onSucceed and onFailed, and the results
     * arrive on this activity as the PermissionListener.
     */
    private void requestPermission() {
        AndPermission.with(this)
                .requestCode(110)
                .permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        if (requestCode == 110) {
            // Once the permission is granted, the map share URL built from the warehouse ID is
            // written to the log.
            KLog.i("分享地图---", ShareUtil.spliceMapUrl(wareHouse.getWarehouseId()));

        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        if (requestCode == 110) {
            MyToast.showCustomCenterToast (StoreDetailActivity.this, "获取权限失败");
            // 是否有不再提示并拒绝的权限。
            if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                AndPermission.defaultSettingDialog(this, 112)
                        .show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult (requestCode, resultCode, data);
        if (requestCode == 112) {
            // 这个requestCode是刚才自己传进去的。
            // 用户从设置页面回来，我们还是重新检查一遍权限。
            requestPermission ();
        }

    }
}
