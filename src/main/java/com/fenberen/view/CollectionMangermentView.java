package com.fenberen.view;

import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface CollectionMangermentView extends PullAndMoreView {
    /**
     * type is the load type, not the labels list size.
     */
    void getWapListLabelsSucceed(int type, List<CollectionLabelsInfo> labelsInfoList);
}
