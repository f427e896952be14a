package com.fenberen.view;

import com.fenberen.entity.order.ReturnSingle;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface EvaluateDataView extends PullAndMoreView {
    /**
     * totalNum is separate from the list size; the count list comes on its own callback.
     */
    void getDataSuccess(int totalNum,List<ReturnSingle> returnSingleList);
    void getEvaluateNumList(List<Integer> numList);
}
