package com.fenberen.entity.member;

import com.fenberen.entity.member.CityMapInfo;

import java.io.Serializable;
import java.util.List;

/**
 * The cities whose names start with one letter; text is that letter.
 */
public class CityItem implements Serializable {

    private String text;
    private List<CityMapInfo> cityList;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<CityMapInfo> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityMapInfo> cityList) {
        this.cityList = cityList;
    }
}
