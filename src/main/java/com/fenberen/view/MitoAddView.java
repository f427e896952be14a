package com.fenberen.view;

import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.fenberen.view.base.BaseLoadView;

public interface MitoAddView extends BaseLoadView {

    /**
     * id is a String here, whereas MitoAddCollectionView passes its id as long.
     */
    void wapAddNewLabelJSON(CollectionLabelsInfo labels, String id);

}
