/*
 * Video purchase page. It receives the created coin order, and the video package data with its
 * included products.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.home.VideoBuyData;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.view.base.BaseLoadView;

public interface VideoBuyView extends BaseLoadView {
    void getInsertYakoolCoinOrder4Successed(YakoolCoinOrderBean data);

    void getListVideoPackagesIncludeProductJSON(VideoBuyData data);
}
