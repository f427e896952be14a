package com.fenberen.view;

import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface MitoAddCollectionView extends BaseLoadView {
    /**
     * totalPages and id come alongside the labels in a single call.
     */
    void getWapListLabelsSucceed(int totalPages, long id, List<CollectionLabelsInfo> labelsInfoList);
    void addWapLabelsSucceed(CollectionLabelsInfo info);
    void addCollectionSucceed(String s);
}
