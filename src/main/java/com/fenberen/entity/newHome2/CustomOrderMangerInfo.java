/*
 * One statistics row holding a day label, two counts, a shop count, a month-day label and an
 * amount. Only getAmount transforms its value; every other accessor is a plain read or write.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

 public class CustomOrderMangerInfo implements Serializable {
	
public String dayShow;
public int num;
public int num2;
/**
 * Public, so reading this field directly gives the stored fen value, while getAmount gives yuan.
 */
public double amount;
public int shopNum;
public String monthDay;

public int getShopNum() {
	return shopNum;
}

public void setShopNum(int shopNum) {
	this.shopNum = shopNum;
}

// amount 以分存储，取出时转换为元
public double getAmount() {
	// Example: with 1250 stored, the result is 12.5. setAmount stores its argument unscaled, so
	// passing getAmount's result back in would divide it by 100 a second time.
	return amount/100.00;
}

public void setAmount(double amount) {
	this.amount = amount;
}

public String getDayShow() {
	return dayShow;
}

public void setDayShow(String dayShow) {
	this.dayShow = dayShow;
}

public String getMonthDay() {
	return monthDay;
}

public void setMonthDay(String monthDay) {
	this.monthDay = monthDay;
}

public int getNum() {
	return num;
}

public void setNum(int num) {
	this.num = num;
}

public int getNum2() {
	return num2;
}

public void setNum2(int num2) {
	this.num2 = num2;
}

}
