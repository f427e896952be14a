/*
 * Extends BaseLoadView with one callback delivering two ForumCategory lists and a main category
 * String.
 */
package com.fenberen.view;

import com.fenberen.entity.homeforum.ForumCategory;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface JuJiaView extends BaseLoadView {

    void getCategorySuccess(List<ForumCategory> listDatas,List<ForumCategory> subList,String mainCategory);
}
