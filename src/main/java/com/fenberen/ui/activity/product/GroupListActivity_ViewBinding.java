/*
 * Binds the single RecyclerView of GroupListActivity from a root view, by default the window's
 * decor view, and clears it again in unbind.
 */
package com.fenberen.ui.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;

public class GroupListActivity_ViewBinding implements Unbinder {
    private GroupListActivity target;

    public GroupListActivity_ViewBinding(GroupListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GroupListActivity_ViewBinding(GroupListActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException when the layout lacks recycler_product_group.
        target.recyclerProductGroup = Utils.findRequiredViewAsType(source, R.id.recycler_product_group, "field 'recyclerProductGroup'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GroupListActivity target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerProductGroup = null;
    }
}
