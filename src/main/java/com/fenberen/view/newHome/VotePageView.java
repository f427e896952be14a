package com.fenberen.view.newHome;

import com.fenberen.entity.advertise.ActivityDetailData;
import com.fenberen.entity.advertise.ActivityProductsInfo;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

//以图投票
public interface VotePageView extends BaseLoadView {
    //获取投票活动
    void getDetailActivity20221107JSON(ActivityDetailData data);

    //活动商品投票
    void addActivityProductVoteNumSucceed(String msg);

    //获取投票提交的商品
 void getListActivityProducts20221107JSON(List<ActivityProductsInfo> data);
}
