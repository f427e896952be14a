/*
 * Shows a sectioned product list in which each campaign entry becomes one section: a title header,
 * its products as grid cells and a footer arrow. The section library asks getSectionCount and
 * getItemCountForSection for the layout, then calls the create and bind methods for each header,
 * item and footer. A sparse boolean map keyed by section index holds the expand state. Collapsed
 * sections show at most two products, and a footer click flips the section's entry and redraws the
 * whole list. Item cells take their prices, badges and a tap-through to the product page from each
 * ProductBean.
 */
package com.fenberen.ui.adapter.advertise;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenberen.R;
import com.fenberen.entity.advertise.CampaignItem;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CampaignPageAdapter extends SectionedRecyclerViewAdapter<CampaignTitleViewHolder,
        CampaignItemViewHolder, CampaignFooterViewHolder> {

    private List<CampaignItem> campaignItems;
    private Context mContext;
    /**
     * Expand flag per section index; a missing key reads as false, so every section starts
     * collapsed.
     */
    private SparseBooleanArray mBooleanMap;
    /**
     * Tag buffer reused across item binds: it is cleared and refilled for each cell, so after any
     * bind it holds only the last bound product's tags.
     */
    List<String> tags = new ArrayList<>();

    public CampaignPageAdapter(List<CampaignItem> campaignItems, Context mContext) {
        this.campaignItems = campaignItems;
        this.mContext = mContext;
        mBooleanMap = new SparseBooleanArray();
    }

    /**
     * Treats null and empty lists alike, so callers need no separate null check.
     */
    public static <D> boolean isEmpty(List<D> collection) {
        return collection == null || collection.isEmpty();
    }

    @Override
    protected int getSectionCount() {
        // One section per campaign entry; a null or empty campaign list yields no sections.
        return isEmpty(campaignItems) ? 0 : campaignItems.size();
    }

    @Override
    protected int getItemCountForSection(int section) {

        // 未展开时每组最多显示 2 个
        int contentCount = isEmpty(campaignItems.get(section).getProductList()) ? 0 : campaignItems.get(section).getProductList().size();
        // Example: a section with 5 products shows 2 while collapsed and all 5 once its flag is
        // true; a section with 1 product shows 1 either way.
        if (contentCount >= 2) {
            if (!mBooleanMap.get(section)) {
                contentCount = 2;
            }
        }

        // A null or empty product list gives 0 items, leaving only the header and footer.
        return isEmpty(campaignItems.get(section).getProductList()) ? 0 : contentCount;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section gets a footer, including one with no products.
        return true;
    }


    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    protected CampaignTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_campaign_title, parent, false);
        return new CampaignTitleViewHolder(view);
    }

    @Override
    protected CampaignFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_campaign_footer, parent, false);
        return new CampaignFooterViewHolder(view);
    }

    @Override
    protected CampaignItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.product_grid_item, parent, false);
        return new CampaignItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CampaignTitleViewHolder holder, final int section) {
        holder.render(campaignItems.get(section).getText());
    }

    @Override
    protected void onBindSectionFooterViewHolder(CampaignFooterViewHolder holder, final int section) {
        // A fresh listener is set on each bind so it captures the current section index and
        // holder.
        holder.iv_campaign_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the section's flag, then redraws the list so getItemCountForSection
                // reports the new product count for that section.
                boolean flag = mBooleanMap.get(section);
                mBooleanMap.put(section, !flag);
                notifyDataSetChanged();
                if (flag) {
                    holder.iv_campaign_down.setVisibility(View.GONE);
                } else {
                    holder.iv_campaign_down.setVisibility(View.VISIBLE);
                }
            }
        });
        // The arrow is hidden while the section is expanded and shown while it is collapsed,
        // following the flag as read at bind time.
        if (mBooleanMap.get(section)) {
            holder.iv_campaign_down.setVisibility(View.GONE);
        } else {
            holder.iv_campaign_down.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onBindItemViewHolder(final CampaignItemViewHolder holder, int section, int position) {
        final ProductBean data = campaignItems.get(section).getProductList().get(position);
        // The member price text is built, but the view is hidden right after, so only the
        // non-member price appears in the cell.
        holder.textProductPrice.setText(mContext.getResources().getString(R.string.rmb_text_string) + data.getMemberShipPrice());
        holder.textProductPrice.setVisibility(View.GONE);
        holder.textUnmemberPrice.setText(mContext.getResources().getString(R.string.rmb_text_string) + data.getProductPrice());
        // A free-shipping value of 1 adds the single tag this adapter supports; any other value
        // leaves the tag list empty.
        tags.clear();
        if (data.getFreeShipping() == 1) {
            tags.add("包邮");
        }
        // Spaces are stripped from the product name before it is drawn with its tags.
        holder.textProductName.setContentAndTag(data.getProductName().replace(" ", ""), tags);
        if (data.getIsDisplaySampleNum() > 0) {
            holder.iv_sample.setVisibility(View.VISIBLE);
        } else {
            holder.iv_sample.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getProductPic())) {

            // The image is made a square half the screen width; for example, on a 1080-pixel-wide
            // screen it is 540 by 540.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mContext.getResources().getDisplayMetrics().widthPixels / 2, mContext.getResources().getDisplayMetrics().widthPixels / 2);
            holder.imageProduct.setLayoutParams(params);

            //加载商品图片
            ImageLoader.loadOriginImage(ImageUtil.spliceFlowImageUrl(data.getProductPic()), holder.imageProduct, mContext);
        } else {
            // Clearing the drawable keeps a recycled cell from showing the previous product's
            // picture.
            holder.imageProduct.setImageDrawable(null);
        }
        if (data.getIsDisplaySampleNum() > 0) {
            holder.iv_sample.setVisibility(View.VISIBLE);
        } else {
            holder.iv_sample.setVisibility(View.GONE);
        }

        if (data.getPromoteSales() == 2) {//促销
            holder.iv_promotion.setVisibility(View.VISIBLE);
        } else {
            holder.iv_promotion.setVisibility(View.GONE);
        }
        if (data.getIsImport() == 2) {//进口
            holder.iv_import.setVisibility(View.VISIBLE);
        } else {
            holder.iv_import.setVisibility(View.GONE);
        }
        //促销类型：2 促销价
        if (data.getPromoteSales() == 2) {//促销
            if (data.getPromotionPrice() > 0) {
                holder.ll_discounted_price.setVisibility(View.VISIBLE);
                holder.tv_discounted_priceName.setText("促销价");
                holder.tv_discounted_price.setText(data.getPromotionPrice() + "");
            } else {
                holder.ll_discounted_price.setVisibility(View.GONE);//券后价
            }
        } else {//非促销 判断券后价
            if (data.getVoucherDiscountPrice() > 0) {
                holder.ll_discounted_price.setVisibility(View.VISIBLE);
                holder.tv_discounted_priceName.setText("券后价");
                holder.tv_discounted_price.setText(data.getVoucherDiscountPrice() + "");
            } else {
                holder.ll_discounted_price.setVisibility(View.GONE);//券后价
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product page for this bean's id, passing -1 and true as the remaining
                // arguments.
                IntentUtils.redirectToProduct(mContext, data.getProductId(), -1L, true);
            }
        });
    }


}
