/*
 * Collects a real name, an ID number and front and back ID card photos, then submits them through
 * the presenter. Intent extras supply optional prefill data and a read-only flag. Tapping a photo
 * slot creates a PhotoSelectUtils and records the active slot in picType; BasicInfoEvent events
 * with what 1 or 2 request camera or storage permissions, the permission callbacks start the
 * camera or gallery, onActivityResult forwards the result, and onFinish hands the resized image to
 * the presenter for upload. Events 30 and 40 then store the upload result in imageUrl1 or
 * imageUrl2, which save requires before submitting.
 */
package com.fenberen.ui.activity.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.BitmapHelper;
import com.fenberen.R;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.event.BasicInfoEvent;
import com.fenberen.presenter.order.IdCardPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.PhotoSelectUtils;
import com.fenberen.view.IdCardView;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateIdCardDialogActivity extends BaseLoadMvpActivity<IdCardPresenter>
        implements IdCardView, View.OnClickListener{
    private EditText et_card_name;
    private EditText et_card_id;
    private LinearLayout ll_card_1;
    private LinearLayout ll_card_2;
    private LinearLayout ll_card_all;
    private TextView tv_card_save,tv1,tv2;
    private ImageView iv1,iv2,iv_pic1,iv_pic2;

    private PhotoSelectUtils photoSelectUtils;
    /**
     * Values for the front and back photos that get submitted; empty means that side is not set,
     * and save refuses to submit while either is empty.
     */
    private String imageUrl1="",imageUrl2="";

    /**
     * True puts the screen in read-only mode: no save button, no editing and no photo picking.
     */
    boolean isDetail;
    private SubmitData submitData;

    @Override
    protected IdCardPresenter createPresenter() {
        return new IdCardPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_id_card);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle=getIntent().getExtras();
        // Expects the launching intent to carry extras; isDetail falls back to false when the flag
        // is absent.
        submitData= (SubmitData) bundle.getSerializable("submitData");
        isDetail=bundle.getBoolean("isDetail",false);
    }

    @Override
    protected void initUI() {
        super.initUI();
        et_card_name=(EditText) findViewById(R.id.et_card_name);
        et_card_id=(EditText) findViewById(R.id.et_card_id);
        ll_card_1=(LinearLayout) findViewById(R.id.ll_card_1);
        ll_card_2=(LinearLayout) findViewById(R.id.ll_card_2);
        ll_card_all=(LinearLayout) findViewById(R.id.ll_card_all);
        tv_card_save=(TextView) findViewById(R.id.tv_card_save);
        iv1=(ImageView)findViewById(R.id.iv1);
        iv2=(ImageView)findViewById(R.id.iv2);
        tv1=(TextView)findViewById(R.id.tv1);
        tv2=(TextView)findViewById(R.id.tv2);
        iv_pic1=(ImageView) findViewById(R.id.iv_pic1);
        iv_pic2=(ImageView) findViewById(R.id.iv_pic2);
        ll_card_1.setOnClickListener(this);
        ll_card_2.setOnClickListener(this);
        ll_card_all.setOnClickListener(this);
        tv_card_save.setOnClickListener(this);

        // Prefill runs only when submitData was passed; otherwise the fields stay as the layout
        // defines them and the photo slots stay clickable.
        if (submitData!=null){

            if (submitData.getiMemberName()!=null&&!submitData.getiMemberName().isEmpty()){
                et_card_name.setText(submitData.getiMemberName());
            }
            if (submitData.getiCertificatetypeNo()!=null&&!submitData.getiCertificatetypeNo().isEmpty()){
                et_card_id.setText(submitData.getiCertificatetypeNo());
            }
            if (submitData.getiPositivePicOfIdentity()!=null&&!submitData.getiPositivePicOfIdentity().isEmpty()){
                // The spliced URL is only used to load the preview, while imageUrl1 keeps the raw
                // stored value so a later save resubmits it unchanged.
                String imageUrl=ImageUtil.spliceProductImageUrlDEBUG440330(submitData.getiPositivePicOfIdentity());
                Log.d("照片","----imageUrl--正-->"+imageUrl);
                imageUrl1=submitData.getiPositivePicOfIdentity();
                ImageLoader.loadOriginImage(imageUrl, iv_pic1, this);
                iv1.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                iv_pic1.setVisibility(View.VISIBLE);
            }else {
                iv1.setVisibility(View.VISIBLE);
                tv1.setVisibility(View.VISIBLE);
                iv_pic1.setVisibility(View.GONE);
            }
            if (submitData.getiReversePicOfIdentity()!=null&&!submitData.getiReversePicOfIdentity().isEmpty()){
                String imageUrl=ImageUtil.spliceProductImageUrlDEBUG440330(submitData.getiReversePicOfIdentity());
                Log.d("照片","----imageUrl--反-->"+imageUrl);
                imageUrl2=submitData.getiReversePicOfIdentity();
                ImageLoader.loadOriginImage(imageUrl, iv_pic2, this);
                iv2.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                iv_pic2.setVisibility(View.VISIBLE);
            }else {
                iv2.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                iv_pic2.setVisibility(View.GONE);
            }
            // Read-only mode removes the slot listeners set above, but the ll_card_all listener
            // stays, so tapping it still closes the screen.
            if (isDetail){
                tv_card_save.setVisibility(View.GONE);
                et_card_name.setEnabled(false);
                et_card_id.setEnabled(false);
                ll_card_1.setOnClickListener(null);
                ll_card_2.setOnClickListener(null);
            }else {
                tv_card_save.setVisibility(View.VISIBLE);
                et_card_name.setEnabled(true);
                et_card_id.setEnabled(true);
                ll_card_1.setOnClickListener(this);
                ll_card_2.setOnClickListener(this);
            }
        }
    }
    /**
     * Slot being filled: 1 for the front photo, 2 for the back. It is read when the photo arrives
     * in onFinish, so the most recently tapped slot decides where the photo goes.
     */
    private int picType;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_card_1:
                // A new PhotoSelectUtils is built on every tap, replacing any earlier one, before
                // the dialog opens.
                initPhotoSelectUtils();
                picType=1;
                DialogUtils.showImageDialog(this, "上传身份证信息");
                break;
            case R.id.ll_card_all:
                finish();
                break;
            case R.id.ll_card_2:
                initPhotoSelectUtils();
                picType=2;
                DialogUtils.showImageDialog(this, "上传身份证信息");
                break;
            case R.id.tv_card_save:
                String name=et_card_name.getText().toString().trim();
                String card=et_card_id.getText().toString().trim();
                // Checks run in order and stop at the first failure, e.g. an empty name with no
                // photos shows only the name prompt.
                if (name.isEmpty()){
                    MyToast.showCustomCenterToast(this,"请输入真实姓名！");
                }else if (card.isEmpty()){
                    MyToast.showCustomCenterToast(this,"请输入身份证号码！");
                }else if (imageUrl1.isEmpty()){
                    MyToast.showCustomCenterToast(this,"请上传身份证正面图片");
                }else if (imageUrl2.isEmpty()){
                    MyToast.showCustomCenterToast(this,"请上传身份证国徽面图片");
                }else {
                    // Sends the trimmed text plus the stored values of both photos; success comes
                    // back through getDataSuccessed.
                    mvpPresenter.uploadIdentityInfoJSON(imageUrl1,imageUrl2,card,name);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoad() {
        // Hides the loading state by dismissing the progress dialog.
        dismissProgressDialog();
    }

    @Override
    public void getDataSuccessed() {
        // Closes the screen, then sends a "toBuy" notification through IntentUtils with no extra
        // data.
        finish();
        IntentUtils.notifyCoupon("toBuy",null);
    }

    /**
     * Local file paths of the chosen photos, shown in the preview once the matching upload event
     * arrives.
     */
    private String pic1="",pic2="";
    private void initPhotoSelectUtils() {
        photoSelectUtils = new PhotoSelectUtils(this, new PhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                // The local path goes to pic1 or pic2 according to picType. The type is the text
                // after the last dot, e.g. "img.jpg" gives "jpg", while a name with no dot gives
                // the whole name because lastIndexOf returns -1 and the substring starts at 0. The
                // image is resized, turned into bytes and passed with its path, type and picType
                // to getTokenReq.
                final String fileName = outputFile.getName();
                if (picType==1)
                    pic1=outputFile.getAbsolutePath();
                else if (picType==2)
                    pic2=outputFile.getAbsolutePath();

                //根据照片的名称获取照片的类型
                String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                //将照片转换成二进制流文件
                byte[] bmpByte = ImageUtil.bmpToByteArray(BitmapHelper.revisionImageSize(outputFile), true);
                //标示上传身分证的位置
                //上传照片
                mvpPresenter.getTokenReq(bmpByte,outputFile.getPath(),type,picType);
            }
        }, false);
    }

    /**
     * Sticky subscription on the main thread, so a BasicInfoEvent posted before registration is
     * still delivered once registered. what 1 asks for camera permissions, 2 for storage
     * permissions, and 30 and 40 carry the front and back upload results.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BasicInfoEvent basicInfoEvent) {
        int what=basicInfoEvent.getWhat();
        switch (what){
            case 1:
                requestTakePhotoPermission();
                break;
            case 2:
                requestSelectPhotoPermission();
                break;
            case 30:
                // The event object is cast to String and becomes the value submitted for the front
                // side, while the preview shows the local file from pic1.
                imageUrl1= (String) basicInfoEvent.getObj();
                ImageLoader.loadOriginImage(pic1, iv_pic1, this);
                iv1.setVisibility(View.GONE);
                tv1.setVisibility(View.GONE);
                iv_pic1.setVisibility(View.VISIBLE);
                break;
            case 40:
                    imageUrl2= (String) basicInfoEvent.getObj();
                    ImageLoader.loadOriginImage(pic2, iv_pic2, this);
                    iv2.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                    iv_pic2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    private void requestTakePhotoPermission() {
        // Request code 10001 ties this request to takePhoto when granted and showTip when denied.
        PermissionGen.with(this)
                .addRequestCode(10001)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                ).request();
    }

    private void requestSelectPhotoPermission() {
        // Request code 10002 ties this request to selectPhoto and showSelectTip.
        PermissionGen.needPermission(this, 10002, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });
    }

    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        photoSelectUtils.takePhoto();
    }

    @PermissionFail(requestCode = 10001)
    private void showTip() {
        // On denial a dialog pointing to the app settings is shown.
        DialogUtils.showSettingDialog(this);
    }

    @PermissionFail(requestCode = 10002)
    private void showSelectTip() {
        DialogUtils.showSettingDialog(this);
    }

    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        photoSelectUtils.selectPhoto();
    }

    private void requestWritingPermission() {
        PermissionGen.needPermission(this, 10005, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The null check covers results arriving before any slot tap has created the helper.
        if (photoSelectUtils != null) {
            photoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutError(int errorType) {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLoad() {

    }
}
