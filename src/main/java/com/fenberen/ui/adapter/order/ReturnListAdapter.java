/*
 * Lists a user's return requests with the brand, status, product picture, name, SKU, price and
 * quantity to return. Tapping a row's details link opens ReturnDetailsActivity for that return's
 * reject id with a slide transition. Each nullable text field is reset to a blank value when
 * absent, so recycled rows never keep an earlier return's data.
 */
package com.fenberen.ui.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.order.ReturnBean;
import com.fenberen.ui.activity.order.ReturnDetailsActivity;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Data items are supplied through the RecyclerArrayAdapter base class.
 */
public class ReturnListAdapter extends RecyclerArrayAdapter<ReturnBean> {
    /**
     * Used both to start the details screen and, by casting, to set its transition, so it must be
     * an Activity.
     */
    private Context mContext;

    public ReturnListAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_return_list);
    }

    class CouponViewHolder extends BaseViewHolder<ReturnBean> {

        private TextView tv_return_shopName = $(R.id.tv_return_shopName);
        private TextView tv_return_state = $(R.id.tv_return_state);
        private ImageView iv_return_pic = $(R.id.iv_return_pic);
        private TextView tv_return_productName = $(R.id.tv_return_productName);
        private TextView tv_return_sku = $(R.id.tv_return_sku);
        private TextView tv_return_price = $(R.id.tv_return_price);
        private TextView tv_return_num = $(R.id.tv_return_num);
        private TextView tv_return_details = $(R.id.tv_return_details);

        public CouponViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }

        @Override
        public void setData(final ReturnBean data) {

            super.setData(data);
            // A null picture clears the image. Otherwise a preview-size URL is built from the
            // stored path.
            if (data.getProductPic() != null){
                String url = ImageUtil.splicePreviewImageUrl(data.getProductPic());
                ImageLoader.loadOriginImage(url, iv_return_pic, getContext());
            }else{
                iv_return_pic.setImageDrawable(null);
            }
            // Each nullable field sets an explicit empty value so that recycled rows are
            // overwritten.
            if (data.getStatusString() != null){
                tv_return_state.setText(data.getStatusString());
            }else{
                tv_return_state.setText("");
            }
            if (data.getBrandName() != null){
                // The brand name gets a leading space, and a null name leaves just that space.
                tv_return_shopName.setText(" "+ data.getBrandName());
            }else{
                tv_return_shopName.setText(" ");
            }
            if (data.getProductName() != null){
                tv_return_productName.setText(data.getProductName());
            }else{
                tv_return_productName.setText("");
            }
            // A null SKU hides its view completely instead of leaving an empty line.
            if (data.getSkuBrief() != null){
                tv_return_sku.setVisibility(View.VISIBLE);
                tv_return_sku.setText(data.getSkuBrief());
            }else{
                tv_return_sku.setVisibility(View.GONE);
            }
            // The price is shown as its raw string form with no currency sign or formatting.
            tv_return_price.setText(""+ data.getProductPrice());
            // Shows the number requested for return, for example 2 becomes "x2".
            tv_return_num.setText("x" +data.getNeedRejectNum());
            tv_return_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The data captured in this bind supplies the reject id, so each row opens its
                    // own return.
                    Intent intent = new Intent(mContext, ReturnDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    // The details screen reads the id under the "rejectId" key as a long.
                    bundle.putLong("rejectId", data.getRejectId());
                    intent.putExtras(bundle);
                    // The cast below needs mContext to be an Activity, since
                    // overridePendingTransition exists only there.
                    mContext.startActivity(intent);
                    ((Activity)mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
                }
            });
        }
    }

}
