/*
 * Wires GroupAddressChangeActivity's views by resource id and sends clicks on four of them to
 * onViewClicked. The constructor looks up each required view, casts it to the field's type and
 * keeps the clickable ones so unbind can detach their listeners. unbind clears every field and
 * works only once; a second call throws IllegalStateException.
 */
package com.fenberen.ui.activity.group;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.xw.repo.XEditText;

public class GroupAddressChangeActivity_ViewBinding implements Unbinder {
    private GroupAddressChangeActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    private View view2131230850;
    private View view2131232471;
    private View view2131230835;
    private View view2131232953;

    public GroupAddressChangeActivity_ViewBinding(GroupAddressChangeActivity target) {
        // Looks views up under the window's decor view, so the content view must already be set,
        // as in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    public GroupAddressChangeActivity_ViewBinding(final GroupAddressChangeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, naming the quoted field in the message;
        // the cast fails if the view has a different type.
        target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_get_contact, "field 'btnGetContact' and method 'onViewClicked'");
        target.btnGetContact = Utils.castView(view, R.id.btn_get_contact, "field 'btnGetContact'", TextView.class);
        view2131230850 = view;
        // Each click listener forwards the clicked view, so onViewClicked tells the four views
        // apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        target.textPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'textPhoneNumber'", XEditText.class);
        view = Utils.findRequiredView(source, R.id.text_address_shop, "field 'text_address_shop' and method 'onViewClicked'");
        target.text_address_shop = Utils.castView(view, R.id.text_address_shop, "field 'text_address_shop'", EditText.class);
        view2131232471 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view2131230835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view2131232953 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupAddressChangeActivity target = this.target;
        // Clearing target first makes any later unbind call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textUserName = null;
        target.btnGetContact = null;
        target.textPhoneNumber = null;
        target.text_address_shop = null;
        target.btnConfirm = null;
        target.tvDelete = null;

        // Removing the listeners drops their references to the activity.
        view2131230850.setOnClickListener(null);
        view2131230850 = null;
        view2131232471.setOnClickListener(null);
        view2131232471 = null;
        view2131230835.setOnClickListener(null);
        view2131230835 = null;
        view2131232953.setOnClickListener(null);
        view2131232953 = null;
    }
}
