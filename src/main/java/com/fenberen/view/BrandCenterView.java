package com.fenberen.view;

import com.fenberen.entity.brand.BrandItem;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * One callback delivers three lists at once: brand items plus first-letter and name strings.
 */
public interface BrandCenterView extends PullAndMoreView {
    void getDataSuccess(List<BrandItem> brands,List<String> firstLetters,List<String> names);
}
