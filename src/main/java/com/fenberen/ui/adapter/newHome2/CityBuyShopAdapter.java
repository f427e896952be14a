/*
 * Renders each shop (CompanyInfo) as a list card showing picture, name, distance, business area,
 * category, slogan, tag chips and a nested product list, plus discount views shown only when the
 * discount is strictly between 0 and 10. The constructor casts the context to one hosting screen
 * chosen by `from`, and the card's get-code button later calls that same screen's getMemberCode
 * with the shop's member id. So `from` must match the context's real class, or the constructor
 * throws ClassCastException. Tapping the whole card opens the shop detail screen. Each view holder
 * owns its own tag and product adapters and refills them on every bind.
 */
package com.fenberen.ui.adapter.newHome2;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.ui.activity.home2.CityBuyListActivity;
import com.fenberen.ui.activity.home2.CityBuyShopListActivity;
import com.fenberen.ui.activity.home2.CityShopListActivity;
import com.fenberen.ui.activity.home2.OrderPaySucceedActivity;
import com.fenberen.ui.activity.home2.SearchShopListActivity;
import com.fenberen.ui.activity.personal.BindPhoneActivity;
import com.fenberen.ui.adapter.recharge.ShopTagsListAdapter;
import com.fenberen.ui.fragment.home2.CityBuyShopFragment;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.widget.AutoLineFeedLayoutManager;
import com.fenberen.widget.NoTouchRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class CityBuyShopAdapter extends RecyclerArrayAdapter<CompanyInfo> {
    private Context context;
    /**
     * Host code: 1 CityBuyListActivity, 2 CityBuyShopListActivity, 3 CityShopListActivity, 4
     * SearchShopListActivity, 6 OrderPaySucceedActivity; with 5 or any other value every host
     * reference stays null.
     */
    int from;
    CityBuyListActivity activity;
    CityBuyShopListActivity activity2;
    CityShopListActivity activity3;
    SearchShopListActivity activity4;
    CityBuyShopFragment fragment;
    OrderPaySucceedActivity activity6;
    /**
     * Only the field matching `from` is set; the click handler reads that same field, so the two
     * if-chains must list the same codes.
     */
    public CityBuyShopAdapter(Context context,int from) {
        super(context);
        this.from = from;
        this.context = context;
        if (from == 1) {
            activity = (CityBuyListActivity) context;
        }else if (from == 2) {
            activity2 = (CityBuyShopListActivity) context;
        }else if (from == 3) {
            activity3 = (CityShopListActivity) context;
        }
        else if (from == 4) {
            activity4 = (SearchShopListActivity) context;
        }
        else if (from == 5) {
        }
        else if (from == 6) {
            activity6 = (OrderPaySucceedActivity) context;
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A single view type, so every row inflates item_city_buy_shop.
        return new CaseCenterListViewHolder(parent, R.layout.item_city_buy_shop);
    }

    class CaseCenterListViewHolder extends BaseViewHolder<CompanyInfo> {
        LinearLayout ll_shop_text2;
        LinearLayout ll_shop_discount;
        LinearLayout ll_shop_getCode;
        TextView tv_shop_discount,tv_shop_name,tv_shop_distance,tv_shop_businessArea,tv_shop_type,tv_shop_getCode;
        TextView tv_shop_shopSlogan,tv_shop_title,tv_shop_text2;
        NoTouchRecyclerView recycle_product,recycle_tags;
        ShopGoodsAdapter shopGoodsAdapter;
        ShopTagsListAdapter tagsListAdapter;
        LinearLayout ll_shop_type;
        RoundAngleImageView iv_shop_pic;
        public CaseCenterListViewHolder(ViewGroup parent, @LayoutRes int res) {

            super(parent, res);
            // Created once per holder and reused across binds, so setData must clear them before
            // adding the newly bound shop's data.
            shopGoodsAdapter = new ShopGoodsAdapter(context);
            tagsListAdapter = new ShopTagsListAdapter(context,"");
            iv_shop_pic = $(R.id.iv_shop_pic);
            ll_shop_text2 = $(R.id.ll_shop_text2);
            ll_shop_discount = $(R.id.ll_shop_discount);
            ll_shop_getCode = $(R.id.ll_shop_getCode);
            tv_shop_discount = $(R.id.tv_shop_discount);
            tv_shop_name = $(R.id.tv_shop_name);
            tv_shop_distance = $(R.id.tv_shop_distance);
            tv_shop_businessArea = $(R.id.tv_shop_businessArea);
            tv_shop_type = $(R.id.tv_shop_type);
            ll_shop_type = $(R.id.ll_shop_type);
            tv_shop_shopSlogan = $(R.id.tv_shop_shopSlogan);
            tv_shop_title = $(R.id.tv_shop_title);
            tv_shop_text2 = $(R.id.tv_shop_text2);
            recycle_tags = $(R.id.recycle_tags);
            recycle_product = $(R.id.recycle_product);
            tv_shop_getCode = $(R.id.tv_shop_getCode);

            // Products stack as a vertical list inside the card.
            LinearLayoutManager  mLinearLayoutManager = new LinearLayoutManager(context);
            recycle_product.setLayoutManager(mLinearLayoutManager);
            recycle_product.setAdapter(shopGoodsAdapter);

            // Tag chips wrap onto new lines instead of scrolling sideways.
            AutoLineFeedLayoutManager msubAuto = new AutoLineFeedLayoutManager();
            recycle_tags.setLayoutManager(msubAuto);
            recycle_tags.setAdapter(tagsListAdapter);
        }

        @Override
        public void setData(final CompanyInfo data) {
            super.setData(data);
            //商家图片
            if (!TextUtils.isEmpty(data.getCompanyPicPath())){
                String pic = ImageUtil.spliceHomeProductImageUrl(data.getCompanyPicPath());
                ImageLoader.loadOriginImage(pic, iv_shop_pic, getContext());
            } else {
                iv_shop_pic.setImageDrawable(null);
            }
            // Range is exclusive: 8.5 shows the discount badge, get-code button and second line; 0
            // or 10 hides all three. Each text passes the number's string form through
            // AppUtil.subZeroAndDot and appends the discount suffix.
            if (data.getUnderDiscount() > 0 && data.getUnderDiscount() < 10){
                ll_shop_discount.setVisibility(View.VISIBLE);
                ll_shop_getCode.setVisibility(View.VISIBLE);
                tv_shop_discount.setText(AppUtil.subZeroAndDot(data.getUnderDiscount() + "") + "折");
                ll_shop_text2.setVisibility(View.VISIBLE);
                tv_shop_text2.setText("门店优惠后再打" + AppUtil.subZeroAndDot(data.getUnderDiscount() + "") + "折");
            }else{
                ll_shop_discount.setVisibility(View.GONE);
                ll_shop_getCode.setVisibility(View.GONE);
                ll_shop_text2.setVisibility(View.GONE);
            }
            // Runs after the discount block on purpose: a shop with products hides the second
            // discount line even when its discount is in range.
            if (data.getProducts() != null && data.getProducts().size() > 0) {
                ll_shop_text2.setVisibility(View.GONE);
            }
            //商家标语
            if (data.getShopSlogan() != null && !data.getShopSlogan().isEmpty()) {
                tv_shop_shopSlogan.setText(data.getShopSlogan());
                tv_shop_shopSlogan.setVisibility(View.VISIBLE);
            }
            else
                tv_shop_shopSlogan.setVisibility(View.GONE);
            // The title shows only for an in-range discount with no products; with discount 8.5
            // and two products, the badge and get-code stay visible while the title and second
            // line are hidden.
            if (data.getUnderDiscount() > 0 && data.getUnderDiscount() < 10 && (data.getProducts() == null || data.getProducts().size() == 0) ){
                tv_shop_title.setVisibility(View.VISIBLE);
                tv_shop_title.setText("“使用惠呱呱付款，获门店优惠后再打" + AppUtil.subZeroAndDot(data.getUnderDiscount() + "") + "折“");
            }else{
                tv_shop_title.setVisibility(View.GONE);
            }

            tv_shop_name.setText(data.getCompanyName());
            // Optional texts are hidden when null or empty rather than cleared, so a recycled row
            // never shows stale values.
            if (data.getDistanceStr() != null && !data.getDistanceStr().isEmpty()) {
                tv_shop_distance.setText(data.getDistanceStr());
                tv_shop_distance.setVisibility(View.VISIBLE);
            }
            else
                tv_shop_distance.setVisibility(View.GONE);


            if (data.getBusinessArea() != null && !data.getBusinessArea().isEmpty()) {
                // The trailing "|" separates the area from the category text that follows it.
                tv_shop_businessArea.setText(data.getBusinessArea() + "|");
                tv_shop_businessArea.setVisibility(View.VISIBLE);
            }
            else
                tv_shop_businessArea.setVisibility(View.GONE);


            // Toggles the containing ll_shop_type, not just the TextView, so the whole category
            // block disappears.
            if (data.getCategoryName() != null && !data.getCategoryName().isEmpty()) {
                tv_shop_type.setText(data.getCategoryName());
                ll_shop_type.setVisibility(View.VISIBLE);
            }
            else
                ll_shop_type.setVisibility(View.GONE);


            // Both branches clear first, so tags from the previously bound shop never carry over.
            if (data.getTagNames() != null && data.getTagNames().size() > 0) {
                tagsListAdapter.clear();
                tagsListAdapter.addAll(data.getTagNames());
            }else {
                tagsListAdapter.clear();
            }
            if (data.getProducts() != null && data.getProducts().size() > 0) {
                shopGoodsAdapter.clear();
                shopGoodsAdapter.addAll(data.getProducts());
            }else {
                shopGoodsAdapter.clear();
            }
            // Listeners are replaced on each bind and capture the final `data`, so a tap always
            // acts on the shop currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      IntentUtils.goToCityShopDetailsActivity(context,data.getMemberId());
                }
            });
            tv_shop_getCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order of checks: not logged in redirects to login; logged in without a
                    // telephone opens BindPhoneActivity, which needs the context to be an
                    // Activity; otherwise the code request goes to the host.
                    if (HomeApp.hasLogin) {
                        if (AppUtil.getAccount().getTelephone().isEmpty()) {
                            ActivityUtil.startActivity((Activity) context, BindPhoneActivity.class, null);
                        } else {
                            // Code 5 does nothing here, and an unknown code skips every branch.
                            if (from == 1)
                                activity.getMemberCode(data.getMemberId());
                            else if (from == 2)
                                activity2.getMemberCode(data.getMemberId());
                            else if (from == 3)
                                activity3.getMemberCode(data.getMemberId());
                            else if (from == 4)
                                activity4.getMemberCode(data.getMemberId());
                            else if (from == 5){
                            }
                            else if (from == 6){
                                activity6.getMemberCode(data.getMemberId());
                            }
                        }
                    } else {
                        IntentUtils.redirectToThirdLogin(context, true);
                    }
                }
            });
        }

    }
}
