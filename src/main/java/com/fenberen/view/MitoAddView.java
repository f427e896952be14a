package com.fenberen.view;

import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.fenberen.view.base.BaseLoadView;

public interface MitoAddView extends BaseLoadView {

    /**
     * msg is the server's message text, not an id like the long one MitoAddCollectionView passes.
     */
    void wapAddNewLabelJSON(CollectionLabelsInfo labels, String msg);

}
