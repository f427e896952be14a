package com.fenberen.view.newHome;

import com.fenberen.entity.home.ProductInPromotionData;
import com.fenberen.entity.home.PromotionTitlesInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * Titles arrive once with no load type. Only the product list comes with type.
 */
public interface ExchangeZoneView extends PullAndMoreView {
    //获取辣椒币商品类型
    void listProductInPromotionTitlesJSON(PromotionTitlesInfo data);
    //根据品牌类型获取产品列表
    void listProductInPromotionFor20JSON(int type, List<ProductInPromotionData> datas);
}
