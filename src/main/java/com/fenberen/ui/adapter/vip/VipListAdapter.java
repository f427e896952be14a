/*
 * Shows coupons as a list of cards, one per CouponData, all inflated from the same item layout.
 * RecyclerArrayAdapter asks OnCreateViewHolder for a holder, then hands each item to its setData.
 * setData fills the icon, name, scope text and colors, then sets the account line and the detail
 * button from the coupon's status. Only status 2 gets a detail button that acts, opening
 * activation for that coupon's voucher id.
 */
package com.fenberen.ui.adapter.vip;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 优惠卷
 */

public class VipListAdapter extends RecyclerArrayAdapter<CouponData> {

    public VipListAdapter(Context context) {
        super(context);
    }

    /**
     * viewType is ignored, so every row, whatever its data, is inflated from item_vip.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_vip);
    }


    class CouponViewHolder extends BaseViewHolder<CouponData> {

        /**
         * Java runs these initializers only after super(parent, resid) returns, so each $ lookup
         * searches the item view that constructor built.
         */
        private LinearLayout ll_coupon_detail = $(R.id.ll_coupon_detail);
        private LinearLayout ll_coupon_left = $(R.id.ll_coupon_left);
        private TextView tv_coupon_voucherAccount = $(R.id.tv_coupon_voucherAccount);//所属账号
        private TextView tv_coupon_voucherType2 = $(R.id.tv_coupon_voucherType2);//优惠卷名称
        private TextView tv_coupon_voucherType3 = $(R.id.tv_coupon_voucherType3);//优惠卷适应范围
        private TextView tv_coupon_detail = $(R.id.tv_coupon_detail);
        private CardView cardView_coupon = $(R.id.cardView_coupon);//背景
        private ImageView iv_coupon_icon = $(R.id.iv_coupon_icon);//图标

        public CouponViewHolder(ViewGroup parent, int resid) {
            super(parent, resid);
        }

        @Override
        public void setData(CouponData data) {
            super.setData(data);
            // A null picture skips the load entirely; no placeholder image is set here.
            if (data.getKindPic() != null) {
                //加载大图
                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getKindPic()), iv_coupon_icon, getContext());
            }

            // The name color is getKindFontColor with "#" prefixed, so that field must hold bare
            // hex such as ff3300, giving #ff3300; text parseColor cannot read throws
            // IllegalArgumentException.
            if (data.getVoucherTypeName() != null) {
                //优惠卷名称
                tv_coupon_voucherType2.setText(data.getVoucherTypeName());
                //加载字体颜色
                tv_coupon_voucherType2.setTextColor(Color.parseColor("#" + data.getKindFontColor()));
            } else {
                // Clears the name so a missing name shows no text left over in a reused view; the
                // font color is not touched in this branch.
                tv_coupon_voucherType2.setText("");
            }
            // Null and empty descriptions both take the GONE branch, so the scope label never
            // appears without a description after it.
            if (data.getVoucherTypeDescription() != null && !data.getVoucherTypeDescription().isEmpty()) {
                //适应范围
                tv_coupon_voucherType3.setText("适用范围：" + data.getVoucherTypeDescription());
                tv_coupon_voucherType3.setVisibility(View.VISIBLE);
            } else {
                tv_coupon_voucherType3.setVisibility(View.GONE);
            }

            //加载主体颜色
            cardView_coupon.setCardBackgroundColor(Color.parseColor("#" + data.getKindColor()));
            // The card and the left block get the same kind color, parsed with the same "#" prefix
            // rule as the font color.
            ll_coupon_left.setBackgroundColor(Color.parseColor("#" + data.getKindColor()));
            // Only statuses 2 and 51 change the account line; any other status hides the detail
            // area. Status 2 shows the activate button; status 51 shows the member phone instead.
            switch (data.getStatus()) {
                // Status 2 hides the account line and shows the detail area as a red button with
                // white text, which the click handler below acts on.
                case 2:
                    //所属账号 不显示
                    tv_coupon_voucherAccount.setVisibility(View.GONE);
                    //详情布局 显示
                    ll_coupon_detail.setVisibility(View.VISIBLE);
                    //详情按钮 背景颜色
                    tv_coupon_detail.setBackgroundResource(R.drawable.bg_red2);
                    //详情按钮 字体颜色
                    tv_coupon_detail.setTextColor(getContext().getResources().getColor(R.color.white));
                    //详情按钮 文字
                    tv_coupon_detail.setText("去激活");
                    break;
                case 51:
                    //详情布局 隐藏
                    ll_coupon_detail.setVisibility(View.GONE);
                    // A null or empty phone hides the line instead of showing the label with no
                    // number.
                    if (data.getTelephone() != null && !data.getTelephone().isEmpty()) {
                        //所属账号
                        tv_coupon_voucherAccount.setText("会员账号：" + data.getTelephone() + "(已激活)");
                        tv_coupon_voucherAccount.setVisibility(View.VISIBLE);
                    } else {
                        //所属账号 隐藏
                        tv_coupon_voucherAccount.setVisibility(View.GONE);
                    }
                    break;
                // Here only the detail area changes; the account line keeps whatever visibility it
                // already had.
                default:
                    //详情布局 隐藏
                    ll_coupon_detail.setVisibility(View.GONE);
                    break;
            }
            // Each bind sets a new listener in place of the old one; it reads data.getStatus() at
            // click time, not at bind time.
            tv_coupon_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only status 2 navigates, passing the voucher id; for any other status a
                    // click does nothing.
                    switch (data.getStatus()) {
                        case 2:
                            IntentUtils.toVipActivationActivity(getContext(), data.getVoucherId());
                            break;
                    }
                }
            });
        }
    }
}
