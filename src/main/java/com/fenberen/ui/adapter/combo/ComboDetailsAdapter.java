/*
 * Shows combo packages as a sectioned list. Each package in comboList is one section, with a
 * header naming it and its products as the rows beneath. updateList replaces the whole data set
 * and triggers a full redraw. The section and item counts are read straight from comboList, so any
 * change to it needs a notify call, which updateList makes. Tapping a product row opens a dialog
 * for that product.
 */
package com.fenberen.ui.adapter.combo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.combo.ComboDetailsInfo;
import com.fenberen.entity.combo.ComboProductInfo;
import com.fenberen.ui.adapter.viewholder.ComboTitleViewHolder;
import com.fenberen.ui.adapter.viewholder.ComboViewHolder;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ComboDetailsAdapter extends SectionedRecyclerViewAdapter<ComboTitleViewHolder,
        ComboViewHolder, ComboTitleViewHolder> {
    /**
     * Public and read by the count methods below. Every package must have a non-null product list,
     * because getItemCountForSection calls size() on it.
     */
    public List<ComboDetailsInfo> comboList;
    public Context mContext;

    public ComboDetailsAdapter(Context context) {
        mContext = context;
        comboList = new ArrayList<>();
    }

    /**
     * Copies the given items into the existing list instead of keeping the caller's list, so later
     * edits to the argument do not reach the adapter. A null argument throws in addAll.
     */
    public void updateList(List<ComboDetailsInfo> list) {
        comboList.clear();
        comboList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return comboList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // For example, packages with 3 and 2 products give two sections with 3 and 2 rows: five
        // product rows plus two headers.
        return comboList.get(section).getPackageProductList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Returning false for every section keeps footers out, so the footer factory and the
        // footer binder below are left empty.
        return false;
    }

    /**
     * Builds an inflater from mContext on each call. Both view holder factories use it.
     */
    protected LayoutInflater getLayoutInflater() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        return layoutInflater;
    }


    @Override
    protected ComboTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_combo_father, parent, false);
        return new ComboTitleViewHolder(view);
    }

    @Override
    protected ComboTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected ComboViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_combo_child, parent, false);
        return new ComboViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(ComboTitleViewHolder holder, int section) {
        ComboDetailsInfo cate = comboList.get(section);
        // The package name must be non-null; only a non-empty name is written to the header.
        if (!cate.getPackageName().isEmpty()) {
            holder.tv_combo_father_name.setText(cate.getPackageName());
        }
    }

    @Override
    protected void onBindSectionFooterViewHolder(ComboTitleViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(final ComboViewHolder holder, int section, final int position) {
        // position is the row index within the section, not the adapter position, so it indexes
        // straight into that package's product list.
        final ComboProductInfo comboProductInfo = comboList.get(section).getPackageProductList().get(position);
        if (!TextUtils.isEmpty(comboProductInfo.getProductPic())) {
    	    ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(comboProductInfo.getProductPic()), holder.iv_combo_child_pic, mContext);
        }
        // Count and unit are joined without a space, so 2 and "m" give "2m". A count of zero or
        // less sets no text.
        if (comboProductInfo.getProductNum()>0) {
            holder.tv_combo_child_num.setText(comboProductInfo.getProductNum()+comboProductInfo.getUnit());
        }
        if (!comboProductInfo.getProductName().isEmpty()) {
            holder.tv_combo_child_name.setText(comboProductInfo.getProductName());
        }
        if (!comboProductInfo.getSkuBrief().isEmpty()) {
            holder.tv_combo_child_detail.setText(comboProductInfo.getSkuBrief());
        }
        // The click target is the whole row container, and the captured product is what the dialog
        // receives.
        holder.ll_combo_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toComboDialog(mContext,comboProductInfo);
            }
        });
    }
}
