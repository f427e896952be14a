/*
 * Wraps a list of BrandOemBean entries in one serializable object; the setter stores the list
 * reference and the getter returns it unchanged.
 */
package com.fenberen.entity.home;

import java.io.Serializable;
import java.util.List;

public class BrandOemData implements Serializable {

	public List<BrandOemBean> getActivities() {
		return activities;
	}

	public void setActivities(List<BrandOemBean> activities) {
		this.activities = activities;
	}
	List<BrandOemBean> activities;
}
