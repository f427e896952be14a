/*
 * Serializable holder of two public string fields, a theme text and a main picture path; each can
 * be read or set directly or through its plain getter and setter.
 */
package com.fenberen.entity.home;

import java.io.Serializable;

public class BrandOemBean implements Serializable {

	public String activityTheme; // 品牌语

	public String getActivityTheme() {
		return activityTheme;
	}

	public void setActivityTheme(String activityTheme) {
		this.activityTheme = activityTheme;
	}

	public String getMainPicPath() {
		return mainPicPath;
	}

	public void setMainPicPath(String mainPicPath) {
		this.mainPicPath = mainPicPath;
	}

	public String mainPicPath;
}
