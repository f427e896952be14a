/*
 * Callbacks for a paged collection list, similar-item lists for products, spaces, buildings and
 * packages, a deletion result, and a list of counts.
 */
package com.fenberen.view;

import com.fenberen.entity.building.BuildingDesign;
import com.fenberen.entity.collection.CollectionBean;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.space.SpaceGroupItem;
import com.fenberen.entity.space.SpaceModelItem;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface CollectionView extends PullAndMoreView {

    void getSimlarSuccess(List<ProductBean> simList);

    void getDataSuccess(int type, List<CollectionBean> productList);

    /**
     * position is a boxed Integer and may be null.
     */
    void deleteSuccess(Integer position);

    /**
     * Counts arrive as a plain List of boxed Integer, separate from the collection list.
     */
    void getCollectNumList(List<Integer> numList);
    void getSimlarSpaceSuccess(List<SpaceModelItem> spaceModelItems);
    void getSimlarBuildSuccess(List<BuildingDesign> buildingDesigns);
    void getSimlarPackageSuccess(List<SpaceGroupItem> groupItems);
}
