/*
 * Declares forum callbacks for an implementer that also takes on PullAndMoreView: list and top
 * data with an int type, advertising items, category data and sorted data.
 */
package com.fenberen.view;

import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.homeforum.ForumCategory;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface ForumView extends PullAndMoreView {

    void getDataSuccess(int type, List<Object> listDatas, List<Object> topDatas);

    void getAdvertisingDataSuccess(List<AdvertisingItem> dataBeans);

    /**
     * Delivers untyped ad Objects, the full ForumCategory list, the selected category and its
     * sub-list in one call.
     */
    void getCategorySuccess(List<Object> adData, List<ForumCategory> categories,
                            ForumCategory currentCategory, List<ForumCategory> subList);

    void sortDataSuccess(int type, List<Object> listDatas);
}
