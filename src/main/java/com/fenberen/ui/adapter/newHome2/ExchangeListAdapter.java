/*
 * Lists exchangeable products. Each row has a half-screen-wide picture, a name, a voucher amount
 * and an action label whose text and colour depend on login state, the user's score and the
 * remaining stock. The score comes from setMyScore and is read both when a row binds and when it
 * is clicked, so a click can go a different way from the label if the score changed in between. A
 * click opens the product's exchange detail, shows a toast, or sends a logged-out user to login.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.home.ProductInPromotionData;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ExchangeListAdapter extends RecyclerArrayAdapter<ProductInPromotionData> {

    private Context context;
    /**
     * Compared directly with the raw voucher amount. It stays 0 until setMyScore is called, so
     * before that any product with a positive amount shows as insufficient.
     */
    private long myScore;

    public ExchangeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Stored as passed, in the same units as the voucher amount. This does not refresh the
     * list; labels change on the next bind.
     */
    public void setMyScore(long myScore) {
        this.myScore = myScore;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder and layout, and viewType is ignored.
        return new CaseCenterListViewHolder(parent, R.layout.item_exchange_goods);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<ProductInPromotionData> {

        LinearLayout ll;
        RoundAngleImageView iv_exchange_pic;
        TextView tv_exchange_name;
        TextView tv_exchange_coupon;
        TextView tv_exchange_exchange;

        ImageView iv_exchange_brand;

        public CaseCenterListViewHolder(final ViewGroup parent, int res) {
            super(parent, res);
            ll = $(R.id.ll);
            iv_exchange_pic = $(R.id.iv_exchange_pic);
            tv_exchange_name = $(R.id.tv_exchange_name);
            tv_exchange_coupon = $(R.id.tv_exchange_coupon);
            tv_exchange_exchange = $(R.id.tv_exchange_exchange);
            iv_exchange_brand = $(R.id.iv_exchange_brand);
        }

        @Override
        public void setData(final ProductInPromotionData data) {
            super.setData(data);
            // The width is set only when there is a picture, so a row without one keeps whatever
            // width its view already had.
            if (!TextUtils.isEmpty(data.getProductPic())) {

                FrameLayout.LayoutParams para = (FrameLayout.LayoutParams) iv_exchange_pic.getLayoutParams();

                DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
                int screenWidth = dm.widthPixels;

                // The integer division happens before the conversion to float, so a 1081-pixel
                // screen gives 540.
                float width = screenWidth / 2;
                para.width = (int) width;

                iv_exchange_pic.setLayoutParams(para);

                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), iv_exchange_pic, getContext());
            }

            // The brand mark shows only when the flag is exactly 1.
            if (data.getIsActivityIds() == 1) iv_exchange_brand.setVisibility(View.VISIBLE);
            else iv_exchange_brand.setVisibility(View.GONE);
            tv_exchange_name.setText(data.getProductName());
            // The label shows whole units, e.g. 1250 becomes 12. The score is compared against the
            // full amount, so a score of 1249 is not enough.
            final long voucherAmount = data.getVoucherAmount() / 100;
            tv_exchange_coupon.setText(voucherAmount + "优惠券");


            // A logged-in user sees one of three label states. The label is red when the score
            // covers the full amount and num exceeds usedNum. It is grey sold-out when the score
            // is enough but stock is used up (for example num 5, usedNum 5). Otherwise it is grey
            // insufficient. The score check comes first, so a sold-out product the user cannot
            // afford shows as insufficient.
            if (HomeApp.hasLogin) {
                tv_exchange_exchange.setVisibility(View.VISIBLE);
                if (data.getVoucherAmount() <= myScore) {

                    if (data.getNum() > data.getUsedNum()) {
                        tv_exchange_exchange.setText("去兑换");
                        tv_exchange_exchange.setBackgroundResource(R.drawable.bg_red2_30);

                    } else {
                        tv_exchange_exchange.setText("兑光了");
                        tv_exchange_exchange.setBackgroundResource(R.drawable.bg_gray_30);
                    }
                } else {
                    tv_exchange_exchange.setText("券不足");
                    tv_exchange_exchange.setBackgroundResource(R.drawable.bg_gray_30);
                }
            } else {
                tv_exchange_exchange.setVisibility(View.GONE);
            }

            // The click repeats the label checks. The voucher amount is fixed at bind time, but myScore
            // is read when clicked. Logged-out users are sent to login.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (HomeApp.hasLogin) {
                        if (data.getVoucherAmount() <= myScore) {
                            if (data.getNum() > data.getUsedNum()) {

                                // The detail opens by promotion id only after both checks pass.
                                IntentUtils.redirectToExchangeDetailActivity(context, data.getProductInPromotionId());
                            } else MyToast.showCustomCenterToast(context, "兑光了");
                        } else MyToast.showCustomCenterToast(context, "优惠券不足");
                    } else {
                        IntentUtils.redirectToThirdLogin(context, true);
                    }
                }
            });

        }
    }


}
