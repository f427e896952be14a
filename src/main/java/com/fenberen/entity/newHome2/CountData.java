/*
 * Holds order statistics in pairs: an int count and a double amount for today, yesterday, this
 * week, last week, this month and last month. It also holds a set of statics fields, most of them
 * strings and two of them ints, whose contents this class does not interpret. Every accessor is a
 * plain read or write, and all fields are also public.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class CountData implements Serializable{

	/**
	 * Each period has an int count field and a double price field. They are set separately, so
	 * nothing keeps one in step with the other.
	 */
	public int lastMonthNum;
	public double lastMonthPrice;
	public  int lastWeekNum;
	public double lastWeekPrice;
	public int monthNum;
	public double monthPrice;
	public int weekNum;
	public  double weekPrice;
	public int yesterdayNum;
	public double yesterdayPrice;
	public int todayNum;
	public double todayPrice;
	/**
	 * Opaque display values. Neither the string nor the int statics fields are parsed or checked
	 * here.
	 */
	public String statics1;
	public String statics2;
	public String statics10;
	public String statics20;
	public String statics30;
	public String statics31;
	public String statics32;
	/**
	 * These two are ints, unlike the other statics fields, and so default to 0 rather than null.
	 */
	public int statics11;
	public int statics21;

	/**
	 * Its field is declared after these accessors; Java allows a method to use a field declared
	 * later.
	 */
	public String getStatics3() {
		return statics3;
	}

	public void setStatics3(String statics3) {
		this.statics3 = statics3;
	}

	/**
	 * Public like the rest, so it can also be written directly without setStatics3.
	 */
	public String statics3;

	public String getStatics1() {
		return statics1;
	}

	public void setStatics1(String statics1) {
		this.statics1 = statics1;
	}

	public String getStatics2() {
		return statics2;
	}

	public void setStatics2(String statics2) {
		this.statics2 = statics2;
	}

	public String getStatics10() {
		return statics10;
	}

	public void setStatics10(String statics10) {
		this.statics10 = statics10;
	}

	public String getStatics20() {
		return statics20;
	}

	public void setStatics20(String statics20) {
		this.statics20 = statics20;
	}

	public String getStatics30() {
		return statics30;
	}

	public void setStatics30(String statics30) {
		this.statics30 = statics30;
	}

	public String getStatics31() {
		return statics31;
	}

	public void setStatics31(String statics31) {
		this.statics31 = statics31;
	}

	public int getStatics11() {
		return statics11;
	}

	public void setStatics11(int statics11) {
		this.statics11 = statics11;
	}

	public int getStatics21() {
		return statics21;
	}

	public void setStatics21(int statics21) {
		this.statics21 = statics21;
	}

	public String getStatics32() {
		return statics32;
	}

	public void setStatics32(String statics32) {
		this.statics32 = statics32;
	}

	/**
	 * Amounts are doubles and are returned exactly as stored, with no rounding or unit change.
	 */
	public double getTodayPrice() {
		return todayPrice;
	}

	public void setTodayPrice(double todayPrice) {
		this.todayPrice = todayPrice;
	}

	public int getTodayNum() {
		return todayNum;
	}

	public void setTodayNum(int todayNum) {
		this.todayNum = todayNum;
	}

	public double getYesterdayPrice() {
		return yesterdayPrice;
	}

	public void setYesterdayPrice(double yesterdayPrice) {
		this.yesterdayPrice = yesterdayPrice;
	}

	public int getYesterdayNum() {
		return yesterdayNum;
	}

	public void setYesterdayNum(int yesterdayNum) {
		this.yesterdayNum = yesterdayNum;
	}

	public double getWeekPrice() {
		return weekPrice;
	}

	public void setWeekPrice(double weekPrice) {
		this.weekPrice = weekPrice;
	}

	public int getWeekNum() {
		return weekNum;
	}

	public void setWeekNum(int weekNum) {
		this.weekNum = weekNum;
	}

	public double getLastWeekPrice() {
		return lastWeekPrice;
	}

	public void setLastWeekPrice(double lastWeekPrice) {
		this.lastWeekPrice = lastWeekPrice;
	}

	public int getLastWeekNum() {
		return lastWeekNum;
	}

	public void setLastWeekNum(int lastWeekNum) {
		this.lastWeekNum = lastWeekNum;
	}

	public double getMonthPrice() {
		return monthPrice;
	}

	public void setMonthPrice(double monthPrice) {
		this.monthPrice = monthPrice;
	}

	public int getMonthNum() {
		return monthNum;
	}

	public void setMonthNum(int monthNum) {
		this.monthNum = monthNum;
	}

	public double getLastMonthPrice() {
		return lastMonthPrice;
	}

	public void setLastMonthPrice(double lastMonthPrice) {
		this.lastMonthPrice = lastMonthPrice;
	}

	public int getLastMonthNum() {
		return lastMonthNum;
	}

	public void setLastMonthNum(int lastMonthNum) {
		this.lastMonthNum = lastMonthNum;
	}
}
