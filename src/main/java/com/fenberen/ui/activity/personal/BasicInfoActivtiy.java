package com.fenberen.ui.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.BitmapHelper;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.entity.personal.BasicTypeEntity;
import com.fenberen.entity.personal.Member;
import com.fenberen.event.AddressEvent;
import com.fenberen.event.BasicInfoEvent;
import com.fenberen.event.BasicTypeEvent;
import com.fenberen.presenter.personal.BasicInfoPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.PhotoSelectUtils;
import com.fenberen.view.BasicInfoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 公司信息: the member's company profile. Company type, staff and designer numbers are picked in
 * BasicTypeActivity (BasicTypeEvent), the city through the province and city pickers, which come
 * back here with AddressEvent 3 (so this screen needs launchMode singleTask), and the three
 * pictures (licence, reception area, staff area) are uploaded at once and come back as
 * BasicInfoEvent 3, 4 and 5 with their stored path. Save sends the whole profile.
 */
public class BasicInfoActivtiy extends BaseLoadMvpActivity<BasicInfoPresenter> implements BasicInfoView, View.OnClickListener {

    private EditText et_basic_companyName, et_basic_mainPerson, et_basic_mobilePhone, et_basic_companyPhone,
            et_basic_address, et_basic_website, et_basic_bankAddress, et_basic_bankAccountName, et_basic_bankAccount;
    private TextView tv_basic_companyType, tv_basic_staffSize, tv_basic_designerNum, tv_basic_city, tv_basic_save;
    private LinearLayout ll_basic_companyType, ll_basic_staffSize, ll_basic_designerNum, ll_basic_city;
    private ImageView iv_basic_licence, iv_basic_reception, iv_basic_employee;

    private Member member;
    private PhotoSelectUtils photoSelectUtils;
    /**
     * The picture the next photo is for: 1 licence, 2 reception area, 3 staff area (the upload
     * task of BasicInfoPresenter.getTokenReq).
     */
    private int picType;
    private String localPath1 = "", localPath2 = "", localPath3 = "";

    @Override
    protected BasicInfoPresenter createPresenter() {
        return new BasicInfoPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info);
        EventBus.getDefault().register(this);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("公司信息", true);
        et_basic_companyName = (EditText) findViewById(R.id.et_basic_companyName);
        et_basic_mainPerson = (EditText) findViewById(R.id.et_basic_mainPerson);
        et_basic_mobilePhone = (EditText) findViewById(R.id.et_basic_mobilePhone);
        et_basic_companyPhone = (EditText) findViewById(R.id.et_basic_companyPhone);
        et_basic_address = (EditText) findViewById(R.id.et_basic_address);
        et_basic_website = (EditText) findViewById(R.id.et_basic_website);
        et_basic_bankAddress = (EditText) findViewById(R.id.et_basic_bankAddress);
        et_basic_bankAccountName = (EditText) findViewById(R.id.et_basic_bankAccountName);
        et_basic_bankAccount = (EditText) findViewById(R.id.et_basic_bankAccount);
        tv_basic_companyType = (TextView) findViewById(R.id.tv_basic_companyType);
        tv_basic_staffSize = (TextView) findViewById(R.id.tv_basic_staffSize);
        tv_basic_designerNum = (TextView) findViewById(R.id.tv_basic_designerNum);
        tv_basic_city = (TextView) findViewById(R.id.tv_basic_city);
        tv_basic_save = (TextView) findViewById(R.id.tv_basic_save);
        ll_basic_companyType = (LinearLayout) findViewById(R.id.ll_basic_companyType);
        ll_basic_staffSize = (LinearLayout) findViewById(R.id.ll_basic_staffSize);
        ll_basic_designerNum = (LinearLayout) findViewById(R.id.ll_basic_designerNum);
        ll_basic_city = (LinearLayout) findViewById(R.id.ll_basic_city);
        iv_basic_licence = (ImageView) findViewById(R.id.iv_basic_licence);
        iv_basic_reception = (ImageView) findViewById(R.id.iv_basic_reception);
        iv_basic_employee = (ImageView) findViewById(R.id.iv_basic_employee);
        initStateLayout();

        ll_basic_companyType.setOnClickListener(this);
        ll_basic_staffSize.setOnClickListener(this);
        ll_basic_designerNum.setOnClickListener(this);
        ll_basic_city.setOnClickListener(this);
        iv_basic_licence.setOnClickListener(this);
        iv_basic_reception.setOnClickListener(this);
        iv_basic_employee.setOnClickListener(this);
        tv_basic_save.setOnClickListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getDealarData();
    }

    @Override
    public void getBasicInfoSucceed(Member memberData) {
        member = memberData == null ? new Member() : memberData;
        et_basic_companyName.setText(member.getCompanyName());
        et_basic_mainPerson.setText(member.getCompanyMainPerson());
        et_basic_mobilePhone.setText(member.getCompanyMobilePhone());
        et_basic_companyPhone.setText(member.getCompanyPhone());
        et_basic_address.setText(member.getCompanyDetailAddress());
        et_basic_website.setText(member.getCompanyWebsite());
        et_basic_bankAddress.setText(member.getBankAddress());
        et_basic_bankAccountName.setText(member.getBankAccountName());
        et_basic_bankAccount.setText(member.getBankAccount());
        tv_basic_companyType.setText(typeName(new String[]{"设计公司", "装修公司", "软装公司", "建材代理商", "家具代理商",
                "建材制作商", "家具制造商", "开发商", "其他类别"}, member.getMemberShip()));
        tv_basic_staffSize.setText(typeName(new String[]{"10-50人", "50-99人", "100-150人", "150人以上"}, member.getStaffSize()));
        tv_basic_designerNum.setText(typeName(new String[]{"0-5人", "5-10人", "10-20人", "20人以上"}, member.getDesignerNum()));
        showCity();
        showPic(member.getBusinessLicencebdPath(), iv_basic_licence);
        showPic(member.getReceptionAreaPath(), iv_basic_reception);
        showPic(member.getEmployeeAreaPath(), iv_basic_employee);
    }

    /**
     * The name of a choice of BasicTypeActivity by its id (ids start at 1), or "" when unset.
     */
    private String typeName(String[] names, Integer typeId) {
        if (typeId == null || typeId < 1 || typeId > names.length) {
            return "";
        }
        return names[typeId - 1];
    }

    private void showCity() {
        String pro = member.getCompanyPro() == null ? "" : member.getCompanyPro();
        String city = member.getCompanyCity() == null ? "" : member.getCompanyCity();
        tv_basic_city.setText(pro.equals(city) ? city : pro + " " + city);
    }

    private void showPic(String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path)) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(path), imageView, this);
        }
    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_basic_companyType:
                IntentUtils.redirectToChoose(this, "companyType", null);
                break;
            case R.id.ll_basic_staffSize:
                IntentUtils.redirectToChoose(this, "employeeNum", null);
                break;
            case R.id.ll_basic_designerNum:
                IntentUtils.redirectToChoose(this, "stylistNum", null);
                break;
            case R.id.ll_basic_city:
                // Type 1 makes the city picker end at city level and come back here.
                IntentUtils.redirectToProvince(this, new AddressEntity(), 1);
                break;
            case R.id.iv_basic_licence:
                choosePic(1, "上传营业执照");
                break;
            case R.id.iv_basic_reception:
                choosePic(2, "上传前台区域图片");
                break;
            case R.id.iv_basic_employee:
                choosePic(3, "上传员工区域图片");
                break;
            case R.id.tv_basic_save:
                save();
                break;
            default:
                break;
        }
    }

    private void choosePic(int type, String title) {
        picType = type;
        initPhotoSelectUtils();
        DialogUtils.showImageDialog(this, title);
    }

    private void save() {
        if (member == null) {
            return;
        }
        String companyName = et_basic_companyName.getText().toString().trim();
        String mainPerson = et_basic_mainPerson.getText().toString().trim();
        String mobilePhone = et_basic_mobilePhone.getText().toString().trim();
        // Name, contact and mobile are required, checked in that order.
        if (companyName.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入公司名称");
        } else if (mainPerson.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入联系人");
        } else if (mobilePhone.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入手机号码");
        } else {
            member.setCompanyName(companyName);
            member.setCompanyMainPerson(mainPerson);
            member.setCompanyMobilePhone(mobilePhone);
            member.setCompanyPhone(et_basic_companyPhone.getText().toString().trim());
            member.setCompanyDetailAddress(et_basic_address.getText().toString().trim());
            member.setCompanyWebsite(et_basic_website.getText().toString().trim());
            member.setBankAddress(et_basic_bankAddress.getText().toString().trim());
            member.setBankAccountName(et_basic_bankAccountName.getText().toString().trim());
            member.setBankAccount(et_basic_bankAccount.getText().toString().trim());
            showProgressDialog("保存中...");
            mvpPresenter.saveOrUpdateMemberinfo(member);
        }
    }

    @Override
    public void saveOrUpdateMemberinfoSucceed(String msg) {
        MyToast.showCustomCenterToast(this, TextUtils.isEmpty(msg) ? "保存成功" : msg);
        IntentUtils.notifyPersonalUpdate();
        delayFinish();
    }

    private void initPhotoSelectUtils() {
        photoSelectUtils = new PhotoSelectUtils(this, new PhotoSelectUtils.PhotoSelectListener() {
            @Override
            public void onFinish(File outputFile, Uri outputUri) {
                // The local file is shown once its upload is done (events 3 to 5).
                String path = outputFile.getAbsolutePath();
                if (picType == 1) {
                    localPath1 = path;
                } else if (picType == 2) {
                    localPath2 = path;
                } else if (picType == 3) {
                    localPath3 = path;
                }
                byte[] bmpByte = ImageUtil.bmpToByteArray(BitmapHelper.revisionImageSize(outputFile), true);
                mvpPresenter.getTokenReq(bmpByte, outputFile.getName(), path, picType);
            }
        }, false);
    }

    /**
     * 1 and 2 ask for the camera or the gallery; 3, 4 and 5 bring the stored path of the licence,
     * the reception area and the staff area picture.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BasicInfoEvent basicInfoEvent) {
        switch (basicInfoEvent.getWhat()) {
            case 1:
                PermissionGen.with(this)
                        .addRequestCode(10001)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA)
                        .request();
                break;
            case 2:
                PermissionGen.needPermission(this, 10002, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE});
                break;
            case 3:
                if (member != null) {
                    member.setBusinessLicencebdPath((String) basicInfoEvent.getObj());
                }
                ImageLoader.loadOriginImage(localPath1, iv_basic_licence, this);
                break;
            case 4:
                if (member != null) {
                    member.setReceptionAreaPath((String) basicInfoEvent.getObj());
                }
                ImageLoader.loadOriginImage(localPath2, iv_basic_reception, this);
                break;
            case 5:
                if (member != null) {
                    member.setEmployeeAreaPath((String) basicInfoEvent.getObj());
                }
                ImageLoader.loadOriginImage(localPath3, iv_basic_employee, this);
                break;
            default:
                break;
        }
    }

    /**
     * The choices of BasicTypeActivity, told apart by the chooser's type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BasicTypeEvent event) {
        if (member == null || !(event.getObj() instanceof BasicTypeEntity)) {
            return;
        }
        BasicTypeEntity entity = (BasicTypeEntity) event.getObj();
        if ("companyType".equals(event.getWhat())) {
            member.setMemberShip(entity.getTypeId());
            tv_basic_companyType.setText(entity.getTypeName());
        } else if ("employeeNum".equals(event.getWhat())) {
            member.setStaffSize(entity.getTypeId());
            tv_basic_staffSize.setText(entity.getTypeName());
        } else if ("stylistNum".equals(event.getWhat())) {
            member.setDesignerNum(entity.getTypeId());
            tv_basic_designerNum.setText(entity.getTypeName());
        }
    }

    /**
     * AddressEvent 3: the city picked for the company (province and city with their ids).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        if (event.getWhat() == 3 && member != null && event.getObj() instanceof AddressEntity) {
            AddressEntity addressEntity = (AddressEntity) event.getObj();
            member.setCompanyPro(addressEntity.getProvince());
            member.setCompanyProId(addressEntity.getProvinceId());
            member.setCompanyCity(addressEntity.getCity());
            member.setCompanyCityId(addressEntity.getCityId());
            showCity();
        }
    }

    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        photoSelectUtils.takePhoto();
    }

    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        photoSelectUtils.selectPhoto();
    }

    @PermissionFail(requestCode = 10001)
    private void showTip() {
        DialogUtils.showSettingDialog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (photoSelectUtils != null) {
            photoSelectUtils.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {
        showProgressDialog();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
