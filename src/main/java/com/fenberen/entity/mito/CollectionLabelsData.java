/*
 * Wraps a list of CollectionLabelsInfo; the field has package access, so outside code must use the
 * getter and setter.
 */
package com.fenberen.entity.mito;

import java.io.Serializable;
import java.util.List;

public class CollectionLabelsData implements Serializable {
    List<CollectionLabelsInfo> collectionLabels;

    public List<CollectionLabelsInfo> getCollectionLabels() {
        return collectionLabels;
    }

    public void setCollectionLabels(List<CollectionLabelsInfo> collectionLabels) {
        this.collectionLabels = collectionLabels;
    }
}
