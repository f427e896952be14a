/*
 * Delivers promotion products grouped by String key in a map, on a pull-and-more view.
 */
package com.fenberen.view;

import com.fenberen.entity.product.ProductBean;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;
import java.util.Map;

public interface CampaignPageView extends PullAndMoreView {
    void getSearchPromotionProductsJSON(Map<String, List<ProductBean>> stringListMap);
}
