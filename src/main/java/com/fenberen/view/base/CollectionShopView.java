/*
 * Callbacks for a collection screen. It receives paged item lists with a load type, the position
 * of a deleted item as an Integer, a list of collect counts, and four similar-recommendation lists
 * for products, spaces, packages and buildings.
 */
package com.fenberen.view.base;

import com.fenberen.entity.building.BuildingDesign;
import com.fenberen.entity.collection.CollectionShopItemBean;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.space.SpaceGroupItem;
import com.fenberen.entity.space.SpaceModelItem;

import java.util.List;

/**
 * Inherits the refresh and load-more signals, so list results can come with stopRefresh,
 * loadMoreFail or loadNoMore.
 */
public interface CollectionShopView extends PullAndMoreView {
    //	获取数据
    void getDataSuccess(int type, List<CollectionShopItemBean> beans);

    //	删除成功
    void deleteSuccess(Integer position);

    //收藏数量
    void getCollectNumList(List<Integer> datas);

    //相似推荐数据
    void getSimlarSuccess(List<ProductBean> data);

    //相似推荐数据
    void getSimlarSpaceSuccess(List<SpaceModelItem> data);

    //相似推荐数据
    void getSimlarPackageSuccess(List<SpaceGroupItem> data);

    //相似推荐数据
    void getSimlarBuildSuccess(List<BuildingDesign> data);
}
