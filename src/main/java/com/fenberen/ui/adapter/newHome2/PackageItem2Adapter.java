/*
 * Lists ProductOfItemsInfo entries as two-text rows from item_package2, with the item name on the
 * left and its specification on the right. Each TextView shows the value when it is non-empty, or
 * is cleared otherwise.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.ProductOfItemsInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PackageItem2Adapter  extends RecyclerArrayAdapter<ProductOfItemsInfo> {
    public Context mContext;

    public PackageItem2Adapter(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_package2 layout whatever the view type.
        return new CategoryViewHolder(parent, R.layout.item_package2);
    }

    class CategoryViewHolder extends BaseViewHolder<ProductOfItemsInfo> {
        private TextView tv_package2_left;
        private TextView tv_package2_right;

        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            // Both TextViews are found once per holder and reused across binds. setData then only
            // writes text into them, so each bind costs no further view lookups.
            tv_package2_left = $(R.id.tv_package2_left);
            tv_package2_right=$(R.id.tv_package2_right);
        }

        @Override
        public void setData(final ProductOfItemsInfo data) {
            super.setData(data);
            // Each text is set only when non-empty. Otherwise the TextView is cleared so it
            // shows nothing from an earlier bind.
            if (data.getItemName()!=null&&!data.getItemName().isEmpty())
                tv_package2_left.setText(data.getItemName());
            else
                tv_package2_left.setText("");
            if (data.getSpecification()!=null&&!data.getSpecification().isEmpty())
                tv_package2_right.setText(data.getSpecification());
            else
                tv_package2_right.setText("");
        }
    }
}
