/*
 * One callback delivering the list of title categories, on a pull-and-more view.
 */
package com.fenberen.view;

import com.fenberen.entity.category.TitleCategory;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface CategoryView extends PullAndMoreView {
    void getDataSuccess(List<TitleCategory> datas);
}
