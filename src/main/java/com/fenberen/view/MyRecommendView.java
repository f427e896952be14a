/*
 * Extends BaseLoadView with one callback delivering a single RecommendInfo.
 */
package com.fenberen.view;

import com.fenberen.entity.wallet.RecommendInfo;
import com.fenberen.view.base.BaseLoadView;

public interface MyRecommendView extends BaseLoadView {
    void getMyRecommendSucceed(RecommendInfo info);
}
