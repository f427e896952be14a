/*
 * A plain RecyclerView holder that finds the four TextViews of an item_package row once and
 * exposes them as public fields. PackageGroupsAdapter.onBindItemViewHolder fills those fields with
 * the name, marker visibility, specification and price.
 */
package com.fenberen.ui.adapter.newHome2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;

public class PackageItemViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_package_name, tv_package_right, tv_package_num,tv_package_amount;

    public PackageItemViewHolder(View itemView) {
        super(itemView);
        tv_package_name = (TextView) itemView.findViewById(R.id.tv_package_name);
        tv_package_right=(TextView)itemView.findViewById(R.id.tv_package_right);
        tv_package_num=(TextView)itemView.findViewById(R.id.tv_package_num);
        tv_package_amount=(TextView)itemView.findViewById(R.id.tv_package_amount);
    }
}
