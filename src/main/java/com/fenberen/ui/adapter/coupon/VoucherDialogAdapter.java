/*
 * Renders CouponData items as cards from item_dialog_voucher for a dialog list. Each bind sets the
 * remaining amount, tints the card with the item's kind color, loads the kind picture when one is
 * present, and colors the type name with the kind font color. The data holds colors as hex without
 * a leading '#', so setData prepends one before calling Color.parseColor.
 */
package com.fenberen.ui.adapter.coupon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 优惠券弹窗列表适配器
 */
public class VoucherDialogAdapter extends RecyclerArrayAdapter<CouponData> {
    /**
     * Stored at construction; setData uses the holder's getContext for image loading instead.
     */
    private Context context;

    public VoucherDialogAdapter(Context context){
        super(context);
        this.context = context;
    }
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_dialog_voucher);
    }

    class CouponViewHolder extends BaseViewHolder<CouponData> {

        private TextView tv_dialog_amount = $(R.id.tv_dialog_amount);
        private TextView tv_dialog_voucherType2 = $(R.id.tv_dialog_voucherType2);
        private TextView tv_dialog_voucherType3 = $(R.id.tv_dialog_voucherType3);
        private TextView tv_dialog_time = $(R.id.tv_dialog_time);
        private ImageView iv_dialog_voucher = $(R.id.iv_dialog_voucher);
        private CardView cardView_dialog_coupon = $(R.id.cardView_dialog_coupon);

        public CouponViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(final CouponData data) {
            super.setData(data);
            // The left amount is appended after 优惠：￥ as is, with no number formatting.
            tv_dialog_amount.setText("优惠：￥"+data.getLeftAmount());

            // Color.parseColor accepts #RRGGBB or #AARRGGBB, so getKindColor must give six or
            // eight hex digits; for example "FF5722" becomes "#FF5722". Any other text, including
            // the "#null" produced by a null value, makes parseColor throw
            // IllegalArgumentException.
            cardView_dialog_coupon.setCardBackgroundColor(Color.parseColor("#"+data.getKindColor()));
            if(data.getKindPic() != null){
                // The image URL is built from the kind picture by ImageUtil.spliceFlowImageUrl
                // before ImageLoader loads it into the card's image view.
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()),iv_dialog_voucher,getContext());
            }

            if (data.getVoucherTypeName() != null) {
                tv_dialog_voucherType2.setText(data.getVoucherTypeName());
                // The font color is applied only when a name exists and follows the same hex rule
                // as the card color.
                tv_dialog_voucherType2.setTextColor(Color.parseColor("#"+data.getKindFontColor()));
            } else {
                tv_dialog_voucherType2.setText("");
            }

            if (data.getVoucherTypeDescription() != null) {
                // The description is prefixed with 适用范围：, and a null description clears the text
                // for recycled cards.
                tv_dialog_voucherType3.setText("适用范围："+data.getVoucherTypeDescription());
            } else {
                tv_dialog_voucherType3.setText("");
            }
            // The date view is hidden entirely when the expiry is missing or empty, rather than
            // showing the label with nothing after it.
            if (data.getEndTimestampShow() != null && !data.getEndTimestampShow().isEmpty()) {
                tv_dialog_time.setVisibility(View.VISIBLE);
                tv_dialog_time.setText("有效期至："+data.getEndTimestampShow());
            }else{
                tv_dialog_time.setVisibility(View.GONE);
            }
        }
    }

}
