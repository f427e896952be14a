/*
 * Extends PullAndMoreView with one callback delivering RecommendListInfo lists with an int type,
 * whereas MyRecommendView receives one RecommendInfo.
 */
package com.fenberen.view;

import com.fenberen.entity.wallet.RecommendListInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface MoreRecommendView extends PullAndMoreView {
    void getMyRecommendSucceed(int type, List<RecommendListInfo> recommendListInfos);
}
