package com.fenberen.view;

import com.fenberen.entity.brand.BrandItem;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * One callback delivers three lists at once: interest items plus brand and style strings.
 */
public interface BrandCenterView extends PullAndMoreView {
    void getDataSuccess(List<BrandItem> interest,List<String> brand,List<String> style);
}
