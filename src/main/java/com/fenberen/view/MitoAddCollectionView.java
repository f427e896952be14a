package com.fenberen.view;

import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface MitoAddCollectionView extends BaseLoadView {
    /**
     * type and id come alongside the labels in a single call.
     */
    void getWapListLabelsSucceed(int type, long id, List<CollectionLabelsInfo> labelsInfoList);
    void addWapLabelsSucceed(CollectionLabelsInfo info);
    void addCollectionSucceed(String s);
}
