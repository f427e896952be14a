package com.fenberen.view;

import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface CollectionMangermentView extends PullAndMoreView {
    /**
     * totalNum is a separate value from the labels list size.
     */
    void getWapListLabelsSucceed(int totalNum, List<CollectionLabelsInfo> labelsInfoList);
}
