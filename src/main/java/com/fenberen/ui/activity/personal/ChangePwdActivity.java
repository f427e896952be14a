/*
 * Shows a change-password form and checks its three inputs locally. Only when every check passes
 * does it ask ChangePwdPresenter to send the old and new passwords. A click on the confirm button
 * reaches onViewClicked through the view binding. The presenter reports back through hideLoad,
 * which closes the progress dialog opened just before the request.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.ButterKnife;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.utils.ValidateUtil;
import com.fenberen.R;
import com.fenberen.presenter.personal.ChangePwdPresenter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.utils.MyToast;
import com.fenberen.view.base.BaseView;
import com.xw.repo.XEditText;

/**
 * 修改密码
 */
public class ChangePwdActivity extends SwipeBackMvpActivity<ChangePwdPresenter> implements BaseView {


    /**
     * Filled in by ButterKnife.bind in onCreate, so they are null until then.
     */
    XEditText textOldPsw;
    XEditText textNewPsw;
    XEditText textConfirmPsw;
    Button btnConfirmChange;

    /**
     * Trimmed copies of the inputs. Each doValidate call refreshes them, and onViewClicked reads
     * them right after a successful check.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenter(this, this);
    }

    @Override
    protected void initUI() {
        initToolBar("修改密码", true);
    }

    /**
     * Has two guards: a fast repeat click is dropped, and no request is sent unless validation
     * passes.
     */
    public void onViewClicked() {
        if (DoubleClickUtil.isFastDoubleClick())
            return;

        if (doValidate()) {
            showProgressDialog("修改中...");
            mvpPresenter.changePwdReq(oldPassword, newPassword);
        }
    }

    /**
     * 校验数据
     */
    private boolean doValidate() {
        oldPassword = textOldPsw.getText().toString().trim();
        newPassword = textNewPsw.getText().toString().trim();
        confirmPassword = textConfirmPsw.getText().toString().trim();

        // Errors collect here one per line so that a single toast shows every problem. For
        // example, empty old and new passwords give two lines.
        StringBuilder msgSb = new StringBuilder();
        if (TextUtils.isEmpty(oldPassword)) {
            msgSb.append("请填写旧密码\n");
        } else if (!ValidateUtil.validatePassword(oldPassword)) {
            msgSb.append("请填写有效的旧密码\n");
        }
        if (TextUtils.isEmpty(newPassword)) {
            msgSb.append("请填写新密码\n");
        } else if (!ValidateUtil.validatePassword(newPassword)) {
            msgSb.append("请填写有效的新密码\n");
        } else if (!confirmPassword.equals(newPassword)) {
            msgSb.append("两次密码输入不一致\n");
        }
        if (TextUtils.isEmpty(msgSb)) {
            return true;
        } else {
            // The substring drops the newline that ends the last message before the toast is
            // shown.
            MyToast.showTopToast(this, R.id.layout_content, msgSb.substring(0, msgSb.length() - 1));
        }
        return false;
    }

    /**
     * Left empty because onViewClicked opens the progress dialog itself.
     */
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
