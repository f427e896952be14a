/*
 * Lists shops with name, address and distance in one layout, plus a call icon that passes the
 * shop's telephone number to AppUtil.intentPhoneCall.
 */
package com.fenberen.ui.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.utils.AppUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PublicShopListAdapter extends RecyclerArrayAdapter<CompanyInfo> {

    private Context context;

    public PublicShopListAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_list_shop);
    }

    class CouponViewHolder extends BaseViewHolder<CompanyInfo> {
        private ImageView iv_shop_call;
        private TextView tv_shop_shopName;
        private TextView tv_shop_address;
        private TextView tv_shop_distance;

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            iv_shop_call = $(R.id.iv_shop_call);
            tv_shop_shopName = $(R.id.tv_shop_shopName);
            tv_shop_address = $(R.id.tv_shop_address);
            tv_shop_distance = $(R.id.tv_shop_distance);
        }

        @Override
        public void setData(final CompanyInfo data) {
            super.setData(data);
            tv_shop_shopName.setText(data.getCompanyName());
            // Area and detail are joined with no separator; under Java string concatenation a null
            // part prints as the text "null".
            tv_shop_address.setText(data.getArea() + data.getAddressDetail());
            tv_shop_distance.setText(data.getDistanceStr());
            iv_shop_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number is read at tap time from the item bound when the listener was
                    // set, and the adapter's Context is used rather than the view's.
                    String contact = data.getTelephone();
                    AppUtil.intentPhoneCall(context, contact);
                }
            });
        }
    }
}
