/*
 * Binds MineAvatarView's child views by id, hooks three of them to its onViewClicked, and undoes
 * all of this in unbind. The constructor fills the target's view fields from the source view and
 * keeps each clickable view in its own field so unbind can remove its listener. unbind may run
 * only once, since the first call clears the target.
 */
package com.fenberen.ui.widget.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberen.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 个人中心-头像
 */
public class MineAvatarView_ViewBinding implements Unbinder {
    private MineAvatarView target;

    private View view2131232462;
    private View view2131231275;
    private View view2131231495;

    public MineAvatarView_ViewBinding(MineAvatarView target) {
        // Uses the target view itself as the source to search for children.
        this(target, target);
    }

    public MineAvatarView_ViewBinding(final MineAvatarView target, View source) {
        this.target = target;

        View view;
        // Each required lookup uses its description text to name the field in the error raised
        // when the id is missing from the layout.
        target.imageMineAvatar = Utils.findRequiredViewAsType(source, R.id.image_mine_avatar, "field 'imageMineAvatar'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.text_account_name, "field 'textAccountName' and method 'onViewClicked'");
        target.textAccountName = Utils.castView(view, R.id.text_account_name, "field 'textAccountName'", TextView.class);
        view2131232462 = view;
        // The debouncing listener forwards the click to onViewClicked, which then switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_mine_avatar, "field 'itemMineAvatar' and method 'onViewClicked'");
        target.itemMineAvatar = Utils.castView(view, R.id.item_mine_avatar, "field 'itemMineAvatar'", RelativeLayout.class);
        view2131231275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerMineOrder = Utils.findRequiredViewAsType(source, R.id.recycler_mine_order, "field 'recyclerMineOrder'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_all_order, "field 'layoutAllOrder' and method 'onViewClicked'");
        target.layoutAllOrder = Utils.castView(view, R.id.layout_all_order, "field 'layoutAllOrder'", LinearLayout.class);
        view2131231495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineAvatarView target = this.target;
        // A second unbind finds target null and throws instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageMineAvatar = null;
        target.textAccountName = null;
        target.itemMineAvatar = null;
        target.recyclerMineOrder = null;
        target.layoutAllOrder = null;

        // Listeners are removed so the stored views stop holding the anonymous listeners, which
        // reference the target.
        view2131232462.setOnClickListener(null);
        view2131232462 = null;
        view2131231275.setOnClickListener(null);
        view2131231275 = null;
        view2131231495.setOnClickListener(null);
        view2131231495 = null;
    }
}
