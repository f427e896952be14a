/*
 * Bundles display strings, a long type code, an order id and a sale flag, all passed through their
 * accessors unchanged. The class holds no amount and does no scaling, unlike CouponData, and none
 * of its values are derived from one another.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;

public class RedData implements Serializable {

	private String amountOrDiscount;//本地字段
	private String description201118;//本地字段（购券规则出现两种情况，切换的时候缓存用）
	/**
	 * The type here is a long while CouponData.type is an int, so copying from this field into
	 * that one needs a narrowing cast.
	 */
	private long type;//本地字段(16、17代表从抢券大厅进入‘淘抢购’页面，其他情况暂未制定)
	private String voucherNotice;//本地字段（购券规则）
	private String endTimestampShow;//本地字段（有效期）
	private long yakoolCoinOrderId;//yakoolCoinOrder的ID
	/**
	 * Any int is accepted; the values 0 and 1 are not enforced.
	 */
	private int isSaleOnSale;//是否允许出售中标识：0不允许,1允许

	public long getType(){
		return type;
	}

	public void setType(long type){
		this.type = type;
	}

	public String getDescription201118(){
		return description201118;
	}

	public void setDescription201118(String description201118){
		this.description201118 = description201118;
	}

	public String getVoucherNotice(){
		return voucherNotice;
	}

	public void setVoucherNotice(String voucherNotice){
		this.voucherNotice = voucherNotice;
	}

	public String getEndTimestampShow(){
		return endTimestampShow;
	}

	public void setEndTimestampShow(String endTimestampShow){
		this.endTimestampShow = endTimestampShow;
	}

	public String getAmountOrDiscount() {
		return amountOrDiscount;
	}

	public void setAmountOrDiscount(String amountOrDiscount) {
		this.amountOrDiscount = amountOrDiscount;
	}

	public long getYakoolCoinOrderId(){
		return yakoolCoinOrderId;
	}

	public void setYakoolCoinOrderId(long yakoolCoinOrderId){
		this.yakoolCoinOrderId = yakoolCoinOrderId;
	}

	public int getIsSaleOnSale() {
		return isSaleOnSale;
	}

	public void setIsSaleOnSale(int isSaleOnSale) {
		this.isSaleOnSale = isSaleOnSale;
	}
}
