/*
 * Describes one voucher as a flat serializable record of ids, codes, timestamps, status and type
 * codes, colours, display strings and money values. Most accessors pass values through, but four
 * money getters (freeMoney, leftAmount, voucherAmount, achieve) divide the stored value by 100
 * while their setters store the raw value, so stored and returned values differ by a factor of
 * 100. Display strings such as amountOrDiscount and endTimestampShow are stored as given and are
 * not computed from the numeric fields here.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;

public class CouponData implements Serializable {

	/**
	 * 卡卷背景颜色
	 */
	private String kindColor;

	/**
	 * 卡卷字体颜色
	 */
	private String kindFontColor;

	/**
	 * 红色卡卷的背景图
	 */
	private String kindPic;

	/**
	 * 折扣金额
	 */
	private double voucherDiscount;

	/**
	 * 激活时间
	 */
	private long activaterTimestamp;

	/**
	 * 使用者代币号
	 */
	private long activatorId;

	/**
	 * 使用者名称
	 */
	private String activatorName;
	/**
	 * Plain flag with an is-style getter; nothing in this class sets or reads it besides its
	 * accessors.
	 */
	private boolean bestFree;

	/**
	 * 居住地id
	 */
	private long blocId;

	/**
	 * 审核状态
	 */
	private int checkStatus;

	/**
	 * 创建时间
	 */
	private long createTimestamp;

	/**
	 * 创建者Id
	 */
	private long creatorId;

	/**
	 * 创建者姓名
	 */
	private String creatorName;

	/**
	 * Held in the raw unit that setFreeMoney receives; getFreeMoney divides by 100, so 250.0
	 * stored reads back as 2.5.
	 */
	private double freeMoney;

	/**
	 * 剩余金额
	 */
	private int leftAmount;

	/**
	 * 明码
	 */
	private String plainCode;

	/**
	 * 发行时间
	 */
	private long rechargeTimestamp;

	/**
	 * 密码
	 */
	private String secretCode;

	/**
	 * 代金券状态：DELETE 取消发行 CONFIRMED 已发行; ACTIVATED 已激活; USEFINISH 已经用完.
	 */
	private int status;

	/**
	 * 类型：1. 或等于0 一般兑换券 2. 消费券
	 */
	private int type;

	/**
	 * 代金券金额
	 */
	private double voucherAmount;

	/**
	 * 兑换券批次Id
	 */
	private long voucherBatchId;

	/**
	 * 代金券Id
	 */
	private long voucherId;

	/**
	 * 代金券号码
	 */
	private String voucherNo;

	/**
	 * 代金券类型： 0. 兑换券 1. 消费券 2. 慈善券
	 */
	private int voucherType;

	/**
	 * 开始有效时间
	 */
	private long beginTimestamp;

	/**
	 * 失效时间
	 */
	private long endTimestamp;

	/**
	 * 代金券发行批次关联记录ID
	 */
	private long voucherDistributionBatchRecordId;

	/**
	 * The name, second name and type description strings below are stored as given; nothing here
	 * derives them from voucherType or type.
	 */
	private String voucherTypeName;
	private String voucherTypeName2;
	private String voucherTypeDescription;
	private String description;
	private String description201118;
	/**
	 * An int value, kept separately from status and passed through unchanged.
	 */
	private int stautsDescription;

	/**
	 * Display copies of the secret code, end timestamp and amount or discount; they are not kept
	 * in step with secretCode, endTimestamp, voucherAmount or voucherDiscount when those change.
	 */
	private String secretCodeShow;
	private String telephone;
	private String amountOrDiscount;
	private String endTimestampShow;

	private String specialNotice;
	/**
	 * 券使用说明 （券金额 券码说明/券折扣 券码说明）
	 */
	private String voucherNotice;
	/**
	 * 券使用说明 第三行 公司名
	 */
	private String companyNameShow;
	/**
	 * canGive and canUse are stored as int values, not booleans, and the class imposes no range on
	 * them.
	 */
	private int canGive;
	private int canUse;
	/**
	 * 目前券已经消费的金额
	 */
	private double achieve;
	/**
	 * 是否允许出售中：0不允许（默认），1允许（判断券不可转让不能出售）
	 */
	private int isSaleOnSale;

	public String getDescription201118() {
		return description201118;
	}

	public void setDescription201118(String description201118) {
		this.description201118 = description201118;
	}

	public String getKindColor() {
		return kindColor;
	}

	public void setKindColor(String kindColor) {
		this.kindColor = kindColor;
	}

	public String getKindFontColor() {
		return kindFontColor;
	}

	public void setKindFontColor(String kindFontColor) {
		this.kindFontColor = kindFontColor;
	}

	public String getKindPic() {
		return kindPic;
	}

	public void setKindPic(String kindPic) {
		this.kindPic = kindPic;
	}

	/**
	 * Unlike getVoucherAmount, this value is returned exactly as stored, with no division.
	 */
	public double getVoucherDiscount() {
		return voucherDiscount;
	}

	public void setVoucherDiscount(double voucherDiscount) {
		this.voucherDiscount = voucherDiscount;
	}

	public long getActivaterTimestamp() {
		return activaterTimestamp;
	}

	public void setActivaterTimestamp(long activaterTimestamp) {
		this.activaterTimestamp = activaterTimestamp;
	}

	public long getActivatorId() {
		return activatorId;
	}

	public void setActivatorId(long activatorId) {
		this.activatorId = activatorId;
	}

	public String getActivatorName() {
		return activatorName;
	}

	public void setActivatorName(String activatorName) {
		this.activatorName = activatorName;
	}

	public boolean isBestFree() {
		return bestFree;
	}

	public void setBestFree(boolean bestFree) {
		this.bestFree = bestFree;
	}

	public long getBlocId() {
		return blocId;
	}

	public void setBlocId(long blocId) {
		this.blocId = blocId;
	}

	public int getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(int checkStatus) {
		this.checkStatus = checkStatus;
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
	 * Divides by 100 in floating point, so fractions survive: 250.0 stored returns 2.5. Passing
	 * this result back into setFreeMoney would store a value 100 times smaller than before.
	 */
	public double getFreeMoney() {
		return freeMoney/100;
	}

	public void setFreeMoney(double freeMoney) {
		this.freeMoney = freeMoney;
	}

	/**
	 * Integer division truncates toward zero: a stored 1050 returns 10 and a stored 99 returns 0,
	 * so remainders below 100 are lost to callers while the field itself keeps the full value.
	 */
	public int getLeftAmount() {
		return leftAmount/100;
	}

	/**
	 * Stores the raw value; only the getter scales it.
	 */
	public void setLeftAmount(int leftAmount) {
		this.leftAmount = leftAmount;
	}

	public String getPlainCode() {
		return plainCode;
	}

	public void setPlainCode(String plainCode) {
		this.plainCode = plainCode;
	}

	public long getRechargeTimestamp() {
		return rechargeTimestamp;
	}

	public void setRechargeTimestamp(long rechargeTimestamp) {
		this.rechargeTimestamp = rechargeTimestamp;
	}

	public String getSecretCode() {
		return secretCode;
	}

	public void setSecretCode(String secretCode) {
		this.secretCode = secretCode;
	}

	/**
	 * Status is an int code; this class defines no constants for the states named in the field
	 * comment and accepts any int.
	 */
	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Floating-point division by 100: a stored 1050.0 returns 10.5. The setter below stores its
	 * argument unscaled, so a get-then-set round trip shrinks the amount by a factor of 100.
	 */
	public double getVoucherAmount() {
		return voucherAmount/100;
	}

	public void setVoucherAmount(double voucherAmount) {
		this.voucherAmount = voucherAmount;
	}

	public long getVoucherBatchId() {
		return voucherBatchId;
	}

	public void setVoucherBatchId(long voucherBatchId) {
		this.voucherBatchId = voucherBatchId;
	}

	public long getVoucherId() {
		return voucherId;
	}

	public void setVoucherId(long voucherId) {
		this.voucherId = voucherId;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	/**
	 * Accepts any int; nothing here checks it against the listed codes or against type.
	 */
	public int getVoucherType() {
		return voucherType;
	}

	public void setVoucherType(int voucherType) {
		this.voucherType = voucherType;
	}

	/**
	 * beginTimestamp and endTimestamp are independent longs; nothing here checks that begin
	 * precedes end.
	 */
	public long getBeginTimestamp() {
		return beginTimestamp;
	}

	public void setBeginTimestamp(long beginTimestamp) {
		this.beginTimestamp = beginTimestamp;
	}

	public long getEndTimestamp() {
		return endTimestamp;
	}

	public void setEndTimestamp(long endTimestamp) {
		this.endTimestamp = endTimestamp;
	}

	public long getVoucherDistributionBatchRecordId() {
		return voucherDistributionBatchRecordId;
	}

	public String getVoucherTypeName() {
		return voucherTypeName;
	}

	public void setVoucherTypeName(String voucherTypeName) {
		this.voucherTypeName = voucherTypeName;
	}

	public String getVoucherTypeDescription() {
		return voucherTypeDescription;
	}

	public void setVoucherTypeDescription(String voucherTypeDescription) {
		this.voucherTypeDescription = voucherTypeDescription;
	}

	public int getStautsDescription() {
		return stautsDescription;
	}

	public void setStautsDescription(int stautsDescription) {
		this.stautsDescription = stautsDescription;
	}

	public void setVoucherDistributionBatchRecordId(long voucherDistributionBatchRecordId) {
		this.voucherDistributionBatchRecordId = voucherDistributionBatchRecordId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSecretCodeShow() {
		return secretCodeShow;
	}

	public void setSecretCodeShow(String secretCodeShow) {
		this.secretCodeShow = secretCodeShow;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getAmountOrDiscount() {
		return amountOrDiscount;
	}

	public void setAmountOrDiscount(String amountOrDiscount) {
		this.amountOrDiscount = amountOrDiscount;
	}

	/**
	 * Returns the preformatted string as stored; it is not derived from endTimestamp.
	 */
	public String getEndTimestampShow(){
		return endTimestampShow;
	}

	public void setEndTimestampShow(String endTimestampShow){
		this.endTimestampShow = endTimestampShow;
	}

	public String getSpecialNotice(){
		return specialNotice;
	}

	public void setSpecialNotice(String specialNotice){
		this.specialNotice = specialNotice;
	}

	public String getVoucherNotice(){
		return voucherNotice;
	}

	public void setVoucherNotice(String voucherNotice){
		this.voucherNotice = voucherNotice;
	}

	public String getCompanyNameShow() {
		return companyNameShow;
	}

	public void setCompanyNameShow(String companyNameShow) {
		this.companyNameShow = companyNameShow;
	}

	public int getCanGive() {
		return canGive;
	}

	public void setCanGive(int canGive) {
		this.canGive = canGive;
	}

	public int getCanUse() {
		return canUse;
	}

	public void setCanUse(int canUse) {
		this.canUse = canUse;
	}

	/**
	 * Divides by 100 like getVoucherAmount, so achieve and voucherAmount come back on the same
	 * scale: 800.0 and 1050.0 stored return 8.0 and 10.5.
	 */
	public double getAchieve() {
		return achieve/100;
	}

	public void setAchieve(double achieve) {
		this.achieve = achieve;
	}

	/**
	 * Kept as an int flag; the field comment gives 0 and 1 as its values, but any int is accepted
	 * and returned.
	 */
	public int getIsSaleOnSale() {
		return isSaleOnSale;
	}

	public void setIsSaleOnSale(int isSaleOnSale) {
		this.isSaleOnSale = isSaleOnSale;
	}

	public String getVoucherTypeName2() {
		return voucherTypeName2;
	}

	public void setVoucherTypeName2(String voucherTypeName2) {
		this.voucherTypeName2 = voucherTypeName2;
	}
}
