/*
 * Shows product cards in a RecyclerArrayAdapter, as a grid or a list. isGrid decides both the view
 * type and the layout a new holder inflates. Toggling it with setAdapterIsGird therefore makes the
 * RecyclerView create holders of the other layout instead of reusing old ones. Each holder's
 * setData fills prices, tags, badges and a picture sized to half the screen width. It also sets a
 * click that opens the city-purchase detail screen when isShowSpecial is set, and the ordinary
 * product page otherwise.
 */
package com.fenberen.ui.adapter.product;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.ui.widget.TagTextView;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerArrayAdapter<GoodItem> {

    /**
     * Picks the view type of each row and, in OnCreateViewHolder, the layout for holders created from then on.
     */
    private boolean isGrid;
    /**
     * Read when an item is clicked, not when it is bound, so a change also applies to rows already
     * on screen.
     */
    private boolean isShowSpecial = false;//是否是同城购分类

    public ProductAdapter(Context context, boolean isGrid) {
        super(context);
        this.isGrid = isGrid;
    }

    public void setAdapterIsGird(boolean grid) {
        isGrid = grid;
        notifyDataSetChanged();
    }

    public void setIsShowSpecial(boolean isShowSpecial) {
        this.isShowSpecial = isShowSpecial;
        notifyDataSetChanged();
    }

    @Override
    public int getViewType(int position) {
        // Distinct types for grid and list keep a holder inflated with one layout from being bound
        // after the mode changes.
        return isGrid ? 1 : 0;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // isGrid rather than viewType picks the layout; the two agree because getViewType derives
        // its value from the same field.
        if (isGrid) {
            //加载商品grid布局
            return new CaseHolder(parent, R.layout.product_grid_item);
        } else {
            //加载商品list布局
            return new CaseHolder(parent, R.layout.product_list_item);
        }

    }

    class CaseHolder extends BaseViewHolder<GoodItem> {

        ImageView imageProduct = $(R.id.image_product);
        // the picture's size in the layout, given back to a product without a picture
        final int imageWidth = imageProduct.getLayoutParams().width, imageHeight = imageProduct.getLayoutParams().height;
        ImageView iv_sample = $(R.id.iv_sample);//是否显示试用
        ImageView iv_import = $(R.id.iv_import);//进口商品
        ImageView iv_promotion = $(R.id.iv_promotion);//是否促销
        TagTextView textProductName = $(R.id.text_product_name);
        TextView textProductPrice = $(R.id.text_product_price);
        TextView textUnmemberPrice = $(R.id.text_product_unmemberprice);
        LinearLayout ll_discounted_price = $(R.id.ll_discounted_price);
        TextView tv_discounted_price = $(R.id.tv_discounted_price);//优惠价
        TextView tv_discounted_priceName = $(R.id.tv_discounted_priceName);
        /**
         * Shared by every bind of this holder, so setData clears it before adding tags.
         */
        List<String> tags = new ArrayList<String>();

        public CaseHolder(ViewGroup itemView, int res) {
            super(itemView, res);
        }

        @Override
        public void setData(final GoodItem data) {
            super.setData(data);

            //会员价
            textProductPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getMemberShipPrice());
            //不显示
            textProductPrice.setVisibility(View.GONE);

            //非会员价
            textUnmemberPrice.setText(getContext().getResources().getString(R.string.rmb_text_string) + data.getProductPrice());

            // Cleared because the holder is recycled; otherwise a row would keep the free-shipping
            // tag of a previous product.
            tags.clear();
            if (data.getFreeShipping() == 1) {//包邮标签
                tags.add("包邮");
            }
            textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);

            // Each badge is set both visible and gone, so a recycled holder never keeps the
            // previous product's badge.
            if (data.getIsDisplaySampleNum() > 0) {//体验装标签
                iv_sample.setVisibility(View.VISIBLE);
            } else {
                iv_sample.setVisibility(View.GONE);
            }
            if (data.getPromoteSales() == 2) {//促销标签
                iv_promotion.setVisibility(View.VISIBLE);
            } else {
                iv_promotion.setVisibility(View.GONE);
            }

            if (data.getIsImport() == 2) {//进口标签
                iv_import.setVisibility(View.VISIBLE);
            } else {
                iv_import.setVisibility(View.GONE);
            }

            //对图片进行处理
            if (!TextUtils.isEmpty(data.getProductPic())) {
                // The cast requires the picture's parent to be a RelativeLayout in both item
                // layouts.
                RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) imageProduct.getLayoutParams();
                float width = (getContext().getResources().getDisplayMetrics().widthPixels / 2 + 0f);
                layout.width = (int) width;//设置图片的宽度

                // Height keeps the picture's aspect ratio: on a 1080-pixel-wide screen the width
                // is 540, and a 400 by 600 picture scales by 1.35 to 810 pixels high.
                float scalProduct = (width / (data.getWaterfallWidth() + 0f));//计算图片的伸缩比例
                layout.height = (int) ((data.getWaterfallHeight() * scalProduct));

                imageProduct.setLayoutParams(layout);

                ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()),
                        imageProduct, getContext());
            } else {
                imageProduct.getLayoutParams().width = imageWidth;
                imageProduct.getLayoutParams().height = imageHeight;
                imageProduct.requestLayout();
                // Clearing the drawable keeps a recycled holder from showing the previous
                // product's picture.
                imageProduct.setImageDrawable(null);
            }

            // A promoted product shows only its promotion price, and only if positive; an
            // unpromoted one shows the voucher price when positive. In every other case the
            // discount row is hidden.
            if (data.getPromoteSales() == 2) {//判断 有没有促销价
                if (data.getPromotionPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_priceName.setText("促销价");
                    //促销价格
                    tv_discounted_price.setText("" + data.getPromotionPrice());
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            } else {//无促销 判断有没有券后价
                tv_discounted_priceName.setText("券后价");
                if (data.getVoucherDiscountPrice() > 0) {
                    ll_discounted_price.setVisibility(View.VISIBLE);
                    tv_discounted_price.setText("" + data.getVoucherDiscountPrice());
                } else {
                    ll_discounted_price.setVisibility(View.GONE);
                }
            }

            // A new listener is set on every bind, replacing the one from the holder's previous
            // product.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowSpecial) {
                        IntentUtils.goToCityProductDetailsActivity(getContext(), null, data.getProductId());
                    } else {
                        IntentUtils.redirectToProduct(getContext(), data.getProductId(), -1L, true);
                    }
                }
            });
        }
    }


}
