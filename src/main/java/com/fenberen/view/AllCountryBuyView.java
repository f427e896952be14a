/*
 * One callback delivering the category tags for a header, on a pull-and-more view.
 */
package com.fenberen.view;

import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface AllCountryBuyView extends PullAndMoreView {
    void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> list);
}
