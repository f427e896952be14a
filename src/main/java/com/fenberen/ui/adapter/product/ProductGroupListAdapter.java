/*
 * Shows one card per package, with its total price and a three-column grid of the package's
 * products. Each bind gives the nested EasyRecyclerView a new ProductGroupAdapter filled with that
 * package's items. The detail button opens the group detail screen with the same item list.
 */
package com.fenberen.ui.adapter.product;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.combine.PackageItem;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ProductGroupListAdapter extends RecyclerArrayAdapter<PackageItem> {

    public ProductGroupListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaseHolder(parent, R.layout.group_list_item);
    }

    class CaseHolder extends BaseViewHolder<PackageItem> {
        RoundTextView textDetail = $(R.id.text_detail);
        EasyRecyclerView recyclerProductGroup = $(R.id.recycler_product_group);
        TextView textSum = $(R.id.text_sum);

        public CaseHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(final PackageItem data) {
            super.setData(data);
            textSum.setText("¥ " + data.getPriceSum());

            // A new layout manager and adapter are created on every bind, so a recycled card shows
            // only the items of the package now bound to it.
            recyclerProductGroup.setLayoutManager(new GridLayoutManager(getContext(), 3));
            final ProductGroupAdapter groupAdapter = new ProductGroupAdapter(getContext());
            recyclerProductGroup.setAdapter(groupAdapter);
            groupAdapter.addAll(data.getPackageProductItems());

            textDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The package's item list is passed as is to the detail screen.
                    IntentUtils.redirectToGroupDetail(getContext(), data.getPackageProductItems());
                }
            });
        }
    }
}
