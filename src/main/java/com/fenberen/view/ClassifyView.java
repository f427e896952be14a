/*
 * One callback delivering a single CategoryData object, not a list.
 */
package com.fenberen.view;

import com.fenberen.entity.category.CategoryData;
import com.fenberen.view.base.PullAndMoreView;

public interface ClassifyView extends PullAndMoreView {
    void getDataSuccess(CategoryData datas);
}
