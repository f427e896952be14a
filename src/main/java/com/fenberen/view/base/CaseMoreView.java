/*
 * Paged view that receives a list of design entries with its load type.
 */
package com.fenberen.view.base;

import com.fenberen.entity.center.DesignsInfo;

import java.util.List;

public interface CaseMoreView extends PullAndMoreView {

    void getCaseListSucceed(int type, List<DesignsInfo> data);
}
