/*
 * Wraps a single CollectionLabelsInfo, the one-item counterpart of CollectionLabelsData's list;
 * public field plus accessors.
 */
package com.fenberen.entity.mito;

import java.io.Serializable;

public class CollectionLabelsData2 implements Serializable {
    public CollectionLabelsInfo collectionLabel;

    public CollectionLabelsInfo getCollectionLabel() {
        return collectionLabel;
    }

    public void setCollectionLabel(CollectionLabelsInfo collectionLabel) {
        this.collectionLabel = collectionLabel;
    }
}
