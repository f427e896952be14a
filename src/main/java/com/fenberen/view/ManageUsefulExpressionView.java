/*
 * Extends PullAndMoreView with callbacks for a list of UsefulExpressionInfo items and an
 * argument-free delete notice; no int type comes with the list.
 */
package com.fenberen.view;

import com.fenberen.entity.useful.UsefulExpressionInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface ManageUsefulExpressionView extends PullAndMoreView{
    void getUsefulExpressionsSuccess(List<UsefulExpressionInfo> infolist);
    void deleteUsefulExpressionSuccessed();
}
