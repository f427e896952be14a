/*
 * Holds one change record for a voucher: amounts before, changed and after, who created it, which
 * member and target it concerns, and a display string for the change. Two of the three amount
 * getters divide by 100 with integer division while getBeforeChangedAmount returns the raw value,
 * so the three do not share a scale when read through getters.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;

/**
 * 券详情的消费记录
 */

public class CouponRecordBean implements Serializable {
	/**
	 * Read back unchanged by getBeforeChangedAmount, unlike the other two amounts.
	 */
	private int beforeChangedAmount;
	private int changedAmount;
	private long createTimestamp;
	private long creatorId;
	private String creatorName;
	private int endChangedAmount;
	private long memberId;
	private String memberName;
	private long orderVoucherUsedRecordId;
	private int source;
	private String targetDescribe;
	private long targetId;
	private long voucherId;
	private String changeAmountShow;

	public int getBeforeChangedAmount() {
		return beforeChangedAmount;
	}

	public void setBeforeChangedAmount(int beforeChangedAmount) {
		this.beforeChangedAmount = beforeChangedAmount;
	}

	/**
	 * Integer division: a stored 1250 returns 12, and a stored -50 returns 0 because Java
	 * truncates toward zero.
	 */
	public int getChangedAmount() {
		return changedAmount/100;
	}

	public void setChangedAmount(int changedAmount) {
		this.changedAmount = changedAmount;
	}

	public long getCreateTimestamp() {
		return createTimestamp;
	}

	public void setCreateTimestamp(long createTimestamp) {
		this.createTimestamp = createTimestamp;
	}

	public long getCreatorId() {
		return creatorId;
	}

	public void setCreatorId(long creatorId) {
		this.creatorId = creatorId;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	/**
	 * Same truncating division as getChangedAmount; with before 3000, change 1250 and end 1750
	 * stored, the getters return 3000, 12 and 17.
	 */
	public int getEndChangedAmount() {
		return endChangedAmount/100;
	}

	public void setEndChangedAmount(int endChangedAmount) {
		this.endChangedAmount = endChangedAmount;
	}

	public long getMemberId() {
		return memberId;
	}

	public void setMemberId(long memberId) {
		this.memberId = memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public long getOrderVoucherUsedRecordId() {
		return orderVoucherUsedRecordId;
	}

	public void setOrderVoucherUsedRecordId(long orderVoucherUsedRecordId) {
		this.orderVoucherUsedRecordId = orderVoucherUsedRecordId;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

	public String getTargetDescribe() {
		return targetDescribe;
	}

	public void setTargetDescribe(String targetDescribe) {
		this.targetDescribe = targetDescribe;
	}

	public long getTargetId() {
		return targetId;
	}

	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}

	public long getVoucherId() {
		return voucherId;
	}

	public void setVoucherId(long voucherId) {
		this.voucherId = voucherId;
	}

	/**
	 * Display text kept as given; it is not computed from changedAmount.
	 */
	public String getChangeAmountShow() {
		return changeAmountShow;
	}

	public void setChangeAmountShow(String changeAmountShow) {
		this.changeAmountShow = changeAmountShow;
	}
}
