/*
 * Carries recruitment header and footer text plus two string-keyed maps, one to lists of
 * CityMapInfo and one to integer counts; each field is public and also has accessors.
 */
package com.fenberen.entity.member;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MembershipDriveData implements Serializable{
	public String recruitment_foot;
	public String recruitment_head;
	/**
	 * Lists of CityMapInfo are Comparable, so Collections.sort orders them by pinyin.
	 */
	public Map<String, List<CityMapInfo>> city;//会员价城市
	/**
	 * get on a missing key returns null; unboxing that into int throws.
	 */
	public Map<String, Integer> membershipMap;//城际会员合伙人领取数量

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

	public Map<String, Integer> getMembershipMap() {
		return membershipMap;
	}

	public void setMembershipMap(Map<String, Integer> membershipMap) {
		this.membershipMap = membershipMap;
	}
}
