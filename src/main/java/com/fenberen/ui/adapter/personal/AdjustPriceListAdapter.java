/*
 * Renders products for price adjustment, each row with a thumbnail, name, quantity, unit price and
 * a computed line total. The change button on a row opens an adjustment popup through DialogUtils,
 * passing the hosting AdjustPriceListActivity and that row's item.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.personal.AdjustPriceInfo;
import com.fenberen.ui.activity.personal.AdjustPriceListActivity;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The activity is held only so it can be passed to the adjustment popup alongside the context.
 */
public class AdjustPriceListAdapter extends RecyclerArrayAdapter<AdjustPriceInfo> {
    public Context context;
    private AdjustPriceListActivity adjustPriceListActivity;

    public AdjustPriceListAdapter(Context context, AdjustPriceListActivity adjustPriceListActivity) {
        super(context);
        this.context = context;
        this.adjustPriceListActivity = adjustPriceListActivity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent, R.layout.item_adjust_price);
    }

    class CouponViewHolder extends BaseViewHolder<AdjustPriceInfo> {
        private ImageView iv_adjust_pic;
        private TextView tv_adjust_productName;
        private TextView tv_adjust_productNum;
        private TextView tv_adjust_productPrice;
        private TextView tv_adjust_num;
        private TextView tv_adjust_totalPrice;
        private TextView tv_adjust_change;

        public CouponViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            iv_adjust_pic = $(R.id.iv_adjust_pic);
            tv_adjust_productName = $(R.id.tv_adjust_productName);
            tv_adjust_productNum = $(R.id.tv_adjust_productNum);
            tv_adjust_productPrice = $(R.id.tv_adjust_productPrice);
            tv_adjust_num = $(R.id.tv_adjust_num);
            tv_adjust_totalPrice = $(R.id.tv_adjust_totalPrice);
            tv_adjust_change = $(R.id.tv_adjust_change);
        }

        @Override
        public void setData(final AdjustPriceInfo data) {
            super.setData(data);
            // An empty or null picture path clears the image instead of loading one, so a reused
            // row does not keep the previous product's picture. A non-empty path is turned into
            // its small-image URL before loading.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadImageWithDefault(ImageUtil.spliceSmallImageUrl(data.getProductPic()), iv_adjust_pic, getContext());
            } else {
                iv_adjust_pic.setImageDrawable(null);
            }
            tv_adjust_productName.setText(data.getProductName());
            // Quantity appears twice: as "x3" beside the product and as "共：3件" in the summary
            // line.
            tv_adjust_productNum.setText("x" + data.getProductNum());
            tv_adjust_productPrice.setText("¥ " + data.getProductPrice());
            tv_adjust_num.setText("共：" + data.getProductNum() + "件");
            //商品单价 X 商品数量
            long totalPrice = data.getProductNum() * data.getProductPrice();
            tv_adjust_totalPrice.setText("¥ " + totalPrice);
            // The listener is reset on every bind so the popup always gets the item currently
            // shown in this reused row.
            tv_adjust_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showAdjustPopWindow(context, adjustPriceListActivity, data);
                }
            });
        }
    }
}
