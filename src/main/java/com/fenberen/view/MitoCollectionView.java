package com.fenberen.view;

import com.fenberen.entity.mito.CollectionsPageInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface MitoCollectionView extends PullAndMoreView {

    /**
     * Each call carries the load type together with that page's rows.
     */
    void getDataSuccess(int type, List<CollectionsPageInfo> listDatas);
}
