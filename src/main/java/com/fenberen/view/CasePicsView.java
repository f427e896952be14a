package com.fenberen.view;

import com.fenberen.entity.center.PicsData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * totalNum is passed apart from the picture list and is not derived from it.
 */
public interface CasePicsView extends PullAndMoreView {
    void getDataSucceed(int totalNum,List<PicsData> picsData);
}
