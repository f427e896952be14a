package com.fenberen.entity.brand;

import com.fenberen.entity.brand.BrandMapInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The brands whose names start with one letter; text is that letter.
 */
public class BrandItem implements Serializable {

    private String text;
    private List<BrandMapInfo> brandList;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<BrandMapInfo> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandMapInfo> brandList) {
        this.brandList = brandList;
    }
}
