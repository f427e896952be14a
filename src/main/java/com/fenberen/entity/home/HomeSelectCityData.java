/*
 * Serializable holder of two recruitment texts and a map from string keys to lists of CityMapInfo.
 * All three fields are public and also have accessors, so code can read or change them either way.
 * The setter stores the caller's map reference without copying it.
 */
package com.fenberen.entity.home;

import com.fenberen.entity.member.CityMapInfo;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HomeSelectCityData implements Serializable {

    public String recruitment_head;
    public String recruitment_foot;
    public Map<String, List<CityMapInfo>> city;

    public Map<String, List<CityMapInfo>> getCity() {
        return city;
    }

    public void setCity(Map<String, List<CityMapInfo>> city) {
        this.city = city;
    }

    public String getRecruitment_foot() {
        return recruitment_foot;
    }

    public void setRecruitment_foot(String recruitment_foot) {
        this.recruitment_foot = recruitment_foot;
    }

    public String getRecruitment_head() {
        return recruitment_head;
    }

    public void setRecruitment_head(String recruitment_head) {
        this.recruitment_head = recruitment_head;
    }
}
