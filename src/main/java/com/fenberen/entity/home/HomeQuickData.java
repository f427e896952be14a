/*
 * Holds a list of QuickEntity items and exposes it through a plain getter and setter; the class
 * does not implement Serializable.
 */
package com.fenberen.entity.home;

import java.util.List;

public class HomeQuickData {
	private List<QuickEntity> homeQuickEntities;

	public List<QuickEntity> getHomeQuickEntities() {
		return homeQuickEntities;
	}

	public void setHomeQuickEntities(List<QuickEntity> homeQuickEntities) {
		this.homeQuickEntities = homeQuickEntities;
	}
}
