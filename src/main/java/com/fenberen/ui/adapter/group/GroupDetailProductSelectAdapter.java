/*
 * Shows group-buy products as cards with image, name, post-coupon price and, when the package's
 * logistics way is 2, a struck-through product price. A single selected card is tracked in
 * mPosition and drawn with a highlight background. A click from a logged-in user moves the
 * selection, rebinds all cards and then acts on the package status through the hosting
 * GroupPackageDetailActivity, which the context must be; other users are sent to login.
 */
package com.fenberen.ui.adapter.group;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import java.util.List;

public class GroupDetailProductSelectAdapter extends RecyclerView.Adapter<GroupDetailProductSelectAdapter.ViewHolder> {

    public Context mContext;
    private List<ProductItem> mList;
    public GroupPackagesData packagesData;
    /**
     * Adapter position of the highlighted card; it starts at 0, so the first card is highlighted
     * before any click.
     */
    private int mPosition =0;
    public GroupDetailProductSelectAdapter(Context context, List<ProductItem> list,GroupPackagesData data) {
        this.mContext = context;
        this.mList = list;
        this.packagesData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_detail_product, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductItem item = mList.get(position);

        if(mList.size()>1){
            // With more than one product each card is a third of the screen width; the int
            // division runs before the float conversion, so 1080 px gives 360 and 1000 px gives
            // 333. A lone product keeps the layout's own width.
            float width = (mContext.getResources().getDisplayMetrics().widthPixels) / 3;
            ViewGroup.LayoutParams lp = holder.ll_all.getLayoutParams();
            lp.width = (int) width;
            holder.ll_all.setLayoutParams(lp);
        }

        if(!TextUtils.isEmpty(item.getProductPic())){
            ImageLoader.loadOriginImage(ImageUtil.spliceHomeProductImageUrl(item.getProductPic()),holder.iv_group_detail_image,mContext);
        }

        holder.tv_group_detail_productName.setText(item.getProductName());
        holder.tv_group_detail_price.setText("￥"+ AppUtil.subZeroAndDot(item.getPostCouponPrice()+""));

        if(packagesData.getLogisticsWay() == 2){
            holder.tv_group_detail_price2.setVisibility(View.VISIBLE);
            // getProductPrice is divided by 100.0 before formatting, so 1999 becomes "19.99"; the
            // post-coupon price above is formatted without that division.
            holder.tv_group_detail_price2.setText("￥"+AppUtil.subZeroAndDot(item.getProductPrice()/100.0+""));
        }else{
            holder.tv_group_detail_price2.setVisibility(View.GONE);
        }


        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(HomeApp.hasLogin){

                    // getAdapterPosition is read at click time rather than using the bound
                    // position, so it follows the holder if items shift; notifyDataSetChanged
                    // rebinds every card so the old highlight clears and the new one shows.
                    mPosition = holder.getAdapterPosition();
                    notifyDataSetChanged();

                    switch (packagesData.getStatus()){
                        case 0:
                            MyToast.showCustomCenterToast(mContext,"团即将开启");
                            break;
                        // Open status: with several products the activity's setMoveToProduct is
                        // called, while a single product is passed to addToCart. Status 2 and any
                        // other value do nothing beyond the highlight change.
                        case 1:
                            if(mList.size()>1){
                                ((GroupPackageDetailActivity)mContext).setMoveToProduct();
                            }else {
                                ((GroupPackageDetailActivity)mContext).addToCart(item);
                            }
                            break;
                        case 2:
                            break;
                        case 3:
                            MyToast.showCustomCenterToast(mContext,"团已结束");
                            break;
                    }


                }else{
                    IntentUtils.redirectToThirdLogin(mContext,true);
                }
            }
        });

        // Both branches set the background, so a recycled holder never keeps another card's
        // highlight.
        if (position == mPosition) {
            holder.ll_group_detail.setBackground(mContext.getDrawable(R.drawable.bg_red_write_5));
        } else {
            holder.ll_group_detail.setBackground(null);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_all;
        private LinearLayout ll_group_detail;
        private RoundAngleImageView iv_group_detail_image;
        private TextView tv_group_detail_productName;
        private TextView tv_group_detail_price;
        private TextView tv_group_detail_price2;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_all = (LinearLayout) itemView.findViewById(R.id.ll_all);
            ll_group_detail = (LinearLayout) itemView.findViewById(R.id.ll_group_detail);
            iv_group_detail_image = (RoundAngleImageView) itemView.findViewById(R.id.iv_group_detail_image);
            tv_group_detail_productName = (TextView) itemView.findViewById(R.id.tv_group_detail_productName);
            tv_group_detail_price = (TextView) itemView.findViewById(R.id.tv_group_detail_price);
            tv_group_detail_price2 = (TextView) itemView.findViewById(R.id.tv_group_detail_price2);
            // The strike-through is set once per holder because every bind reuses the same view;
            // anti-aliasing is turned on for the same paint.
            tv_group_detail_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_group_detail_price2.getPaint().setAntiAlias(true);
        }
    }
}
