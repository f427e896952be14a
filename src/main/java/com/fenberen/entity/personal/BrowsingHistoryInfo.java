/*
 * Serializable wrapper for one list of BrowsingHistoryData entries; both accessors pass the list
 * reference through unchanged, so it may be null.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class BrowsingHistoryInfo implements Serializable {
	private List<BrowsingHistoryData> visitingTargetHistories;

	public List<BrowsingHistoryData> getVisitingTargetHistories() {
		return visitingTargetHistories;
	}

	public void setVisitingTargetHistories(
			List<BrowsingHistoryData> visitingTargetHistories) {
		this.visitingTargetHistories = visitingTargetHistories;
	}
	
}
