/*
 * Dialog where the user enters an activation code and passes it to the host activity. The host
 * must implement ActionMemberCallBack, because onAttach casts the activity to it. onStart styles
 * the window: centred, dimmed, with a transparent background, and closed by the back key or a
 * touch outside. The cancel and confirm clicks reach onViewClicked through
 * ActivationFragment_ViewBinding. On confirm, the keyboard is hidden and the trimmed code is
 * checked. A valid code is sent to the activity, and the dialog closes either way.
 */
package com.fenberen.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.callback.ActionMemberCallBack;
import com.fenberen.utils.MyToast;
import com.xw.repo.XEditText;

public class ActivationFragment extends DialogFragment {


    TextView textView3;
    XEditText editTextPhone;
    LinearLayout layoutPhone;
    RoundTextView textCancel;
    RoundTextView textConfirm;
    Unbinder unbinder;
    private ActionMemberCallBack actionMemberCallBack;
    private String actionCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar and uses a minimum-width light dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
    }

    @Override
    public void onAttach(Activity activity) {
        // Throws ClassCastException at attach time if the host activity does not implement
        // ActionMemberCallBack.
        actionMemberCallBack = (ActionMemberCallBack) activity;
        super.onAttach(activity);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styling happens in onStart because the dialog and its window exist only after
        // onCreateDialog has run.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0.7f;//设置背景亮度
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;//背景变暗
        // The changed attributes take effect only once they are set back on the window.
        getDialog().getWindow().setAttributes(layoutParams);

        int color = ContextCompat.getColor(getActivity(), android.R.color.transparent);
        ColorDrawable colorDrawable = new ColorDrawable(color);
        // A transparent background removes the default dialog frame, so only the inflated layout's
        // own drawing shows.
        dialogWindow.setBackgroundDrawable(colorDrawable);


        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Consumes the back key and closes the dialog; other keys return false so normal
                // handling goes on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });

        getDialog().setCanceledOnTouchOutside(true);
    }

    public ActivationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_activation, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Called by the debouncing click listeners that ActivationFragment_ViewBinding attaches to the
     * cancel and confirm views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_cancel:
                dismiss();
                break;
            case R.id.text_confirm:
                // The keyboard is hidden while the dialog window still exists, before dismiss
                // tears it down.
                KeyBoardCancle(getDialog());
                if (validate()) {
                    actionMemberCallBack.actionMember(actionCode);
                }
                // Dismisses the dialog even when validation fails; the user then sees only the
                // error toast.
                dismiss();
                break;
        }
    }

    private boolean validate() {
        // Stores the trimmed code in actionCode, which is the value later passed to actionMember.
        actionCode = editTextPhone.getText().toString().trim();
        StringBuilder stringBuilder = new StringBuilder();

        if (TextUtils.isEmpty(actionCode)) {
            stringBuilder.append("激活码不能为空\n");
        } else if (actionCode.length() < 15) {
            stringBuilder.append("请填写正确的激活码\n");
        }


        boolean valid;
        if (TextUtils.isEmpty(stringBuilder)) {
            valid = true;
        } else {
            // The substring drops the trailing newline, so the toast shows the message alone.
            MyToast.showCustomCenterToast(getActivity(), stringBuilder.substring(0, stringBuilder.length() - 1));
            valid = false;
        }
        return valid;
    }

    /**
     * 隐藏软件盘，限dialog使用
     */

    public static void KeyBoardCancle(Dialog mDialog) {
        // peekDecorView returns null if the window has no decor view yet, and in that case nothing
        // is hidden.
        View view = mDialog.getWindow().peekDecorView();
        if (view != null) {
            // Uses the application-wide context from HomeApp, so this static helper needs no
            // fragment or activity.
            InputMethodManager inputmanger = (InputMethodManager) HomeApp.getINSTANCE().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
