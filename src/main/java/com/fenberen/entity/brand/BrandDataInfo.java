/*
 * Brands grouped by their first letter: firstLetters lists the letters, and brandMap maps each
 * letter to its list of BrandMapInfo.
 */
package com.fenberen.entity.brand;

import com.fenberen.entity.brand.BrandMapInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class BrandDataInfo implements Serializable {

    private List<String> firstLetters;
    private Map<String,List<BrandMapInfo>> brandMap;

    public List<String> getFirstLetters() {
        return firstLetters;
    }

    public Map<String,List<BrandMapInfo>> getBrandMap() {
        return brandMap;
    }
}
