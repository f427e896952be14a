/*
 * Renders a group-buy package page as a four-row list: a banner image, an information block, a
 * list of detail pictures and a product list. setGroupDetailData must run first. Until then
 * packagesData is null and the adapter reports no rows. On that call it copies the package's
 * products and pictures into its own lists and refreshes everything. Row position alone decides
 * the view type, and every row binds from the shared package object. The information and product
 * rows hand the same product list to nested adapters. Some taps in the information row cast the
 * context to GroupPackageDetailActivity and call back into it.
 */
package com.fenberen.ui.adapter.group;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.group.GroupDetailData;
import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.entity.group.ProductOtherPicListInfo;
import com.fenberen.entity.newHome2.ProductItem;
import com.fenberen.ui.activity.group.GroupPackageDetailActivity;
import com.fenberen.ui.widget.ResizableImageView;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setGroupDetailData. While it is null, getItemCount returns 0, so no bind method
     * runs; every bind method dereferences it. setAdapterGroupReminder also dereferences it, so it
     * must be called after setGroupDetailData.
     */
    GroupPackagesData packagesData;
    /**
     * Owned list that is cleared and refilled in place on each setGroupDetailData. The same
     * instance is handed to the nested product adapters on every bind.
     */
    List<ProductItem> productItemList;
    List<ProductOtherPicListInfo> otherPicList;
    /**
     * The detail row reads this as -1, 0 or 1. -1 and 0 show the follow bar and 1 hides it. On
     * tap, -1 leads to login and 0 to the activity's subscribe call. Any other value leaves the
     * bar's visibility as it was.
     */
    private int isWeChatOpen;
    public boolean isLoadingSucceed;
    public Context context;

    /**
     * These values double as row positions. getItemViewType maps positions 0, 1 and 2 to these
     * same numbers, and notifyItemChanged(TYPE_DETAIL) relies on the detail row sitting at
     * position 1.
     */
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_DETAIL = 1;
    private static final int TYPE_WEB = 2;
    private static final int TYPE_PRODUCT = 3;

    public GroupDetailAdapter(Context mContext) {
        this.isLoadingSucceed = false;
        this.context = mContext;
        this.productItemList = new ArrayList<>();
        this.otherPicList = new ArrayList<>();
    }

    /**
     * The lists are cleared and refilled rather than replaced, so references to them stay valid.
     * notifyDataSetChanged follows because the row count (0 to 4 on the first call) and all
     * content can change. getPackages() and its picture list are both dereferenced here, so
     * neither may be null.
     */
    public void setGroupDetailData(GroupDetailData GroupDetailData) {
        this.isWeChatOpen = GroupDetailData.getIsWeChatOpen();

        packagesData = GroupDetailData.getPackages();
        productItemList.clear();
        productItemList.addAll(GroupDetailData.getPackageProducts());
        otherPicList.clear();
        otherPicList.addAll(GroupDetailData.getPackages().getProductOtherPicList());
        notifyDataSetChanged();
    }

    /**
     * Refreshes only position 1, the detail row, whose follow bar and follow-button action depend
     * on this value.
     */
    public void setIsWeChatOpen(int isWeChatOpen) {
        this.isWeChatOpen = isWeChatOpen;
        notifyItemChanged(TYPE_DETAIL);
    }

    /**
     * Changes the shared package object in place, then rebinds the detail row so the reminder
     * button switches label and background.
     */
    public void setAdapterGroupReminder(int groupReminder) {
        packagesData.setGroupReminder(groupReminder);
        notifyItemChanged(TYPE_DETAIL);
    }

    private View inflate(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    /**
     * With a GridLayoutManager, rows whose type passes isFullSpanType take the whole span count.
     * Since all four types pass, each row fills the width, e.g. 2 of 2 columns. The adapter is
     * fetched from the RecyclerView at lookup time. Other layout managers are not changed here.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) layoutManager;
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    int type = adapter.getItemViewType(position);
                    if (isFullSpanType(type)) {
                        return manager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * Staggered-grid counterpart of the span lookup: full-span types get setFullSpan(true) as they
     * attach. The type comes from the holder's layout position from the last layout pass.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int type = getItemViewType(holder.getLayoutPosition());
        if (isFullSpanType(type)) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType is passed as a position. getItemViewType maps 0, 1, 2 and 3 onto
        // themselves, so itemType equals viewType for every type this adapter produces.
        int itemType = getItemViewType(viewType);
        RecyclerView.ViewHolder viewHolder = null;
        switch (itemType) {
            case TYPE_BANNER:
                View view1 = inflate(parent, R.layout.layout_group_banner);
                viewHolder = new BannerViewHolder(view1);
                break;
//                商品信息
            case TYPE_DETAIL:
                View view4 = inflate(parent, R.layout.layout_group_detail);
                viewHolder = new DetailViewHolder(view4);
                break;
//                商品
            case TYPE_PRODUCT:
                // The product and web rows inflate the same layout and both find their list by
                // recycler_group_web. Only the holder class and the bind method differ.
                View view2 = inflate(parent, R.layout.layout_group_web);
                viewHolder = new ProductViewHolder(view2);
                break;
//                详情图片
            case TYPE_WEB:
                View view3 = inflate(parent, R.layout.layout_group_web);
                viewHolder = new WebViewHolder(view3);
                break;
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
//                商品图片
            case TYPE_BANNER:
                onBindBannerViewHolder((BannerViewHolder) holder);
                break;
//                商品信息
            case TYPE_DETAIL:
                onBindDetailViewHolder((DetailViewHolder) holder);
                break;
//                详情图片
            case TYPE_WEB:
                onBindWebViewHolder((WebViewHolder) holder);
                break;
//                商品
            case TYPE_PRODUCT:
                onBindProductViewHolder((ProductViewHolder) holder);
                break;
        }
    }

    /**
     * 绑定：图片部分
     *
     * @param holder ViewHolder
     */
    private void onBindBannerViewHolder(BannerViewHolder holder) {
        // Nothing is loaded when the picture path is empty, so a recycled banner keeps its earlier
        // image.
        if (packagesData.getPackagePic() != null && !TextUtils.isEmpty(packagesData.getPackagePic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceHomeProductImageUrlOrigin(packagesData.getPackagePic()), holder.iv_group_banner_pic, context);
        }
    }

    /**
     * 绑定：团信息部分
     *
     * @param detailViewHolder ViewHolder
     */
    private void onBindDetailViewHolder(DetailViewHolder detailViewHolder) {
        // The name is set only when non-empty. An empty name leaves the text from the holder's
        // previous binding.
        if (packagesData.getPackageName() != null && !packagesData.getPackageName().isEmpty()) {
            detailViewHolder.tv_group_detail_name.setText(packagesData.getPackageName());
        }
        // A reminder of 0 gives the red reminder prompt. Any other value gives the
        // already-reminded label on grey. Whether the button is shown at all is decided below by
        // status.
        if (packagesData.getGroupReminder() == 0) {
            detailViewHolder.tv_group_detail_state.setText("开团提醒");
            detailViewHolder.tv_group_detail_state.setBackground(context.getDrawable(R.drawable.bg_red1_5));
        } else {
            detailViewHolder.tv_group_detail_state.setText("已提醒");
            detailViewHolder.tv_group_detail_state.setBackground(context.getDrawable(R.drawable.bg_grey_5));
        }
        // A new selection adapter is built on every bind from the shared list and package. The
        // strip's horizontal layout manager was set once in the holder.
        if (productItemList != null && productItemList.size() > 0) {
            detailViewHolder.ll_group_detail_product.setVisibility(View.VISIBLE);
            GroupDetailProductSelectAdapter adapter = new GroupDetailProductSelectAdapter(context, productItemList, packagesData);
            detailViewHolder.recycle_middle_product.setAdapter(adapter);
        } else {
            detailViewHolder.ll_group_detail_product.setVisibility(View.GONE);
        }

        if (isWeChatOpen == -1 || isWeChatOpen == 0) {
            detailViewHolder.ll_attention.setVisibility(View.VISIBLE);
        } else if (isWeChatOpen == 1) {
            detailViewHolder.ll_attention.setVisibility(View.GONE);
        }

        // The listener reads isWeChatOpen at tap time, not at bind time, so setIsWeChatOpen
        // changes what a tap does even before the row rebinds. At 1 a tap does nothing.
        detailViewHolder.tv_attention_focus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWeChatOpen == -1) {
                    IntentUtils.redirectToThirdLogin(context, true);
                } else if (isWeChatOpen == 0) {
                    ((GroupPackageDetailActivity) context).subscribeTheWechatOfficialAccount();
                }
            }
        });

        // Hides the bar in this view only and stores no state, so the next bind with isWeChatOpen
        // at -1 or 0 shows it again.
        detailViewHolder.iv_attention_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailViewHolder.ll_attention.setVisibility(View.GONE);
            }
        });

        // Status 0 shows the reminder button unless logistics way is 2. Statuses 1 and 3 hide it.
        // Any other status keeps the visibility left from this holder's previous binding.
        switch (packagesData.getStatus()) {
            case 0:
                if (packagesData.getLogisticsWay() == 2) {
                    detailViewHolder.tv_group_detail_state.setVisibility(View.GONE);
                } else {
                    detailViewHolder.tv_group_detail_state.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                detailViewHolder.tv_group_detail_state.setVisibility(View.GONE);
                break;
            case 3:
                detailViewHolder.tv_group_detail_state.setVisibility(View.GONE);
                break;
        }
        // A logged-in user's tap passes the reminder value, read from the shared package at tap
        // time, to the activity. Otherwise the user is sent to login.
        detailViewHolder.tv_group_detail_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeApp.hasLogin) {
                    ((GroupPackageDetailActivity) context).setHggClickGroupReminder(packagesData.getGroupReminder());
                } else {
                    IntentUtils.redirectToThirdLogin(context, true);
                }
            }
        });


        // getTimeStr() is dereferenced directly, so it must not be null. An empty string hides the
        // start-time label.
        if (packagesData.getTimeStr().isEmpty()) {
            detailViewHolder.tv_group_detail_beginTime.setVisibility(View.GONE);
        } else {
            detailViewHolder.tv_group_detail_beginTime.setText(packagesData.getTimeStr());
            detailViewHolder.tv_group_detail_beginTime.setVisibility(View.VISIBLE);
        }

        // Holders are recycled, so the timer from an earlier bind is cancelled first. Without
        // this, two timers would write to the same label, one of them possibly counting for
        // earlier data.
        if (detailViewHolder.countDownTimer != null) {
            detailViewHolder.countDownTimer.cancel();
        }
        switch (packagesData.getStatus()) {
            case 0:
                detailViewHolder.tv_group_detail_endTime.setVisibility(View.VISIBLE);
                detailViewHolder.tv_line1.setVisibility(View.VISIBLE);
                // Timestamps are in seconds and are scaled to milliseconds before the current time
                // is subtracted. For example, a start of 5,100 s at a now of 5,000,000 ms leaves
                // 100,000 ms, so ticks show timeConversion of about 100 seconds, then less each
                // second. If the time has passed, the value is zero or negative, CountDownTimer
                // finishes at once without ticking, and the label keeps its earlier text.
                long finishSeconds = System.currentTimeMillis();
                Long realCountSeconds = packagesData.getBeginTimeStamp() * 1000L - finishSeconds;
                CountDownTimer countDownTimer = new CountDownTimer(realCountSeconds, 1000L) {
                    @Override
                    public void onTick(long l) {
                        detailViewHolder.tv_group_detail_endTime.setText(DateUtils.timeConversion(l / 1000L) + "后开团");
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                countDownTimer.start();
                // Kept on the holder so the next bind of this holder can cancel it.
                detailViewHolder.countDownTimer = countDownTimer;
                break;
            // Same computation as status 0, measured against the end timestamp and shown with the
            // "ends after" suffix.
            case 1:
                detailViewHolder.tv_group_detail_endTime.setVisibility(View.VISIBLE);
                detailViewHolder.tv_line1.setVisibility(View.VISIBLE);
                finishSeconds = System.currentTimeMillis();
                realCountSeconds = packagesData.getEndTimeStamp() * 1000L - finishSeconds;
                CountDownTimer countDownTimer1 = new CountDownTimer(realCountSeconds, 1000L) {
                    @Override
                    public void onTick(long l) {
                        detailViewHolder.tv_group_detail_endTime.setText(DateUtils.timeConversion(l / 1000L) + "后结束");
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                countDownTimer1.start();
                detailViewHolder.countDownTimer = countDownTimer1;
                break;
            // Ended packages hide both the countdown and its separator. No new timer starts, so
            // the one cancelled above stays stopped.
            case 3:
                detailViewHolder.tv_group_detail_endTime.setVisibility(View.GONE);
                detailViewHolder.tv_line1.setVisibility(View.GONE);
                break;
        }

        // Each count is shown only when it is positive.
        if (packagesData.getOfferedNum() > 0) {
            detailViewHolder.tv_group_detail_num1.setVisibility(View.VISIBLE);
            detailViewHolder.tv_group_detail_num1.setText(packagesData.getOfferedNum() + "人查看");
        } else {
            detailViewHolder.tv_group_detail_num1.setVisibility(View.GONE);
        }
        if (packagesData.getGroupBuyingNum() > 0) {
            detailViewHolder.tv_group_detail_num2.setVisibility(View.VISIBLE);
            detailViewHolder.tv_group_detail_num2.setText(packagesData.getGroupBuyingNum() + "次跟团");
        } else {
            detailViewHolder.tv_group_detail_num2.setVisibility(View.GONE);
        }
        // line2 separates the two counts, so it appears only when both counts are visible.
        if (packagesData.getOfferedNum() > 0 && packagesData.getGroupBuyingNum() > 0) {
            detailViewHolder.tv_line2.setVisibility(View.VISIBLE);
        } else {
            detailViewHolder.tv_line2.setVisibility(View.GONE);
        }
    }


    /**
     * 绑定：详情图片部分
     *
     * @param holder ViewHolder
     */
    private void onBindWebViewHolder(WebViewHolder holder) {
        // A fresh layout manager and picture adapter are created on every bind from the adapter's
        // own picture list. An empty list hides the inner list.
        if (otherPicList.size() > 0) {
            holder.recyclerWeb.setVisibility(View.VISIBLE);
            holder.recyclerWeb.setLayoutManager(new LinearLayoutManager(context));
            GroupForPicAdapter adapter = new GroupForPicAdapter(context, otherPicList);
            adapter.addAll(otherPicList);
            holder.recyclerWeb.setAdapter(adapter);
        } else {
            holder.recyclerWeb.setVisibility(View.GONE);
        }
    }


    /**
     * 绑定：商品部分
     *
     * @param holder ViewHolder
     */
    private void onBindProductViewHolder(ProductViewHolder holder) {
        // Vertical product list built from the same productItemList and package as the detail
        // row's selection strip. It is hidden when the list is empty.
        if (productItemList.size() > 0) {
            holder.recyclerProduct.setVisibility(View.VISIBLE);
            holder.recyclerProduct.setLayoutManager(new LinearLayoutManager(context));
            GroupDetailProductAdapter adapter = new GroupDetailProductAdapter(context, productItemList, packagesData);
            adapter.addAll(productItemList);
            holder.recyclerProduct.setAdapter(adapter);
        } else {
            holder.recyclerProduct.setVisibility(View.GONE);
        }
    }

    /**
     * Every type this adapter produces passes, so both the grid and the staggered-grid handling
     * make each row fill the width.
     */
    private boolean isFullSpanType(int type) {
        return type == TYPE_BANNER || type == TYPE_DETAIL || type == TYPE_WEB || type == TYPE_PRODUCT;
    }


    /**
     * Four is the count of fixed positions in getItemViewType.
     */
    @Override
    public int getItemCount() {
        // Must stay in step with the position mapping in getItemViewType. No rows until
        // setGroupDetailData, since every row reads the package.
        return packagesData == null ? 0 : 4;
    }

    /**
     * Positions 0, 1 and 2 are fixed, and 3 or any other value maps to the product row.
     */
    @Override
    public int getItemViewType(int position) {
        int itemType;
        if (position == 0) {
            itemType = TYPE_BANNER;
        } else if (position == 1) {
            itemType = TYPE_DETAIL;
        } else if (position == 2) {
            itemType = TYPE_WEB;
        } else {
            itemType = TYPE_PRODUCT;
        }
        return itemType;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ResizableImageView iv_group_banner_pic;

        public BannerViewHolder(View itemView) {
            super(itemView);
            iv_group_banner_pic = (ResizableImageView) itemView.findViewById(R.id.iv_group_banner_pic);
        }
    }

    /**
     * Looks up the same id as WebViewHolder because both holders are built from layout_group_web.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerProduct;

        public ProductViewHolder(View itemView) {
            super(itemView);
            recyclerProduct = (RecyclerView) itemView.findViewById(R.id.recycler_group_web);
        }
    }

    static class WebViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerWeb;

        public WebViewHolder(View itemView) {
            super(itemView);
            recyclerWeb = (RecyclerView) itemView.findViewById(R.id.recycler_group_web);
        }
    }

    /**
     * Holds every view of the information row plus the countdown last started for it, so the
     * timer's lifetime follows the recycled holder.
     */
    static class DetailViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_attention;
        private TextView tv_attention_focus;
        private ImageView iv_attention_cancel;
        TextView tv_group_detail_state;
        TextView tv_group_detail_name;
        TextView tv_group_detail_beginTime;
        TextView tv_group_detail_endTime;
        TextView tv_line1;
        TextView tv_line2;
        TextView tv_group_detail_num1;
        TextView tv_group_detail_num2;
        LinearLayout ll_group_detail_product;
        RecyclerView recycle_middle_product;
        CountDownTimer countDownTimer;


        public DetailViewHolder(View itemView) {
            super(itemView);
            ll_attention = (LinearLayout) itemView.findViewById(R.id.ll_attention);
            tv_attention_focus = (TextView) itemView.findViewById(R.id.tv_attention_focus);
            iv_attention_cancel = (ImageView) itemView.findViewById(R.id.iv_attention_cancel);
            tv_group_detail_state = (TextView) itemView.findViewById(R.id.tv_group_detail_state);
            tv_group_detail_name = (TextView) itemView.findViewById(R.id.tv_group_detail_name);
            tv_group_detail_beginTime = (TextView) itemView.findViewById(R.id.tv_group_detail_beginTime);
            tv_group_detail_endTime = (TextView) itemView.findViewById(R.id.tv_group_detail_endTime);
            tv_group_detail_num1 = (TextView) itemView.findViewById(R.id.tv_group_detail_num1);
            tv_group_detail_num2 = (TextView) itemView.findViewById(R.id.tv_group_detail_num2);
            ll_group_detail_product = (LinearLayout) itemView.findViewById(R.id.ll_group_detail_product);
            recycle_middle_product = (RecyclerView) itemView.findViewById(R.id.recycle_middle_product);
            // The orientation is set once here. The bind method only swaps this strip's adapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向
            recycle_middle_product.setLayoutManager(linearLayoutManager);
            tv_line1 = (TextView) itemView.findViewById(R.id.tv_line1);
            tv_line2 = (TextView) itemView.findViewById(R.id.tv_line2);
        }
    }

}
