/*
 * Attaches RegisterActivity's view fields and click handlers to a view tree, and detaches them
 * again. The constructor finds each view by id, casting it to the field's type. The code button,
 * register button and station label each get a DebouncingOnClickListener that forwards to
 * onViewClicked. unbind nulls the fields and removes those three listeners, and may run only once.
 */
package com.fenberen.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.ui.widget.TimeButton;
import com.xw.repo.XEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the bindings as already released.
     */
    private RegisterActivity target;

    /**
     * These keep the three clickable views so unbind can remove their listeners after the target's
     * fields are nulled.
     */
    private View view2131233405;
    private View view2131230849;
    private View view2131230874;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // With no root given, the activity window's decor view is searched, which covers the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an exception naming the field if the id is absent or the
        // view has the wrong type.
        target.editRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edit_register_phone, "field 'editRegisterPhone'", XEditText.class);
        target.editValidateCode = Utils.findRequiredViewAsType(source, R.id.edit_validate_code, "field 'editValidateCode'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
        target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TimeButton.class);
        view2131230849 = view;
        // All three listeners call the same onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editRegisterPwd = Utils.findRequiredViewAsType(source, R.id.edit_register_pwd, "field 'editRegisterPwd'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", RoundTextView.class);
        view2131230874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.tv_register_text = Utils.findRequiredViewAsType(source, R.id.tv_register_text, "field 'tv_register_text'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_register_cityStation, "field 'tv_register_cityStation' and method 'onViewClicked'");
        target.tv_register_cityStation = Utils.castView(view, R.id.tv_register_cityStation, "field 'tv_register_cityStation'", TextView.class);
        view2131233405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editRegisterPhone = null;
        target.editValidateCode = null;
        target.btnGetCode = null;
        target.editRegisterPwd = null;
        target.btnRegister = null;
        target.checkbox = null;
        target.tv_register_text = null;
        target.tv_register_cityStation = null;

        // Removing the listeners drops their references to the activity, not only the fields.
        view2131230849.setOnClickListener(null);
        view2131230849 = null;
        view2131230874.setOnClickListener(null);
        view2131230874 = null;
        view2131233405.setOnClickListener(null);
        view2131233405 = null;
    }
}
