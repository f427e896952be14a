/*
 * Shows a package's products as rows with a picture, name, current price, struck-through original
 * price and add-to-cart button, all read against a shared package object. RecyclerArrayAdapter
 * creates each row through OnCreateViewHolder and fills it through setData. The button's colour
 * and tap action depend on package status and login state. A tap on the button or the row either
 * delegates to the hosting GroupPackageDetailActivity or redirects the user.
 */
package com.fenberen.ui.adapter.group;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.entity.newHome2.ProductItem;
import com.fenberen.ui.activity.group.GroupPackageDetailActivity;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class GroupDetailProductAdapter extends RecyclerArrayAdapter<ProductItem> {

    private Context context;
    List<ProductItem> productItemList;
    /**
     * Shared with GroupDetailAdapter. Status and logistics way are read at bind time and again at
     * tap time.
     */
    private GroupPackagesData packagesData;

    public GroupDetailProductAdapter(Context context, List<ProductItem> products, GroupPackagesData packagesData) {
        super(context);
        this.context = context;
        productItemList = products;
        this.packagesData = packagesData;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new HtmlViewHolder(parent, R.layout.item_group_product);
    }

    class HtmlViewHolder extends BaseViewHolder<ProductItem> {
        /**
         * Field initializers run after the super constructor has inflated the row, so $ can
         * already find views inside it.
         */
        TextView tv_group_product_productName = $(R.id.tv_group_product_productName);
        RoundAngleImageView iv_group_product_image = $(R.id.iv_group_product_image);
        TextView tv_group_product_addToCart = $(R.id.tv_group_product_addToCart);
        TextView tv_group_product_price1 = $(R.id.tv_group_product_price1);
        TextView tv_group_product_price2 = $(R.id.tv_group_product_price2);

        public HtmlViewHolder(ViewGroup itemView, int resourceId) {
            super(itemView, resourceId);
            // setFlags replaces every paint flag, so anti-aliasing is switched back on right
            // after.
            tv_group_product_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            tv_group_product_price2.getPaint().setAntiAlias(true);//抗锯齿
        }

        @Override
        public void setData(final ProductItem data) {
            super.setData(data);
            ImageLoader.loadOriginImage(ImageUtil.spliceSourceImageUrl(data.getProductPic()), iv_group_product_image, getContext());
            tv_group_product_productName.setText(data.getProductName());
            // The current price is shown as received. The original price below is divided by 100.0
            // first, e.g. 1990 becomes 19.9, before subZeroAndDot formats it.
            tv_group_product_price1.setText("￥" + AppUtil.subZeroAndDot("" + data.getPostCouponPrice()));
            // Logistics way 2 hides the original price entirely.
            if (packagesData.getLogisticsWay() == 2) {
                tv_group_product_price2.setVisibility(View.GONE);
            } else {
                tv_group_product_price2.setVisibility(View.VISIBLE);
                tv_group_product_price2.setText("￥" + AppUtil.subZeroAndDot("" + data.getProductPrice() / 100.0));
            }
            // The button is red only for status 1, the one status whose tap adds to the cart.
            // Every other status gets grey.
            if (packagesData.getStatus() == 1) {
                tv_group_product_addToCart.setBackground(context.getDrawable(R.drawable.bg_red1_5));
            } else {
                tv_group_product_addToCart.setBackground(context.getDrawable(R.drawable.bg_grey_5));
            }
            tv_group_product_addToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login is checked first. Statuses 0 and 3 explain by toast why nothing
                    // happens, status 1 passes the item to the activity, and any other status does
                    // nothing.
                    if (HomeApp.hasLogin) {
                        switch (packagesData.getStatus()) {
                            case 0:
                                MyToast.showCustomCenterToast(context, "团即将开启");
                                break;
                            case 1:
                                ((GroupPackageDetailActivity) context).addToCart(data);
                                break;
                            case 3:
                                MyToast.showCustomCenterToast(context, "团已结束，无法继续跟团购买");
                                break;
                        }


                    } else {
                        IntentUtils.redirectToThirdLogin(context, true);
                    }
                }
            });
            // A row tap opens the product page whatever the login state or package status.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectToProduct(context, data.getProductId(), data.getProductMinutiaId(), false);
                }
            });
        }
    }


}
