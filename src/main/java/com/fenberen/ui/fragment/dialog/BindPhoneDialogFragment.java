/*
 * Shows a dialog that collects a phone number and a verification code and passes them to the
 * hosting activity through BindPhoneCallBack. The activity must implement that callback, because
 * onAttach casts it. onCreateView binds the views, sets up the countdown button and keeps it
 * disabled until the watcher sees a phone number that ValidateUtil.validatePhone accepts. The
 * get-code button sends the trimmed number to the activity and hides the keyboard. The confirm
 * button runs validate and only then calls bindPhone with the two stored strings.
 */
package com.fenberen.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bdhome.bdsdk.utils.ValidateUtil;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.callback.BindPhoneCallBack;
import com.fenberen.ui.widget.TimeButton;
import com.fenberen.utils.MyToast;
import com.xw.repo.XEditText;

public class BindPhoneDialogFragment extends DialogFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the
     * bound view fields.
     */
    Unbinder unbinder;

    @BindView(R.id.edit_text_phone)
    XEditText editTextPhone;
    @BindView(R.id.edit_validate_code)
    XEditText editValidateCode;
    @BindView(R.id.btn_get_code)
    public TimeButton btnGetCode;
    @BindView(R.id.text_cancel)
    RoundTextView textCancel;
    @BindView(R.id.text_confirm)
    RoundTextView textConfirm;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    /**
     * Both strings are read from the fields at click time; the get-code click refreshes only
     * telephone, while validate refreshes both.
     */
    private String telephone;
    private String verificationCode;

    BindPhoneCallBack bindPhoneCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public void onAttach(Activity activity) {
        // The cast comes before super, so an activity that does not implement BindPhoneCallBack
        // fails with ClassCastException at attach time.
        bindPhoneCallBack = (BindPhoneCallBack) activity;
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart because the dialog exists by then: the window is
        // centered, wraps its content width and dims what lies behind it to 0.7.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.dimAmount = .7f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
        int color = ContextCompat.getColor(getActivity(), android.R.color.transparent);
        ColorDrawable drawable = new ColorDrawable(color);
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(drawable);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // The back key dismisses the dialog and consumes the event; every other key is
                // passed on by returning false.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    BindPhoneDialogFragment.this.dismiss();
                    return true;
                }
                return false;
            }
        });
        getDialog().setCanceledOnTouchOutside(true);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_bind_phone, container, false);
        // Binding has to come first, because initTimeButton and the watcher both use the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);
        initTimeButton();
        btnGetCode.setEnabled(false);
        editTextPhone.addTextChangedListener(watcher);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_get_code, R.id.text_cancel, R.id.text_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_get_code:
                // The number is not checked again here; the button can only be enabled while the
                // watcher has accepted the current text.
                telephone = editTextPhone.getText().toString().trim();
                bindPhoneCallBack.getCode(telephone);
                KeyBoardCancle(getDialog());
                break;
            case R.id.text_cancel:
                dismiss();
                break;
            case R.id.text_confirm:
                if (validate()) {
                    // Uses the values validate has just read from the two fields.
                    bindPhoneCallBack.bindPhone(telephone,verificationCode);
                }
                break;
        }
    }

    /**
     * Because of the else-if chain, the prompt holds at most one message: the first failed check.
     * For example, phone "1381234" (length 7) stops at the length check, and the code field is
     * never examined.
     */
    private boolean validate() {
        telephone = editTextPhone.getText().toString().trim();
        verificationCode = editValidateCode.getText().toString().trim();
        StringBuilder prompt = new StringBuilder();
        if (TextUtils.isEmpty(telephone)) {
            prompt.append("手机号不能为空\n");
        } else if (telephone.length() != 11) {
            prompt.append("请填写正确的手机号码\n");
        } else if (TextUtils.isEmpty(verificationCode)) {
            prompt.append("验证码不能为空\n");
        }
        if (!TextUtils.isEmpty(prompt)) {
            // The substring removes the trailing newline appended to the message, and the toast is
            // shown in the activity's layout_content view.
            MyToast.showTopToast(getActivity(), R.id.layout_content, prompt.substring(0, prompt.length() - 1));
            return false;
        } else {
            return true;
        }
    }

    private void initTimeButton() {
        btnGetCode.onCreate();
        // The length is 60 * 1000 = 60000.
        btnGetCode.setTextAfter("秒").setTextBefore("获取验证码").setLength(60 * 1000);
    }
    /**
     * peekDecorView returns null if the window has no decor yet, and then nothing is hidden. The
     * input service is taken from the application instance rather than from the dialog.
     */
    public static void KeyBoardCancle(Dialog dialog) {
        View view = dialog.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) HomeApp.getINSTANCE().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * beforeTextChanged disables the button on every edit, and onTextChanged re-enables it only if
     * the new text validates. The button therefore follows the current text: deleting one digit
     * from an accepted number leaves it disabled.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            btnGetCode.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (ValidateUtil.validatePhone(charSequence.toString().trim())) {
                btnGetCode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
}
