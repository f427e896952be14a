package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface MitoEditView extends BaseLoadView{

    /**
     * The id comes back as a String, not as a number.
     */
    void wapDelLabelSucceed(String id);

    void wapModefyCollectionLabelNameSucceed(String s);
}
