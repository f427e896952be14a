/*
 * Wraps a package-private list of remark records whose accessors pass the same list reference in
 * and out.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class RemarkRecordInfo implements Serializable {

	List<RemarkRecordBean> remarkRecords;

	public List<RemarkRecordBean> getRemarkRecords() {
		return remarkRecords;
	}

	public void setRemarkRecords(List<RemarkRecordBean> remarkRecords) {
		this.remarkRecords = remarkRecords;
	}

}
