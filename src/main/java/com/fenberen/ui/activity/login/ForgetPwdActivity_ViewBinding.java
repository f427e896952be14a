/*
 * Connects ForgetPwdActivity's six view fields to views looked up by id in a source view. It also
 * routes clicks on the get-code and confirm buttons to the activity's onViewClicked. The
 * one-argument constructor uses the activity window's decor view as the source. unbind reverses
 * this: it nulls the activity's fields and removes both click listeners, and it may be called only
 * once.
 */
package com.fenberen.ui.activity.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.ui.widget.TimeButton;
import com.xw.repo.XEditText;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    private ForgetPwdActivity target;

    private View view2131230849;

    private View view2131230835;

    public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the source or the view has
        // another type, naming the quoted field in the message.
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.edit_text_phone, "field 'editTextPhone'", XEditText.class);
        target.editValidateCode = Utils.findRequiredViewAsType(source, R.id.edit_validate_code, "field 'editValidateCode'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TimeButton.class);
        // The button view is kept so that unbind can detach its click listener later.
        view2131230849 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.editTextPwd = Utils.findRequiredViewAsType(source, R.id.edit_text_pwd, "field 'editTextPwd'", XEditText.class);
        target.editConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pwd, "field 'editConfirmPwd'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", RoundTextView.class);
        view2131230835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPwdActivity target = this.target;
        // Clearing target first makes a second unbind fail here instead of dereferencing fields
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextPhone = null;
        target.editValidateCode = null;
        target.btnGetCode = null;
        target.editTextPwd = null;
        target.editConfirmPwd = null;
        target.btnConfirm = null;

        view2131230849.setOnClickListener(null);
        view2131230849 = null;
        view2131230835.setOnClickListener(null);
        view2131230835 = null;
    }
}
