/*
 * Extends BaseLoadView with one callback passing a String when a collection cancel succeeds.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface MitoCancelCollectionView extends BaseLoadView {
    void cancelCollectionSucceed(String s);
}
