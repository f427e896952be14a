/*
 * Shows a brand's shops as a plain RecyclerView list of item_brand_shop rows, built from the list
 * given to the constructor. Each bind writes the company name and address. It then either hides
 * the phone, or shows it with a tap that hands the number to AppUtil.intentPhoneCall.
 * BrandShopList2Adapter reuses all of this unchanged.
 */
package com.fenberen.ui.adapter.brandVoucher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.product.ProductInMembersData;
import com.fenberen.utils.AppUtil;

import java.util.List;

/**
 * 品牌店铺地址: one item_brand_shop row per shop (name, address, phone); tapping the phone dials
 * it.
 */
public class BrandShopListAdapter extends RecyclerView.Adapter<BrandShopListAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference, so changes made to it show only after the adapter is
     * notified.
     */
    private List<ProductInMembersData> mList;

    public BrandShopListAdapter(Context context, List<ProductInMembersData> list) {
        this.context = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_brand_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProductInMembersData data = mList.get(position);
        holder.tv_shop_name.setText(data.getCompanyName());
        holder.tv_shop_address.setText(data.getAddress());
        // Both branches set visibility because holders are reused: a shop without a phone must
        // hide a view that an earlier shop made visible.
        if (TextUtils.isEmpty(data.getTelephone())) {
            holder.tv_shop_phone.setVisibility(View.GONE);
        } else {
            holder.tv_shop_phone.setVisibility(View.VISIBLE);
            holder.tv_shop_phone.setText(data.getTelephone());
            // The listener is replaced on each bind, so a tap dials this row's number. When the
            // number is empty the view is only hidden; its old listener stays but cannot be
            // tapped.
            holder.tv_shop_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtil.intentPhoneCall(context, data.getTelephone());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_shop_name;
        private TextView tv_shop_address;
        private TextView tv_shop_phone;

        ViewHolder(View view) {
            super(view);
            tv_shop_name = (TextView) view.findViewById(R.id.tv_shop_name);
            tv_shop_address = (TextView) view.findViewById(R.id.tv_shop_address);
            tv_shop_phone = (TextView) view.findViewById(R.id.tv_shop_phone);
        }
    }
}
