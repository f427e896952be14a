/*
 * Loads the signed-in member through the presenter, shows the profile, and sends each edit back
 * through the presenter. Sex, nickname and birthday edits each call updateBasicInfoData with only
 * their own argument set. The presenter answers through the PersonalInfoView callbacks:
 * getDataSuccess after a load and updateBasicInfoSuccess after an edit, and both redraw through
 * showMember. The avatar path is: a tap builds a PhotoSelectUtils, an event asks for permissions,
 * the granted callback opens the camera or gallery, and onActivityResult hands the result back to
 * that helper. The fields member and photoSelectUtils are shared across these callbacks.
 */
package com.fenberen.ui.activity.personal;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.BitmapHelper;
import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.personal.MemberData;
import com.fenberen.event.MessageEvent;
import com.fenberen.event.PersonalEvent;
import com.fenberen.presenter.personal.PersonalInfoPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.utils.PhotoSelectUtils;
import com.fenberen.view.PersonalInfoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.Calendar;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 个人信息: avatar, nickname, sex, birthday and phone. The avatar is taken or picked (PersonalEvent
 * 1 or 2), uploaded (MessageEvent 1 brings its stored path) and then set as portrait; nickname,
 * sex and birthday are sent one at a time; the phone is changed in UpdatePhoneActivity.
 * MessageEvent 0 (member changed) reloads.
 */
public class PersonalInfoActivity extends BaseLoadMvpActivity<PersonalInfoPresenter> implements PersonalInfoView, View.OnClickListener {

    private LinearLayout ll_personal_avatar, ll_personal_nickname, ll_personal_sex, ll_personal_birthday, ll_personal_phone;
    private ImageView iv_personal_avatar;
    private TextView tv_personal_account, tv_personal_nickname, tv_personal_sex, tv_personal_birthday, tv_personal_phone;

    /**
     * Null until the first load returns a member; onClick ignores every tap until then, and the
     * dialogs read their starting values from it.
     */
    private Member member;
    /**
     * Set only by an avatar tap; takePhoto, selectPhoto and onActivityResult use whichever helper
     * the latest tap created.
     */
    private PhotoSelectUtils photoSelectUtils;

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Registered for the whole life of the screen so the PersonalEvent and MessageEvent
        // subscribers receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initUI();
        // The load layout stays up until the presenter calls showLayoutContent or showLayoutError.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("个人信息", true);
        ll_personal_avatar = (LinearLayout) findViewById(R.id.ll_personal_avatar);
        ll_personal_nickname = (LinearLayout) findViewById(R.id.ll_personal_nickname);
        ll_personal_sex = (LinearLayout) findViewById(R.id.ll_personal_sex);
        ll_personal_birthday = (LinearLayout) findViewById(R.id.ll_personal_birthday);
        ll_personal_phone = (LinearLayout) findViewById(R.id.ll_personal_phone);
        iv_personal_avatar = (ImageView) findViewById(R.id.iv_personal_avatar);
        tv_personal_account = (TextView) findViewById(R.id.tv_personal_account);
        tv_personal_nickname = (TextView) findViewById(R.id.tv_personal_nickname);
        tv_personal_sex = (TextView) findViewById(R.id.tv_personal_sex);
        tv_personal_birthday = (TextView) findViewById(R.id.tv_personal_birthday);
        tv_personal_phone = (TextView) findViewById(R.id.tv_personal_phone);
        initStateLayout();
        ll_personal_avatar.setOnClickListener(this);
        ll_personal_nickname.setOnClickListener(this);
        ll_personal_sex.setOnClickListener(this);
        ll_personal_birthday.setOnClickListener(this);
        ll_personal_phone.setOnClickListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The result comes back through getDataSuccess, or through the showLayout callbacks on
        // failure.
        mvpPresenter.getMemberData();
    }

    @Override
    public void getDataSuccess(MemberData memberData) {
        showMember(memberData.getMember());
    }

    @Override
    public void updateBasicInfoSuccess(MemberData memberData) {
        showMember(memberData.getMember());
        // Other screens are told only after an edit, not after a plain load or reload.
        IntentUtils.notifyPersonalUpdate();
    }

    private void showMember(Member m) {
        // A null member leaves both the field and the shown values as they were.
        if (m == null) {
            return;
        }
        member = m;
        tv_personal_account.setText(member.getMemberName());
        tv_personal_nickname.setText(member.getNickname());
        // Sex 1 is male and 2 female; anything else is unset.
        tv_personal_sex.setText(member.getSex() == 1 ? "男" : member.getSex() == 2 ? "女" : "");
        // The birthday is a millisecond timestamp, the same value showBirthdayDialog feeds to
        // setTimeInMillis; zero or less shows blank.
        tv_personal_birthday.setText(member.getBirthday() > 0 ? DateUtils.timestampToString2(member.getBirthday()) : "");
        // The display form of the phone is preferred; the raw telephone is shown only when it is
        // empty.
        tv_personal_phone.setText(TextUtils.isEmpty(member.getTelephoneShow()) ? member.getTelephone() : member.getTelephoneShow());
        if (!TextUtils.isEmpty(member.getPortrait())) {
            // A value containing "http" is used as a full URL; anything else is treated as a
            // stored path and joined into an avatar URL. With no portrait, the old image stays.
            String url = member.getPortrait().contains("http") ? member.getPortrait()
                    : ImageUtil.spliceAvatarImageUrl(member.getPortrait());
            ImageLoader.loadAvatarImage(url, iv_personal_avatar, this);
        }
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped, and so is any tap before the member has loaded.
        if (DoubleClickUtil.isFastDoubleClick() || member == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_personal_avatar:
                // The true flag is passed through to PhotoSelectUtils. onFinish receives the final
                // image file.
                photoSelectUtils = new PhotoSelectUtils(this, new PhotoSelectUtils.PhotoSelectListener() {
                    @Override
                    public void onFinish(File outputFile, Uri outputUri) {
                        String fileName = outputFile.getName();
                        // The type is the text after the last dot, so "head.jpg" gives "jpg". A
                        // name with no dot gives lastIndexOf -1, so the whole name is used.
                        String type = fileName.substring(fileName.lastIndexOf(".") + 1);
                        // The image is resized by BitmapHelper before it is turned into bytes. The
                        // presenter receives the bytes, the local path and the type.
                        byte[] bmpByte = ImageUtil.bmpToByteArray(BitmapHelper.revisionImageSize(outputFile), true);
                        mvpPresenter.getTokenReq(bmpByte, outputFile.getPath(), type);
                    }
                }, true);
                DialogUtils.showHeadDialog(this);
                break;
            case R.id.ll_personal_nickname:
                showNicknameDialog();
                break;
            case R.id.ll_personal_sex:
                new AlertDialog.Builder(this).setTitle("性别").setItems(new String[]{"男", "女"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog();
                        // The list index is 0 for 男 and 1 for 女, so which + 1 gives sex 1 or 2,
                        // the same codes showMember reads.
                        mvpPresenter.updateBasicInfoData(which + 1, null, null, null);
                    }
                }).show();
                break;
            case R.id.ll_personal_birthday:
                showBirthdayDialog();
                break;
            case R.id.ll_personal_phone:
                Bundle bundle = new Bundle();
                // The raw telephone is passed, not the display form shown in the row.
                bundle.putString("telephone", member.getTelephone());
                ActivityUtil.startActivity(this, UpdatePhoneActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    private void showNicknameDialog() {
        final EditText editText = new EditText(this);
        editText.setSingleLine(true);
        editText.setText(member.getNickname());
        new AlertDialog.Builder(this).setTitle("修改昵称").setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String nickName = editText.getText().toString().trim();
                        // The text is trimmed first, so input made only of spaces counts as empty.
                        // The dialog still closes and nothing is sent.
                        if (nickName.isEmpty()) {
                            MyToast.showCustomCenterToast(PersonalInfoActivity.this, "昵称不能为空");
                        } else {
                            showProgressDialog();
                            mvpPresenter.updateBasicInfoData(null, null, nickName, null);
                        }
                    }
                }).show();
    }

    private void showBirthdayDialog() {
        Calendar calendar = Calendar.getInstance();
        // With no birthday stored, the picker opens on today's date.
        if (member.getBirthday() > 0) {
            calendar.setTimeInMillis(member.getBirthday());
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear() zeroes the time of day, so the value sent is local midnight of the
                // picked date. The picker's month is 0-based like Calendar's, so 5 March 1990
                // arrives as month 2 and is passed unchanged.
                picked.clear();
                picked.set(year, month, dayOfMonth);
                showProgressDialog();
                mvpPresenter.updateBasicInfoData(null, picked.getTimeInMillis(), null, null);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * PersonalEvent 1 takes a photo and 2 picks one (after their permissions).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalEvent event) {
        if (event.getWhat() == 1) {
            // Request code 10001 ties this request to takePhoto on success and showTip on denial.
            PermissionGen.with(this)
                    .addRequestCode(10001)
                    .permissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .request();
        } else if (event.getWhat() == 2) {
            // Request code 10002 ties this request to selectPhoto.
            PermissionGen.needPermission(this, 10002, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    /**
     * MessageEvent 1 is the stored path of the uploaded avatar, 0 a changed member.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getWhat() == 1) {
            // The event object must be a String holding the stored avatar path.
            mvpPresenter.uploadPortraitReq((String) event.getObj());
        } else if (event.getWhat() == 0) {
            // The reload ends in getDataSuccess, so it redraws without sending
            // notifyPersonalUpdate again.
            mvpPresenter.getMemberData();
        }
    }

    /**
     * PermissionGen calls this by request code once all three permissions are granted. It uses
     * photoSelectUtils, so an avatar tap must come first.
     */
    @PermissionSuccess(requestCode = 10001)
    private void takePhoto() {
        photoSelectUtils.takePhoto();
    }

    @PermissionSuccess(requestCode = 10002)
    private void selectPhoto() {
        photoSelectUtils.selectPhoto();
    }

    /**
     * Only the camera request has a denial handler here; it opens the dialog that points the user
     * to settings.
     */
    @PermissionFail(requestCode = 10001)
    private void showTip() {
        DialogUtils.showSettingDialog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before the first avatar tap there is no helper, so results go only to super.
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
        // Also closes the progress dialog that the sex, nickname and birthday edits open.
        dismissProgressDialog();
        showContentLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        // The base class maps the error code to the error or empty state.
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
