/*
 * Binds the user's shop records into list rows that show a picture, name, category, an optional
 * address and a two-column grid of four action tags. The constructor builds the four tag labels
 * once. Each bind creates a new ShopTags2ListAdapter from the shop's unique key and member id and
 * fills it with those labels. Each holder sets its grid layout manager once when it is created, so
 * later binds only swap in a new adapter. Tapping a row opens the shop details screen for the
 * shop's member id.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.ui.adapter.recharge.ShopTags2ListAdapter;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyShopAdapter extends RecyclerArrayAdapter<CompanyInfo> {
    private Context context;
    /**
     * Every bind calls addAll with this list's current contents, so a change made here after
     * construction shows up in rows bound from then on.
     */
    private List<String> tagsList = new ArrayList<>();

    public MyShopAdapter(Context context) {
        super(context);
        this.context = context;
        tagsList.add("我的收款码");
        tagsList.add("订单核销");
        tagsList.add("活动券管理");
        tagsList.add("发活动券");
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as the other shop list, which shows only the last two of these
        // labels.
        return new CaseCenterListViewHolder(parent, R.layout.item_my_shop);
    }


    class CaseCenterListViewHolder extends BaseViewHolder<CompanyInfo> {

        RoundAngleImageView iv_shop_pic = $(R.id.iv_shop_pic);
        TextView tv_shop_name = $(R.id.tv_shop_name);
        TextView tv_shop_type = $(R.id.tv_shop_type);
        TextView tv_shop_addressAndType = $(R.id.tv_shop_addressAndType);
        LinearLayout ll_shop_addressAndType = $(R.id.ll_shop_addressAndType);

        RecyclerView recycle_tags = $(R.id.recycle_tags);

        public CaseCenterListViewHolder(ViewGroup itemView, int layoutResId) {
            super(itemView, layoutResId);

            // The context is the outer adapter's field from the constructor. With two columns the
            // four labels fill two grid rows of two.
            GridLayoutManager manager=new GridLayoutManager(context,2);

            recycle_tags.setLayoutManager(manager);

        }

        @Override
        public void setData(final CompanyInfo data) {
            super.setData(data);

            // With no picture path no load is started, and the view is cleared so a reused row
            // does not keep the previous shop's picture.
            if (!TextUtils.isEmpty(data.getCompanyPicPath())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceHomeProductImageUrl(data.getCompanyPicPath()),
                        iv_shop_pic,
                        getContext());
            } else {
                iv_shop_pic.setImageDrawable(null);
            }

            tv_shop_name.setText(data.getCompanyName());
            tv_shop_type.setText(data.getCategoryName());


            // A null or empty address hides the whole address container. The else branch must make
            // it visible again because a reused holder may have hidden it for an earlier shop.
            if ((data.getAddressDetail() == null) || data.getAddressDetail().isEmpty()) {
                ll_shop_addressAndType.setVisibility(View.GONE);
            } else {
                tv_shop_addressAndType.setText(data.getAddressDetail());
                ll_shop_addressAndType.setVisibility(View.VISIBLE);


            }


            // A new tag adapter is made on every bind, so the tags carry the current shop's key
            // and member id and never those of a recycled row's earlier shop.
            ShopTags2ListAdapter shopTags2ListAdapter = new ShopTags2ListAdapter(context,
                    data.getUniqueKey(),
                    data.getMemberId()
            );

            shopTags2ListAdapter.clear();
            shopTags2ListAdapter.addAll(tagsList);

            recycle_tags.setAdapter(shopTags2ListAdapter);


            // The listener captures this bind's data, and a rebind replaces it with one for the
            // new shop.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    IntentUtils.goToCityShopDetailsActivity(context, data.getMemberId());

                }
            });
        }
    }
}
