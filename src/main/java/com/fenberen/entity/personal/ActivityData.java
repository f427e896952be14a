/*
 * Serializable holder for a single NewsListInfo value, which callers can reach either through the
 * public field or through the accessors.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class ActivityData implements Serializable{
	public NewsListInfo message;

	public NewsListInfo getMessage() {
		return message;
	}

	public void setMessage(NewsListInfo message) {
		this.message = message;
	}
	
}
