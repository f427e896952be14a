/*
 * Builds a home page as a RecyclerView with a fixed set of ten rows, one per module: two ad
 * banners, two group-package grids, a three-image entry block, two paged product grids with dot
 * indicators, a specials grid, a single picture and a title row. Callers push data through the
 * setters. Each setter stores the list reference, and all except setPicData call
 * notifyDataSetChanged so every row is bound again. getItemViewType maps position n to view type
 * n, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the holder to a
 * per-module bind method that reads the stored field at bind time. Click handlers cast the context
 * to Activity, so the adapter must be built with an Activity context.
 */
package com.fenberen.ui.adapter.newHome2;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.entity.newHome.MarketData;
import com.fenberen.entity.newHome2.NewHome2Data;
import com.fenberen.entity.newHome2.ksInfo;
import com.fenberen.entity.newHome2.vrsInfo;
import com.fenberen.ui.activity.cash.MyCashListActivity;
import com.fenberen.ui.activity.home2.ExchangeZoneActivity;
import com.fenberen.ui.adapter.home.FragmentAdapter;
import com.fenberen.ui.fragment.home2.HomeProductFragment;
import com.fenberen.ui.fragment.home3.NewHome3Fragment;
import com.fenberen.ui.widget.HorizontalPageLayoutManager;
import com.fenberen.ui.widget.PagingScrollHelper;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.ui.widget.SelectBusinessWindow;
import com.fenberen.ui.widget.banner.NewHome2AdvertiseBanner;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.widget.NoTouchRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NewHome2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private NewHome2Data newHomeData;
    private List<ksInfo> titleList; //直接导航
    private List<vrsInfo> topList; //活动入口
    /**
     * The picture row's address, stored by setPicData together with wwwTypes; onBindPicViewHolder
     * hides the row when this is null or empty and otherwise loads it.
     */
    private String url;
    private String wwwTypes;
    private List<GroupPackagesData> groupPackagesList; //一起拼
    private List<GroupPackagesData> wholesalesList; //整批拿
    private List<AdvertisingItem> advertisingList1; //广告资源
    private List<MarketData> oneCityList; //本市好货
    private List<AdvertisingItem> specialList; //超值特卖
    private List<AdvertisingItem> advertisingList2; //广告资源2
    private List<MarketData> oneCountryList; //全国特产

    /**
     * View types double as fixed row positions. getItemViewType returns n for position n, and
     * onBindViewHolder switches on the position using these same values, so renumbering a constant
     * or reordering rows means changing both places together.
     */
    public final static int TYPE_ADVERTISE1 = 0; //广告滚动条
    public final static int TYPE_GROUP = 1; //一起拼
    public final static int TYPE_WHOLE = 2; //整批拿
    public final static int TYPE_TOP = 3; //特价专区
    public final static int TYPE_CITY = 4; //本市好货
    public final static int TYPE_SPECIAL = 5; //超值特卖
    public final static int TYPE_PIC = 6; //图片模块
    public final static int TYPE_COUNTRY = 7; //全国特产
    public final static int TYPE_ADVERTISE2 = 8; //广告滚动条
    public final static int TYPE_TITLE = 9; //菜单标题

    /**
     * Supplies the child FragmentManager used by onBindProductViewHolder; it stays null until
     * setHomeFragment is called.
     */
    NewHome3Fragment newHome3Fragment;

    /**
     * Every list starts empty rather than null, because the top, city, country and product bind
     * methods call size() with no null check; the setters for those lists must not be given null
     * either.
     */
    public NewHome2Adapter(Context context, NewHome2Data newHomeData) {
        this.context = context;
        this.newHomeData = newHomeData;

        advertisingList1 = new ArrayList<>();
        oneCityList = new ArrayList<>();
        advertisingList2 = new ArrayList<>();
        oneCountryList = new ArrayList<>();
        specialList = new ArrayList<>();
        titleList = new ArrayList<>();
        topList = new ArrayList<>();
        groupPackagesList = new ArrayList<>();
        wholesalesList = new ArrayList<>();
    }

    /**
     * Keeps the caller's list reference without copying it, so later edits to that list appear on
     * the next bind; notifyDataSetChanged rebinds all ten rows, not just the entry block. When
     * non-empty, the list must hold at least three entries, because onBindTopViewHolder reads
     * indexes 0, 1 and 2.
     */
    public void setTopList(List<vrsInfo> topList) {
        this.topList = topList;
        notifyDataSetChanged();
    }

    public void setGroupList(List<GroupPackagesData> groupPackagesList) {
        this.groupPackagesList = groupPackagesList;
        notifyDataSetChanged();
    }

    public void setWholesalesList(List<GroupPackagesData> wholesalesList) {
        this.wholesalesList = wholesalesList;
        notifyDataSetChanged();
    }

    public void setAdvertisingList1(List<AdvertisingItem> advertisingList1) {
        this.advertisingList1 = advertisingList1;
        notifyDataSetChanged();
    }

    public void setOneCityList(List<MarketData> oneCityList) {
        this.oneCityList = oneCityList;
        notifyDataSetChanged();
    }

    public void setAdvertisingList2(List<AdvertisingItem> advertisingList2) {
        this.advertisingList2 = advertisingList2;
        notifyDataSetChanged();
    }

    public void setOneCountryList(List<MarketData> oneCountryList) {
        this.oneCountryList = oneCountryList;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters this one does not notify, so a new url appears only the next time
     * the picture row is bound, for example after another setter runs or the row is rebound on
     * scrolling.
     */
    public void setPicData(String url,String wwwTypes){
        this.url = url;
        this.wwwTypes = wwwTypes;
    }

    public void setTitleList(List<ksInfo> titleList) {
        this.titleList = titleList;
        notifyDataSetChanged();
    }

    public void setSpecialProductsList(List<AdvertisingItem> specialProductsList) {
        this.specialList = specialProductsList;
        notifyDataSetChanged();
    }

    /**
     * onBindProductViewHolder calls getChildFragmentManager on this fragment, so it must be set
     * before product tabs are bound.
     */
    public void setHomeFragment(NewHome3Fragment mHomeFragment) {
         this.newHome3Fragment = mHomeFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both banner types share one layout but get different holder classes, so each binds its
        // own list. The default branch throws, which cannot be reached while getItemViewType
        // returns only 0 to 9.
        switch (viewType) {
            case TYPE_ADVERTISE1:
                View photoView = inflate(parent, R.layout.home2_banner_module);
                return new AdvertisePic1ViewHolder(photoView);
            case TYPE_GROUP:
                View dotsView = inflate(parent, R.layout.home2_group);
                return new GroupViewHolder(dotsView);
            case TYPE_WHOLE:
                View dotsView1 = inflate(parent, R.layout.home2_whole);
                return new WholeViewHolder(dotsView1);
            case TYPE_TOP:
                // The layout names are crossed relative to the type names: TYPE_TOP inflates
                // home2_special, while TYPE_SPECIAL below inflates home2_top.
                View dotsView2 = inflate(parent, R.layout.home2_special);
                return new TopViewHolder(dotsView2);
            case TYPE_CITY:
                View dotsView3 = inflate(parent, R.layout.home2_city);
                return new OneCityViewHolder(dotsView3);
            case TYPE_SPECIAL:
                View dotsView4 = inflate(parent, R.layout.home2_top);
                return new SpecialGoodsViewHolder(dotsView4);
            case TYPE_PIC:
                View dotsView5 = inflate(parent, R.layout.home2_pic);
                return new PicViewHolder(dotsView5);
            case TYPE_COUNTRY:
                View dotsView6 = inflate(parent, R.layout.home2_country);
                return new CountryViewHolder(dotsView6);
            case TYPE_ADVERTISE2:
                View photoView1 = inflate(parent, R.layout.home2_banner_module);
                return new AdvertisePic2ViewHolder(photoView1);
            case TYPE_TITLE:
                View titleView = inflate(parent, R.layout.home2_title);
                return new TitleViewHolder(titleView);
            default:
                throw new IllegalArgumentException("Wrong type!");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int location) {
        // This switch uses the adapter position, not the holder's view type. The casts still match
        // because position n has view type n. With getItemCount fixed at 10, every position
        // reaches a case.
        switch (location) {
            case TYPE_ADVERTISE1:
                onBindAdvertisePic1ViewHolder((AdvertisePic1ViewHolder)viewHolder);
                break;
            case TYPE_GROUP:
                onBindGroupViewHolder((GroupViewHolder)viewHolder);
                break;
            case TYPE_WHOLE:
                onBindWholeViewHolder((WholeViewHolder) viewHolder);
                break;
            case TYPE_TOP:
                onBindTopViewHolder((TopViewHolder) viewHolder);
                break;
            case TYPE_CITY:
                onBindOneCityViewHolder((OneCityViewHolder) viewHolder);
                break;
            case TYPE_SPECIAL:
                onBindSpecialGoodsViewHolder((SpecialGoodsViewHolder) viewHolder);
                break;
            case TYPE_PIC:
                onBindPicViewHolder((PicViewHolder) viewHolder);
                break;
            case TYPE_COUNTRY:
                onBindCountryViewHolder((CountryViewHolder) viewHolder);
                break;
            case TYPE_ADVERTISE2:
                onBindAdvertisePic2ViewHolder((AdvertisePic2ViewHolder)viewHolder);
                break;
            case TYPE_TITLE:
                onBindTitleViewHolder((TitleViewHolder)viewHolder);
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // A span lookup is installed only when the host uses a GridLayoutManager. Each row then
        // takes one span, so with a span count above one, rows would share a line.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int location) {
                    return getSpanCount(getItemViewType(location));
                }
            });
        }
    }

    private View inflate(ViewGroup parent, int layout) {
        // attachToRoot is false: the parent supplies the layout params, and the RecyclerView adds
        // the view itself when it places the row.
        return LayoutInflater.from(context).inflate(layout, parent, false);
    }

    //所有条目均占一列
    private int getSpanCount(int viewType) {
        // viewType is not used; every type falls through to a span size of 1.
        switch (viewType) {
            default:
                return 1;
        }
    }

    class AdvertisePic1ViewHolder extends RecyclerView.ViewHolder {
        NewHome2AdvertiseBanner newHome2AdvertiseBanner; //广告滚动条

        public AdvertisePic1ViewHolder(@NonNull View itemView) {
            super(itemView);
            newHome2AdvertiseBanner = itemView.findViewById(R.id.home2_advertise_banner);
        }
    }

    private void onBindAdvertisePic1ViewHolder(AdvertisePic1ViewHolder holder) {
        // A null or empty list hides only the banner view; the row itself stays in the list. With
        // exactly one item, auto-scroll is turned off before startScroll; with two or more, the
        // banner keeps its own scroll setting. setSource and startScroll run again on every
        // rebind.
        if(advertisingList1 == null || advertisingList1.size() <= 0) {
            holder.newHome2AdvertiseBanner.setVisibility(View.GONE);
        }else {
            holder.newHome2AdvertiseBanner.setVisibility(View.VISIBLE);
            if(advertisingList1.size() == 1) {
                holder.newHome2AdvertiseBanner.setSource(advertisingList1).setAutoScrollEnable(false).startScroll();
            }else {
                holder.newHome2AdvertiseBanner.setSource(advertisingList1).startScroll();
            }
        }
    }

    class AdvertisePic2ViewHolder extends RecyclerView.ViewHolder {
        NewHome2AdvertiseBanner bannerAdvertise; //广告滚动条

        public AdvertisePic2ViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerAdvertise = itemView.findViewById(R.id.home2_advertise_banner);
        }
    }

    private void onBindAdvertisePic2ViewHolder(AdvertisePic2ViewHolder holder) {
        // Follows the same rules as the first banner but reads advertisingList2. The holder is a
        // separate class even though the layout and view id are the same.
        if(advertisingList2 == null || advertisingList2.size() <= 0) {
            holder.bannerAdvertise.setVisibility(View.GONE);
        }else {
            holder.bannerAdvertise.setVisibility(View.VISIBLE);
            if(advertisingList2.size() == 1) {
                holder.bannerAdvertise.setSource(advertisingList2).setAutoScrollEnable(false).startScroll(); //设置不可滑动
            }else {
                holder.bannerAdvertise.setSource(advertisingList2).startScroll();
            }
        }
    }

    class WholeViewHolder extends RecyclerView.ViewHolder {
        NoTouchRecyclerView recycle_new_home2_whole; //图片滚动条
        FrameLayout fl_new_home2_whole; //整批拿整体
        ImageView iv_new_home2_whole; //整批拿图片

        //整批拿
        public WholeViewHolder(@NonNull View itemView) {
            super(itemView);
            recycle_new_home2_whole = itemView.findViewById(R.id.recycle_new_home2_whole);
            fl_new_home2_whole = itemView.findViewById(R.id.fl_new_home2_whole);
            iv_new_home2_whole = itemView.findViewById(R.id.iv_new_home2_whole);

            // The two-column grid manager is set once here, because the holder and its inner
            // RecyclerView are reused across rebinds.
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            recycle_new_home2_whole.setLayoutManager(manager);
        }
    }

    private void onBindWholeViewHolder(WholeViewHolder holder) {
        // Each bind builds a new NewHomeGroupAdapter, passing false, where the group row passes
        // true. A null or empty list hides the whole frame, including the header image.
        if(wholesalesList == null || wholesalesList.size() <= 0) {
            holder.fl_new_home2_whole.setVisibility(View.GONE);
        }else {
            holder.fl_new_home2_whole.setVisibility(View.VISIBLE);
            NewHomeGroupAdapter mAdapter = new NewHomeGroupAdapter(context, false);
            mAdapter.addAll(wholesalesList);
            holder.recycle_new_home2_whole.setAdapter(mAdapter);
            ImageLoader.loadOriginImage("https://images.mall.example/homeimage//html/searchs/tuan02.png", holder.iv_new_home2_whole, context);

            holder.fl_new_home2_whole.setOnClickListener(new View.OnClickListener() { //跳转至整批拿列表页
                @Override
                public void onClick(View v) {
                    // The list page opens with the first package's status and logistics way. Only
                    // a logistics way of 2 is forwarded; any other value is sent as null. The list
                    // is read when the click happens, not when it was bound.
                    int status = wholesalesList.get(0).getStatus();
                    Integer logisticsWay = wholesalesList.get(0).getLogisticsWay();
                    if(logisticsWay == 2) {
                        IntentUtils.goToGroupPackageListActivity((Activity) context, logisticsWay, status, 0L);
                    }else {
                        IntentUtils.goToGroupPackageListActivity((Activity) context, null, status, 0L);
                    }
                }
            });
        }
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        NoTouchRecyclerView recycle_new_home2_group; //图片滚动条
        FrameLayout fl_new_home2_group; //一起拼整体
        ImageView iv_new_home2_group; //一起拼图片

        //一起拼
        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            recycle_new_home2_group = itemView.findViewById(R.id.recycle_new_home2_group);
            fl_new_home2_group = itemView.findViewById(R.id.fl_new_home2_group);
            iv_new_home2_group = itemView.findViewById(R.id.iv_new_home2_group);

            GridLayoutManager manager = new GridLayoutManager(context, 2);
            recycle_new_home2_group.setLayoutManager(manager);
        }
    }

    /**
     * Works like onBindWholeViewHolder but reads groupPackagesList, passes true to
     * NewHomeGroupAdapter and uses the group layout's views.
     */
    private void onBindGroupViewHolder(GroupViewHolder holder) {
        if(groupPackagesList == null || groupPackagesList.size() <= 0) {
            holder.fl_new_home2_group.setVisibility(View.GONE);
        }else {
            holder.fl_new_home2_group.setVisibility(View.VISIBLE);
            NewHomeGroupAdapter mAdapter = new NewHomeGroupAdapter(context, true);
            mAdapter.addAll(groupPackagesList);
            holder.recycle_new_home2_group.setAdapter(mAdapter);
            ImageLoader.loadOriginImage("https://images.mall.example/homeimage//html/searchs/tuan01.png", holder.iv_new_home2_group, context);

            holder.fl_new_home2_group.setOnClickListener(new View.OnClickListener() { //跳转至一起拼列表页
                @Override
                public void onClick(View v) {
                    int status = groupPackagesList.get(0).getStatus();
                    // Here the logistics way is held in an int. The forwarding rule is the same as
                    // the whole-sale row: only 2 is passed on, and anything else becomes null.
                    int logisticsWay = groupPackagesList.get(0).getLogisticsWay();
                    if(logisticsWay == 2) {
                        IntentUtils.goToGroupPackageListActivity((Activity) context, logisticsWay, status, 0L);
                    }else {
                        IntentUtils.goToGroupPackageListActivity((Activity) context, null, status, 0L);
                    }
                }
            });
        }
    }

    class TitleViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycle_home_title; //菜单栏名称

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private void onBindTitleViewHolder(TitleViewHolder holder) {
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_special;
        RoundAngleImageView iv_home2_pic1; //集分追新品
        RoundAngleImageView iv_home2_pic2; //集分汇兑区
        RoundAngleImageView iv_home2_pic3; //积分趣购区
        TextView tv_home2_num; //交易量

        //特价专区
        public TopViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_special = itemView.findViewById(R.id.ll_special);
            iv_home2_pic1 = itemView.findViewById(R.id.iv_home2_pic1);
            iv_home2_pic2 = itemView.findViewById(R.id.iv_home2_pic2);
            iv_home2_pic3 = itemView.findViewById(R.id.iv_home2_pic3);
            tv_home2_num = itemView.findViewById(R.id.tv_home2_num);
        }
    }

    private void onBindTopViewHolder(TopViewHolder holder) {
        // An empty list hides ll_special. Otherwise entries 0 to 2 fill the three images in order,
        // and entry 2 also supplies the transaction-volume text shown in tv_home2_num.
        if(topList.size() > 0) {
            holder.ll_special.setVisibility(View.VISIBLE);

            ImageLoader.loadOriginImage(topList.get(0).getPic(), holder.iv_home2_pic1, context);
            ImageLoader.loadOriginImage(topList.get(1).getPic(), holder.iv_home2_pic2,context);
            ImageLoader.loadOriginImage(topList.get(2).getPic(),holder.iv_home2_pic3,context);

            holder.tv_home2_num.setText(topList.get(2).getActivityAmountString());

            holder.iv_home2_pic1.setOnClickListener(new View.OnClickListener() { //集分专区
                @Override
                public void onClick(View v) {
                    // Logged-in users whose following circle id is above 0 go to the city shop
                    // list. Logged-in users without one get a SelectBusinessWindow built with
                    // setCancelable(false) and setCanceledOnTouchOutside(true). Users who are not
                    // logged in go through redirectToThirdLogin.
                    if(HomeApp.hasLogin == true) {
                        if(AppUtil.getAccount().getFollowingCircleId() > 0) {
                            IntentUtils.goToCityShopListActivity(context, true, null);
                        }else {
                            SelectBusinessWindow businessWindow = new SelectBusinessWindow(context);
                            businessWindow.builder().setCancelable(false).setCanceledOnTouchOutside(true).show();
                        }
                    }else{
                        IntentUtils.redirectToThirdLogin(context, false);
                    }
                }
            });

            holder.iv_home2_pic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { //积分兑区
                    // This is the only one of the three images that opens its screen without
                    // checking HomeApp.hasLogin.
                    ActivityUtil.startActivity((Activity) context, ExchangeZoneActivity.class, null);
                }
            });

            holder.iv_home2_pic3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cash list needs a login; without one, the click goes to
                    // redirectToThirdLogin instead.
                    if(HomeApp.hasLogin == true) {
                        ActivityUtil.startActivity((Activity) context, MyCashListActivity.class, null);
                    }else{
                        IntentUtils.redirectToThirdLogin(context, false);
                    }
                }
            });
        }else {
            holder.ll_special.setVisibility(View.GONE);
        }
    }

    class OneCityViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recycle_city; //本市数据
        private LinearLayout ll_dot; //分页指示点
        /**
         * Kept on the holder so the page listener knows which dot to clear. Each bind resets it to
         * 0, together with the dots.
         */
        int curIndex = 0; //当前点的position

        //本市专区
        public OneCityViewHolder(@NonNull View itemView) {
            super(itemView);
            recycle_city = itemView.findViewById(R.id.recycle_city);
            ll_dot = itemView.findViewById(R.id.ll_dot);
        }
    }

    private void onBindOneCityViewHolder(OneCityViewHolder holder) {
        // An empty list clears the products and dots; the row itself is not hidden.
        if(oneCityList.size() > 0) {
            // A new paging helper and layout manager are created on every bind. The helper is
            // attached to the RecyclerView first, and updateLayoutManger is called only after
            // setLayoutManager installs the new manager; then scrollToPosition(0) starts the row
            // on its first page.
            PagingScrollHelper scrollHelper = new PagingScrollHelper();
            // 3 × 5 gives the 15 items per page that the dot count below divides by, so change
            // both together.
            HorizontalPageLayoutManager manager = new HorizontalPageLayoutManager(3,5);
            scrollHelper.setUpRecycleView(holder.recycle_city);
            holder.recycle_city.setLayoutManager(manager);

            scrollHelper.updateLayoutManger();
            scrollHelper.scrollToPosition(0);
            holder.recycle_city.setHorizontalScrollBarEnabled(true);

            CityTabsAdapter adapter = new CityTabsAdapter(context);
            adapter.addAll(oneCityList);
            holder.recycle_city.setAdapter(adapter);

            //每页15条,计算页数
            int dotCount =  0;
            // Rounds the page count up, for example 15 items give 1 dot, 16 give 2, 30 give 2 and
            // 31 give 3.
            if (oneCityList.size() % 15 == 0){
                dotCount = oneCityList.size() / 15;
            } else {
                dotCount = oneCityList.size() / 15 + 1;
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            // Old dots are removed first so a rebind replaces the previous set instead of adding
            // to it.
            holder.ll_dot.removeAllViews();
            for (int i = 0;i < dotCount;i ++){
                // Inflated with no parent, so the dot layout's root layout params are dropped and
                // the LinearLayout's defaults apply.
                View view = inflater.inflate(R.layout.dot,null);

                holder.ll_dot.addView(view);
            }
            // dotCount is at least 1 here because the list is non-empty, so child 0 exists.
            holder.ll_dot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
            holder.curIndex = 0;

            scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener(){
                @Override
                public void onPageChange(int curPos) {
                    // curPos is used directly as a child index, so a page number must stay below
                    // dotCount. The old dot is cleared before the new one is marked, so exactly
                    // one dot shows as selected.
                    holder.ll_dot.getChildAt(holder.curIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                    holder.ll_dot.getChildAt(curPos).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
                    holder.curIndex =curPos;
                }
            });
        }else {
            // A null adapter clears the products from an earlier bind. The layout manager and
            // paging helper from that bind are left in place.
            holder.recycle_city.setAdapter(null);
            holder.ll_dot.removeAllViews();
        }
    }

    class SpecialGoodsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_new_home2_special; //超值特卖名称
        RecyclerView recycle_new_home2_special; //超值特卖商品

        public SpecialGoodsViewHolder(@NonNull View itemView) {
            super(itemView);

            // This holder finds the *_top ids, which come from the home2_top layout inflated for
            // TYPE_SPECIAL.
            recycle_new_home2_special = itemView.findViewById(R.id.recycle_new_home2_top);
            ll_new_home2_special = itemView.findViewById(R.id.ll_new_home2_top);

            GridLayoutManager manager = new GridLayoutManager(context, 2);
            recycle_new_home2_special.setLayoutManager(manager);
        }
    }

    private void onBindSpecialGoodsViewHolder(SpecialGoodsViewHolder holder) {
        // Each bind builds a new NewHomeSpecialAdapter for the two-column grid. A null or empty
        // list hides only ll_new_home2_special.
        if(specialList == null || specialList.size() <= 0) {
            holder.ll_new_home2_special.setVisibility(View.GONE);
        }else {
            holder.ll_new_home2_special.setVisibility(View.VISIBLE);
            NewHomeSpecialAdapter mAdapter = new NewHomeSpecialAdapter(context);
            mAdapter.addAll(specialList);
            holder.recycle_new_home2_special.setAdapter(mAdapter);
        }
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_home_pic;
        ImageView iv_home_pic;
        TextView tv_pic_left;
        TextView tv_pic_right;

        public PicViewHolder(@NonNull View itemView) {
            super(itemView);

            ll_home_pic = itemView.findViewById(R.id.ll_home_pic);
            iv_home_pic = itemView.findViewById(R.id.iv_home_pic);
            tv_pic_left = itemView.findViewById(R.id.tv_pic_left);
            tv_pic_right = itemView.findViewById(R.id.tv_pic_right);
        }
    }

    private void onBindPicViewHolder(PicViewHolder holder) {
        // Both the container and the image are toggled together. Before loading, the stored url is
        // passed through ImageUtil.spliceOriginImageUrl.
        if(url == null || url.isEmpty()) {
            holder.ll_home_pic.setVisibility(View.GONE);
            holder.iv_home_pic.setVisibility(View.GONE);
        }else {
            holder.ll_home_pic.setVisibility(View.VISIBLE);
            holder.iv_home_pic.setVisibility(View.VISIBLE);
            ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(url), holder.iv_home_pic, context);

            holder.tv_pic_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            holder.tv_pic_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    class CountryViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView recycle_country;
        private LinearLayout ll_dot; //分页指示点
        /**
         * Works like the city holder's curIndex: it marks the selected dot and is reset to 0 on
         * each bind.
         */
        int curIndex = 0; //当前点的position

        //全国专区
        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            recycle_country = itemView.findViewById(R.id.recycle_country);
            ll_dot = itemView.findViewById(R.id.ll_dot);
        }
    }

    private void onBindCountryViewHolder(CountryViewHolder holder) {
        // Same flow as onBindOneCityViewHolder, but it uses CountryTabsAdapter and pages of 12
        // items. An empty list clears the adapter and dots without hiding the row.
        if(oneCountryList.size() > 0) {
            PagingScrollHelper scrollHelper = new PagingScrollHelper();
            // 3 × 4 gives the 12 items per page used as the divisor in the dot count below.
            HorizontalPageLayoutManager manager = new HorizontalPageLayoutManager(3,4);
            scrollHelper.setUpRecycleView(holder.recycle_country);
            holder.recycle_country.setLayoutManager(manager);

            scrollHelper.updateLayoutManger();
            scrollHelper.scrollToPosition(0);
            holder.recycle_country.setHorizontalScrollBarEnabled(true);

            CountryTabsAdapter adapter = new CountryTabsAdapter(context);
            adapter.addAll(oneCountryList);
            holder.recycle_country.setAdapter(adapter);

            //每页12条,计算页数
            int dotCount =  0;
            // Rounds the page count up, for example 12 items give 1 dot, 13 give 2, 24 give 2 and
            // 25 give 3.
            if (oneCountryList.size() % 12 == 0){
                dotCount = oneCountryList.size() / 12;
            } else {
                dotCount = oneCountryList.size() / 12 + 1;
            }

            LayoutInflater inflater = LayoutInflater.from(context);
            holder.ll_dot.removeAllViews();
            for (int i = 0;i < dotCount;i ++){
                View view = inflater.inflate(R.layout.dot,null);

                holder.ll_dot.addView(view);
            }
            holder.ll_dot.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
            holder.curIndex = 0;

            scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener(){
                @Override
                public void onPageChange(int curPos) {
                    // The same dot update as the city row: curPos must be a valid child index of
                    // ll_dot.
                    holder.ll_dot.getChildAt(holder.curIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                    holder.ll_dot.getChildAt(curPos).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
                    holder.curIndex =curPos;
                }
            });
        }else {
            holder.recycle_country.setAdapter(null);
            holder.ll_dot.removeAllViews();
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten whatever data has arrived. Empty modules stay as rows and
        // hide or clear their contents, so positions never shift.
        return 10;
    }

    @Override
    public int getItemViewType(int location) {
        //广告1
        if(location == 0) {
            return TYPE_ADVERTISE1;
        }
        //一起拼
        if(location == 1) {
            return TYPE_GROUP;
        }
        //整批拿
        if(location == 2) {
            return TYPE_WHOLE;
        }
        //特价专区
        if(location == 3) {
            return TYPE_TOP;
        }
        //本市好货
        if(location == 4) {
            return TYPE_CITY;
        }
        //超值特卖
        if(location == 5) {
            return TYPE_SPECIAL;
        }
        //图片
        if(location == 6) {
            return TYPE_PIC;
        }
        //全国特产
        if(location == 7) {
            return TYPE_COUNTRY;
        }
        //广告2
        if(location == 8) {
            return TYPE_ADVERTISE2;
        }

        return TYPE_TITLE;
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        TabLayout mTabLayout;
        ViewPager viewPager;
        /**
         * The tab titles and fragments live on the holder and are cleared and refilled on each
         * bind, in titleList order.
         */
        ArrayList<String> tabs = new ArrayList<>();           //页卡标题
        ArrayList<Fragment> fragments = new ArrayList<>();      //fragment


        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            mTabLayout = itemView.findViewById(R.id.tab_layout_product);
            viewPager = itemView.findViewById(R.id.viewpager_product);
        }
    }

    private void onBindProductViewHolder(ProductViewHolder holder) {
        // Builds one HomeProductFragment per title entry, keyed by its layout tag id, and uses the
        // entry's tag name as the matching tab text, so titles and pages line up by index.
        if(titleList.size() > 0) {
            //设置页卡标题
            holder.tabs.clear();
            holder.fragments.clear();

            for (int i = 0; i < titleList.size(); i++) {
                holder.tabs.add(titleList.get(i).getTagName());
                long id = titleList.get(i).getLayoutTagId();
                holder.fragments.add(HomeProductFragment.getInstance(id));
            }

            // Existing tabs are removed before the new ones are added, so rebinding does not
            // duplicate them.
            holder.mTabLayout.removeAllTabs();
            for (int i = 0; i < holder.tabs.size(); i++) {
                holder.mTabLayout.addTab(holder.mTabLayout.newTab().setText(holder.tabs.get(i)));
            }

            // Pages are managed through newHome3Fragment's child FragmentManager, so
            // setHomeFragment must have been called before this runs.
            FragmentAdapter mPagerAdapter = new FragmentAdapter(newHome3Fragment.getChildFragmentManager(), holder.fragments, holder.tabs);  //适配器
            holder.viewPager.setId(7);
            // The offscreen limit equals the tab count, so the pager keeps every product fragment
            // once it is created instead of destroying pages that are swiped away.
            holder.viewPager.setOffscreenPageLimit(holder.tabs.size());
            holder.viewPager.setAdapter(mPagerAdapter);
            holder.viewPager.setCurrentItem(0);

            // setupWithViewPager rebuilds the tab strip from the pager adapter and links the tab
            // and page selection in both directions.
            holder.mTabLayout.setupWithViewPager(holder.viewPager);
            holder.mTabLayout.setTabsFromPagerAdapter(mPagerAdapter);
            holder.mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }


}
