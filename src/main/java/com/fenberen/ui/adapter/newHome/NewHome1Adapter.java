/*
 * Drives the home screen as a RecyclerView of exactly ten rows, where each position is also the
 * view type, so each row always gets the holder built for it. The host fills the sections through
 * setters that store the list reference and redraw every row. Rows 0 and 1 get their own top-entry
 * and banner holders. Rows 2 to 9 share one section holder, which bindSection fills with a new
 * nested RecyclerArrayAdapter and a grid or horizontal layout. The top entries open screens
 * through IntentUtils or ActivityUtil and send logged-out users to login where needed.
 */
package com.fenberen.ui.adapter.newHome;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.newHome.MarketData;
import com.fenberen.entity.newHome.NewHomeData;
import com.fenberen.entity.newHome.SubstationData;
import com.fenberen.entity.newHome2.vrsInfo;
import com.fenberen.ui.activity.cash.MyCashListActivity;
import com.fenberen.ui.activity.home2.ExchangeZoneActivity;
import com.fenberen.ui.widget.banner.NewHome2AdvertiseBanner;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 list of NewHome1Fragment: a fixed sequence of ten sections, each filled by its setter. An
 * empty section hides its content instead of leaving the list.
 */
public class NewHome1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are both view types and fixed positions; changing one moves that section on
     * screen and must stay in step with the switch and casts in onBindViewHolder.
     */
    public final static int TYPE_TOP = 0; //活动入口
    public final static int TYPE_ADVERTISE = 1; //广告滚动条
    public final static int TYPE_ONE_CITY = 2; //同城分站
    public final static int TYPE_CATEGORY = 3; //分站分类
    public final static int TYPE_NEW_PRODUCT = 4; //新品
    public final static int TYPE_MARKET = 5; //市场
    public final static int TYPE_HOT = 6; //热销
    public final static int TYPE_MUST = 7; //必买
    public final static int TYPE_VIP = 8; //会员专区
    public final static int TYPE_PRODUCT = 9; //商品

    private Context context;
    private NewHomeData newHomeData;
    /**
     * Lists start empty, so a section bound before its setter has run is hidden instead of failing
     * on null.
     */
    private List<vrsInfo> topList = new ArrayList<>();
    private List<AdvertisingItem> advertisingList = new ArrayList<>();
    private List<SubstationData> oneCityList = new ArrayList<>();
    private List<SubstationData> categoryList = new ArrayList<>();
    private List<GoodItem> newProductsList = new ArrayList<>();
    private List<MarketData> marketList = new ArrayList<>();
    private List<GoodItem> hotList = new ArrayList<>();
    /**
     * Title for the 必买 section, set together with its list; null or empty hides the title view.
     */
    private String mustTitle;
    private List<AdvertisingItem> mustList = new ArrayList<>();
    private String vipTitle;
    private List<AdvertisingItem> vipList = new ArrayList<>();
    private List<GoodItem> productList = new ArrayList<>();

    public NewHome1Adapter(Context context, NewHomeData newHomeData) {
        this.context = context;
        this.newHomeData = newHomeData;
    }

    /**
     * Each setter keeps the caller's list itself rather than a copy and redraws all ten rows; null
     * is accepted and hides that section.
     */
    public void setTopList(List<vrsInfo> topList) {
        this.topList = topList;
        notifyDataSetChanged();
    }

    public void setAdvertisingList(List<AdvertisingItem> advertisingList) {
        this.advertisingList = advertisingList;
        notifyDataSetChanged();
    }

    public void setOneCityList(List<SubstationData> oneCityList) {
        this.oneCityList = oneCityList;
        notifyDataSetChanged();
    }

    public void setCategoryList(List<SubstationData> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    public void setNewProductsList(List<GoodItem> newProductsList) {
        this.newProductsList = newProductsList;
        notifyDataSetChanged();
    }

    public void setMarketList(List<MarketData> marketList) {
        this.marketList = marketList;
        notifyDataSetChanged();
    }

    public void setHotList(List<GoodItem> hotList) {
        this.hotList = hotList;
        notifyDataSetChanged();
    }

    /**
     * Title and list are replaced in one call, so one redraw shows both.
     */
    public void setMustList(String mustTitle, List<AdvertisingItem> mustList) {
        this.mustTitle = mustTitle;
        this.mustList = mustList;
        notifyDataSetChanged();
    }

    public void setVipList(String vipTitle, List<AdvertisingItem> vipList) {
        this.vipTitle = vipTitle;
        this.vipList = vipList;
        notifyDataSetChanged();
    }

    public void setProductList(List<GoodItem> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is fixed: empty sections stay in the list as collapsed rows, which keeps every
        // position tied to its section.
        return 10;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only recycles
        // a holder back into the same row; the casts in onBindViewHolder depend on this.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_TOP:
                return new TopViewHolder(inflater.inflate(R.layout.home2_special, parent, false));
            case TYPE_ADVERTISE:
                return new AdvertiseViewHolder(inflater.inflate(R.layout.home2_banner_module, parent, false));
            // Positions 2 to 9 all inflate the generic section layout.
            default:
                return new SectionViewHolder(inflater.inflate(R.layout.item_new_home1_section, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switching on position instead of holder type gives the same result, because the two are
        // equal here.
        switch (position) {
            case TYPE_TOP:
                onBindTopViewHolder((TopViewHolder) holder);
                break;
            case TYPE_ADVERTISE:
                // On an empty list the banner is hidden rather than the row removed, so position 1
                // stays reserved for it.
                NewHome2AdvertiseBanner banner = ((AdvertiseViewHolder) holder).banner;
                if (advertisingList == null || advertisingList.isEmpty()) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    // One advertisement does not scroll.
                    banner.setSource(advertisingList).setAutoScrollEnable(advertisingList.size() > 1).startScroll();
                }
                break;
            case TYPE_ONE_CITY:
                // Example: five columns, so ten substations fill two rows of five.
                bindSection((SectionViewHolder) holder, "同城分站", oneCityList, new NewHomeOneCityAdapter(context), 5);
                break;
            case TYPE_CATEGORY:
                // The empty title hides the header, so the category grid follows the substation
                // grid without a heading of its own.
                bindSection((SectionViewHolder) holder, "", categoryList, new NewHomeCategoryAdapter(context), 5);
                break;
            case TYPE_NEW_PRODUCT:
                // A span count of 0 gives one horizontally scrolling row instead of a grid.
                bindSection((SectionViewHolder) holder, "新品上市", newProductsList, new NewHomeNewProductAdapter(context), 0);
                break;
            case TYPE_MARKET:
                bindSection((SectionViewHolder) holder, "特色市场", marketList, new NewHomeMarketAdapter(context), 5);
                break;
            case TYPE_HOT:
                bindSection((SectionViewHolder) holder, "热销商品", hotList, new NewHomeHotAdapter(context), 0);
                break;
            case TYPE_MUST:
                // 必买 and 会员专区 use the same item adapter with two columns; their titles come from
                // the setters and may be null.
                bindSection((SectionViewHolder) holder, mustTitle, mustList, new NewHomeVipAdapter(context), 2);
                break;
            case TYPE_VIP:
                bindSection((SectionViewHolder) holder, vipTitle, vipList, new NewHomeVipAdapter(context), 2);
                break;
            case TYPE_PRODUCT:
                bindSection((SectionViewHolder) holder, "为你推荐", productList, new NewHomeProductAdapter(context), 2);
                break;
        }
    }

    /**
     * Fills a section with its own list adapter: spanCount columns, or one horizontal row when 0.
     * A null or empty list hides the section.
     */
    private <T> void bindSection(SectionViewHolder holder, String title, List<T> list, RecyclerArrayAdapter<T> adapter, int spanCount) {
        // Null and empty are treated alike, so a section whose setter got null still binds without
        // failing.
        if (list == null || list.isEmpty()) {
            holder.llSection.setVisibility(View.GONE);
            return;
        }
        holder.llSection.setVisibility(View.VISIBLE);
        // setText still runs on a null or empty title; the view is only hidden.
        holder.tvTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        holder.tvTitle.setText(title);
        // A new layout manager is attached on every bind, so a redraw never keeps the column count
        // from an earlier bind.
        holder.recycler.setLayoutManager(spanCount > 0 ? new GridLayoutManager(context, spanCount)
                : new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter passed in is new for this bind, so addAll fills it from empty instead of
        // appending to items from the last bind.
        adapter.addAll(list);
        holder.recycler.setAdapter(adapter);
    }

    /**
     * Binds the three activity entries in fixed order: topList entries 0, 1 and 2 go to the first,
     * second and third image.
     */
    private void onBindTopViewHolder(TopViewHolder holder) {
        // Three entries at least: 集分专区, 积分兑换区 and 积分趣购区 (the third carries the amount).
        if (topList == null || topList.size() < 3) {
            // With fewer than three entries the whole block is hidden, since every image needs its
            // own entry.
            holder.llSpecial.setVisibility(View.GONE);
            return;
        }
        holder.llSpecial.setVisibility(View.VISIBLE);
        ImageLoader.loadOriginImage(topList.get(0).getPic(), holder.ivPic1, context);
        ImageLoader.loadOriginImage(topList.get(1).getPic(), holder.ivPic2, context);
        ImageLoader.loadOriginImage(topList.get(2).getPic(), holder.ivPic3, context);
        // The amount text is taken from the third entry only.
        holder.tvNum.setText(topList.get(2).getActivityAmountString());
        holder.ivPic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login is checked when the tap happens, so a user who logs in after the bind
                // reaches the shop list without a redraw.
                if (HomeApp.hasLogin) {
                    IntentUtils.goToCityShopListActivity(context, true, null);
                } else {
                    IntentUtils.redirectToThirdLogin(context, false);
                }
            }
        });
        holder.ivPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the context given to the constructor to be an Activity; the
                // exchange zone opens with no login check.
                ActivityUtil.startActivity((Activity) context, ExchangeZoneActivity.class, null);
            }
        });
        holder.ivPic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeApp.hasLogin) {
                    // Same Activity cast as above; the cash list opens only for a logged-in user,
                    // and others go to login.
                    ActivityUtil.startActivity((Activity) context, MyCashListActivity.class, null);
                } else {
                    IntentUtils.redirectToThirdLogin(context, false);
                }
            }
        });
    }

    /**
     * Holder for row 0; its views are looked up once.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llSpecial;
        ImageView ivPic1, ivPic2, ivPic3;
        TextView tvNum;

        TopViewHolder(View itemView) {
            super(itemView);
            llSpecial = itemView.findViewById(R.id.ll_special);
            ivPic1 = itemView.findViewById(R.id.iv_home2_pic1);
            ivPic2 = itemView.findViewById(R.id.iv_home2_pic2);
            ivPic3 = itemView.findViewById(R.id.iv_home2_pic3);
            tvNum = itemView.findViewById(R.id.tv_home2_num);
        }
    }

    /**
     * Holder for row 1, carrying only the banner view.
     */
    class AdvertiseViewHolder extends RecyclerView.ViewHolder {
        NewHome2AdvertiseBanner banner;

        AdvertiseViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.home2_advertise_banner);
        }
    }

    class SectionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llSection;
        TextView tvTitle;
        RecyclerView recycler;

        SectionViewHolder(View itemView) {
            super(itemView);
            llSection = itemView.findViewById(R.id.ll_section);
            tvTitle = itemView.findViewById(R.id.tv_section_title);
            recycler = itemView.findViewById(R.id.recycler_section);
            // Turning nested scrolling off lets the outer home list handle vertical scrolling of
            // the page, instead of the inner section list taking part in it.
            recycler.setNestedScrollingEnabled(false);
        }
    }
}
