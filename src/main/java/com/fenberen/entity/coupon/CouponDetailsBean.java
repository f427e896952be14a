/*
 * Pairs one CouponData voucher with the list of CouponRecordBean entries recorded against it; both
 * are plain fields set and read independently, and nothing links the records' voucherId to the
 * voucher.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponDetailsBean implements Serializable {

	private CouponData voucher;
	private List<CouponRecordBean> orderVoucherUsedRecords;

	public CouponData getVoucher() {
		return voucher;
	}

	public void setVoucher(CouponData voucher) {
		this.voucher = voucher;
	}

	public List<CouponRecordBean> getOrderVoucherUsedRecords() {
		return orderVoucherUsedRecords;
	}

	public void setOrderVoucherUsedRecords(List<CouponRecordBean> orderVoucherUsedRecords) {
		this.orderVoucherUsedRecords = orderVoucherUsedRecords;
	}
}
