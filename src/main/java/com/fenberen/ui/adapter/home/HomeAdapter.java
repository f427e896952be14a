/*
 * Builds the home screen from a mixed list of objects. getViewType picks a row kind from each
 * item's runtime class, OnCreateViewHolder makes the matching holder, and each holder's setData
 * draws its item. The quick-entry row holds its own nested grid adapter and routes taps through
 * onQuickClick, which needs the adapter's context to be an Activity. Forum rows use the home
 * widgets themselves as item views.
 */
package com.fenberen.ui.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.advertise.AdvertisingData;
import com.fenberen.entity.home.HomeDesignForum;
import com.fenberen.entity.home.HomeProductsForum;
import com.fenberen.entity.home.HomeQuickData;
import com.fenberen.entity.home.HomeSpaceForum;
import com.fenberen.entity.home.QuickEntity;
import com.fenberen.ui.activity.coupon.CouponActivity;
import com.fenberen.ui.widget.banner.HomeAdvertiseBanner;
import com.fenberen.ui.widget.home.HomeDesignLayout;
import com.fenberen.ui.widget.home.HomeProductsLayout;
import com.fenberen.ui.widget.home.HomeSpaceLayout;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 首页: the rows that HomePresenter builds, each shown by the runtime type of its item: the quick
 * entries (HomeQuickData), the banner (AdvertisingData) and the design, space and products forums.
 */
public class HomeAdapter extends RecyclerArrayAdapter<Object> {
    /**
     * Distinct codes for the five row kinds that getViewType returns.
     */
    public static final int TYPE_QUICK = 1;
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_DESIGN = 3;
    public static final int TYPE_SPACE = 4;
    public static final int TYPE_PRODUCTS = 5;

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        // An item that matches none of the first four classes falls through to TYPE_PRODUCTS, so
        // any other object gets a products row.
        Object item = getItem(position);
        if (item instanceof HomeQuickData) {
            return TYPE_QUICK;
        } else if (item instanceof AdvertisingData) {
            return TYPE_BANNER;
        } else if (item instanceof HomeDesignForum) {
            return TYPE_DESIGN;
        } else if (item instanceof HomeSpaceForum) {
            return TYPE_SPACE;
        }
        return TYPE_PRODUCTS;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The forum widgets are created in code rather than inflated; the default branch also
        // covers TYPE_PRODUCTS.
        switch (viewType) {
            case TYPE_QUICK:
                return new QuickViewHolder(parent);
            case TYPE_BANNER:
                return new BannerViewHolder(parent);
            case TYPE_DESIGN:
                return new ForumViewHolder(new HomeDesignLayout(parent.getContext()));
            case TYPE_SPACE:
                return new ForumViewHolder(new HomeSpaceLayout(parent.getContext()));
            default:
                return new ForumViewHolder(new HomeProductsLayout(parent.getContext()));
        }
    }

    /**
     * 快捷入口: 团购, 店铺, 优惠券 and 收藏 by quickIndex 1 to 4; the last two need a login.
     */
    class QuickViewHolder extends BaseViewHolder<HomeQuickData> {
        private HomeQuickAdapter quickAdapter;

        QuickViewHolder(ViewGroup parent) {
            super(parent, R.layout.home_quick_module);
            RecyclerView recyclerQuick = $(R.id.recycler_home_quick);
            // Four columns, so four quick entries fill one grid row.
            recyclerQuick.setLayoutManager(new GridLayoutManager(getContext(), 4));
            quickAdapter = new HomeQuickAdapter(getContext());
            // The position is resolved against quickAdapter's current items at tap time.
            quickAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    onQuickClick(quickAdapter.getItem(position));
                }
            });
            recyclerQuick.setAdapter(quickAdapter);
        }

        @Override
        public void setData(HomeQuickData data) {
            super.setData(data);
            // Clearing first keeps a recycled holder from showing another item's entries; null
            // entities leave the grid empty.
            quickAdapter.clear();
            if (data.getHomeQuickEntities() != null) {
                quickAdapter.addAll(data.getHomeQuickEntities());
            }
        }
    }

    private void onQuickClick(QuickEntity entity) {
        // The adapter must be created with an Activity context; any other context fails this cast
        // on the first quick tap.
        Activity activity = (Activity) getContext();
        // Indexes above 2 need a login. While logged out, the tap opens login and nothing else.
        // Example: quickIndex 3 while logged out goes to login, while quickIndex 1 opens the group
        // package list either way.
        if (entity.getQuickIndex() > 2 && !HomeApp.hasLogin) {
            IntentUtils.redirectToThirdLogin(activity, false);
            return;
        }
        // An index outside 1 to 4 that passes the login check does nothing.
        switch (entity.getQuickIndex()) {
            case 1:
                IntentUtils.goToGroupPackageListActivity(activity, null, 0, 0);
                break;
            case 2:
                IntentUtils.goToCityShopListActivity(activity, false, null);
                break;
            case 3:
                ActivityUtil.startActivity(activity, CouponActivity.class, null);
                break;
            case 4:
                IntentUtils.redirectToCollect(activity, 0);
                break;
        }
    }

    class BannerViewHolder extends BaseViewHolder<AdvertisingData> {
        HomeAdvertiseBanner bannerAdvertise;

        BannerViewHolder(ViewGroup parent) {
            super(parent, R.layout.home_banner_module);
            bannerAdvertise = $(R.id.home_advertise_banner);
        }

        @Override
        public void setData(AdvertisingData data) {
            super.setData(data);
            // An empty banner is left as it is; a single picture does not scroll.
            if (data.getAdvertisingItems() != null && data.getAdvertisingItems().size() > 0) {
                bannerAdvertise.setSource(data.getAdvertisingItems())
                        .setAutoScrollEnable(data.getAdvertisingItems().size() > 1).startScroll();
            }
        }
    }

    /**
     * The forum sections are the home widgets themselves; each binds its own forum type.
     */
    class ForumViewHolder extends BaseViewHolder<Object> {

        ForumViewHolder(HomeSpaceLayout layout) {
            super(layout);
            // A widget made in code has no layout params, so here it gets full width and its own
            // content height.
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void setData(Object data) {
            super.setData(data);
            // Dispatches on the item's class and casts itemView to the matching widget. This
            // relies on OnCreateViewHolder having built that widget for the same view type.
            if (data instanceof HomeDesignForum) {
                ((HomeDesignLayout) itemView).setData(getContext(), (HomeDesignForum) data);
            } else if (data instanceof HomeProductsForum) {
                ((HomeProductsLayout) itemView).setData(getContext(), (HomeProductsForum) data);
            } else if (data instanceof HomeSpaceForum) {
                ((HomeSpaceLayout) itemView).setData(getContext(), (HomeSpaceForum) data);
            }
        }
    }
}
