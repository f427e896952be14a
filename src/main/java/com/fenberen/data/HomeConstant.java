package com.fenberen.data;

import com.fenberen.R;

/**
 * Fixed titles and icons of the home, collection and return screens. Tab titles are paired with
 * the screens' fragments by index.
 */
public class HomeConstant {

    // 首页快捷入口，标题与图标按下标对应
    public static final String[] QUICK_MODULE_TITLES = {"团购", "店铺", "优惠券", "收藏"};
    public static final int[] QUICK_MODULE_ICONS = {R.mipmap.mine_new_group, R.mipmap.mine_new_shop,
            R.mipmap.mine_new_coupons, R.mipmap.mine_new_collect};

    // 我的收藏：商品、店铺
    public static final String[] COLLECT_TYPE_TITLES = {"商品", "店铺"};

    // 退货中心：退货记录、申请退货
    public static final String[] RETURN_TYPE_TITLES = {"退货记录", "申请退货"};
}
