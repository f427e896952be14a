package com.fenberen.view;

import com.fenberen.entity.center.PicsData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * type is the load type the list was requested with, passed apart from the picture list.
 */
public interface CasePicsView extends PullAndMoreView {
    void getDataSucceed(int type,List<PicsData> picsData);
}
