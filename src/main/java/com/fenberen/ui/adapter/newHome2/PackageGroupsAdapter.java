/*
 * Shows a sectioned list in which each ProductOfGroupsData is one section, headed by its group
 * name and followed by one row per product item, with no footers. SectionedRecyclerViewAdapter
 * sizes the list from getSectionCount and getItemCountForSection, then calls the create and bind
 * methods with a section index and a position inside that section. The adapter keeps the list
 * reference it was given and reads it on every call, so that list must be non-null.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.newHome2.ProductOfGroupsData;
import com.fenberen.entity.newHome2.ProductOfItemsInfo;
import com.fenberen.utils.AppUtil;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class PackageGroupsAdapter extends SectionedRecyclerViewAdapter<PackageTitleViewHolder, PackageItemViewHolder, PackageTitleViewHolder> {
    private List<ProductOfGroupsData> packageList;
    private Context mContext;

    public PackageGroupsAdapter(List<ProductOfGroupsData> packageList,Context context) {
        this.packageList = packageList;
        mContext=context;
    }

    @Override
    protected int getSectionCount() {
        return packageList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // A null product list counts as zero items. For example, a group with a null list shows
        // only its header row.
        return packageList.get(section).getProductOfItems()==null?0:packageList.get(section).getProductOfItems().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // False for every section, which is what lets the footer create and bind methods return
        // null and do nothing.
        return false;
    }

    protected LayoutInflater getLayoutInflater() {
        // Builds an inflater from the stored context on each call rather than caching one.
        return LayoutInflater.from(mContext);
    }

    @Override
    protected PackageTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the inflated row itself.
        View view = getLayoutInflater().inflate(R.layout.package_title_item, parent, false);
        return new PackageTitleViewHolder(view);
    }

    @Override
    protected PackageItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_package, parent, false);
        return new PackageItemViewHolder(view);
    }

    @Override
    protected PackageTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(PackageTitleViewHolder holder, int section) {
        holder.render(packageList.get(section).getGroupName());
    }

    @Override
    protected void onBindItemViewHolder(PackageItemViewHolder holder, int section, int position) {
        // position indexes the section's own item list, not the adapter-wide position.
        ProductOfItemsInfo info=packageList.get(section).getProductOfItems().get(position);
        holder.tv_package_name.setText(info.getItemName());
        // A non-empty item picture shows the right-hand marker and sets a listener on the name. An
        // empty picture hides the marker. getItemPic() must not be null here.
        if (!info.getItemPic().isEmpty()){
            holder.tv_package_right.setVisibility(View.VISIBLE);
            holder.tv_package_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }else {
            holder.tv_package_right.setVisibility(View.GONE);
        }
        // Wraps the specification in parentheses, so "500g" is displayed as "(500g)".
        holder.tv_package_num.setText("("+info.getSpecification()+")");
        // The price is turned into text with +"" before AppUtil.subZeroAndDot formats it, and ￥ is
        // prefixed. For example, 12.5 becomes "12.5" before formatting.
        holder.tv_package_amount.setText("￥"+ AppUtil.subZeroAndDot(info.getItemPrice()+""));
    }

    @Override
    protected void onBindSectionFooterViewHolder(PackageTitleViewHolder holder, int section) {

    }

}
