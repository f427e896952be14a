/*
 * Callbacks for a space detail screen: content lists, cart adding, collect results, and group
 * data.
 */
package com.fenberen.view;

import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.entity.space.Packages;
import com.fenberen.entity.space.SpaceModelItem;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface SpaceDetailView extends BaseLoadView {
    /**
     * packageItems and packageProductItems are both List<PackageProductItem>, so swapping them
     * still compiles; keep the order.
     */
    void getDataSuccess(List<String> cardItems, List<PackageProductItem> packageItems, List<PackageProductItem> packageProductItems,SpaceModelItem spaceModelItem);
    void addCartSuccess();
    /**
     * The three collect callbacks all take an HttpResult, so only the method name tells them
     * apart.
     */
    void addCollectSuccess(HttpResult httpResult);
    void cancelCollectSuccess(HttpResult httpResult);
    void judgeCollectSuccess(HttpResult httpResult);
    void getGroupDataSuccess(List<String> cardItems, List<PackageProductItem> packageItems, Packages packages);
}
