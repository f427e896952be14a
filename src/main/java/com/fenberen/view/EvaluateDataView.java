package com.fenberen.view;

import com.fenberen.entity.order.ReturnSingle;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface EvaluateDataView extends PullAndMoreView {
    /**
     * type is the load type, not the list size; the count list comes on its own callback.
     */
    void getDataSuccess(int type,List<ReturnSingle> returnSingleList);
    void getEvaluateNumList(List<Integer> numList);
}
