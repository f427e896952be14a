package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface MitoEditView extends BaseLoadView{

    /**
     * The server's message text comes back, not the id of the deleted label.
     */
    void wapDelLabelSucceed(String msg);

    void wapModefyCollectionLabelNameSucceed(String s);
}
