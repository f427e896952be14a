/*
 * A mutable bean carrying one order's details for display: ids, status codes, receiver address,
 * invoice and bank data, item lists and many ready-made display strings. Most money fields are
 * stored in fen and converted to yuan by their getters. The setters take the raw stored unit, so
 * callers must pass fen and not a getter's result. Apart from those divisions and one private time
 * formatter, every accessor just reads or writes its own field, so no field is derived from
 * another and nothing keeps related fields consistent.
 */
package com.fenberen.entity.order;

import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.entity.personal.PurchaseOrderInfo;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 订单详情
 * 
 */
public class OrderDetail {
	//会员返利总金额 ：包含三级返利和积分抵现的总金额（以分为单位）
	private long memberRebateTotalAmount;
	//钱包余额抵现展示文字
	private String walletAmountShow;
	private String transferStatusString;
	/**
	 * Held as whole fen in an int, so unlike the double amount fields it cannot carry a fraction
	 * of a fen; its getter widens to double before dividing.
	 */
	private int totalInstallationFee;//乐赠安装费总价
	/**
	 * Stored in fen as a double; getTotalPackingCharge divides by the int literal 100, which still
	 * gives a double result because the field is double, e.g. 250 returns 2.5.
	 */
	private double totalPackingCharge;//包装费
	private double returnInsurance;// 乐赠退货保险费金额
	
	/**
	 * payedAmount, needPayAmount, totalAmount, taxTotal, returnInsurance and fare share one rule:
	 * the setter stores the value untouched and the getter returns it divided by 100. Reading a
	 * getter and passing the result back to its setter therefore shrinks the amount a hundredfold,
	 * e.g. 5000 becomes 50.0 and then 0.5.
	 */
	private double payedAmount;// 已支付金额
	private long purchaseOrderId;// 订单编码
	/**
	 * A boxed Long, unlike the primitive ids in this class, so it stays null until set and its
	 * getter can return null; unboxing that result into a long throws NullPointerException.
	 */
	private Long writeOffStoreMemberId;//门店ID
	private String writeOffStoreMemberName;// 门店名称
	/**
	 * Only the raw code is kept here; statusShow holds the display text separately, and nothing in
	 * this class maps one to the other.
	 */
	private int status;// 订单状态
	private int deliveryMode;//订单配送方式
	private long statusChangedTimestamp;//订单状态变更时间
	private String receiverName;// 收货人姓名
	/**
	 * parseTime hands this value to java.sql.Timestamp, which reads it as milliseconds since the
	 * epoch, so it must be set in milliseconds for that formatting to be right.
	 */
	private long createdTimestamp;// 支付时间
	private String mobilePhone;// 电话
	private String province;// 省
	private String city;// 市
	private String area;// 地区
	private String address;// 地址
	private String postscript;// 留言
	private String productBrief;// 产品简单描述
	private String invoiceTitle;//发票抬头
	private int invoiceType;//发票类型（0:不要发票 1：普通发票 2：增值税发票）
	private long effectiveTime;//计划送达时间
	private String deliverySingleNo;
	private double needPayAmount;// 仍需支付
	/**
	 * Both item lists are kept and returned as the very list objects passed in, so changes a
	 * caller makes through a getter's list are seen by every other holder of this object.
	 */
	private List<PurchaseOrderItem> purchaseOrderItems;//清单
	private List<OrderItemProduct> orderItemProducts;//清单
	/**
	 * Flags such as this one and payBtnShow are plain ints, not booleans, so any value other than
	 * the documented 0 and 1 is stored without complaint.
	 */
	private int isCanPay;//是否可以支付 1 可以 0 不能
	private double taxTotal;//总税费
	private double totalAmount;
	private int yakoolCoin;//亿酷币
	private int productNum;//产品数量
	/**
	 * The display strings from here on are stored exactly as set; this class never builds them
	 * from the numeric fields, so changing an amount leaves its display text unchanged.
	 */
	private String farePriceShow;
	private String farePriceShowC;
	private String productPriceShow;
	private String productPriceShow2;
	private String taxPriceShow;
	private String voucherPriceShow;
	private String memberShipFeeShow;
	private String halfPaymentPriceShow;
	private String lastPaymentPriceShow;
	private String lubanInstallPriceShow;//路邦临时安装费用
	private String lubanDeliveryShow;//路邦配送费用
	
	private String allPriceForOrderListShow;// 订单列表展示的 产品总价加运费
	
	private String statusShow;//订单状态
	private int payBtnShow;//支付按钮是否展示   1展示   0隐藏
	private String payBtnShowString;//支付按钮文字
	
	private String needPayFullPrice;
	private String needPayCeilPrice;
	private String needPayFloorPrice;
	private String alreadyPayCeilPrice;
	private String alreadyFinshPrice;//已完成 展示的那个 字段
	/**
	 * Public although it also has a getter and setter; direct field access and the accessors read
	 * and write the same reference.
	 */
	public PurchaseOrderInfo purchaseOrderInfo;//开通服务商审核信息  针对审核中和被拒绝的订单
	
	private String name;//品牌名称
	private String brandName;
	private long supplierId;//供应商id
	private long brandId;//品牌id
	private String cashVoucherAmountShow;// 代金券展示字段
	private String fullReductionAmountShow;// 满减券展示字段
	/**
	 * Per the field comments this flag uses the opposite encoding from payBtnShow, where 1 means
	 * show, so copying logic between the two flags needs the test inverted.
	 */
	private int canRefundBtnShow;// 是否展示退款按钮 0展示 1不展示 
	
	private String businessInvoiceNo;//申请过的发票编号
	private String addressAndPhoneForInvoice;//申请过的发票的电话地址
	private String bankAddress;//银行地址
	private String bankAccount;//银行账号
	
	private AddressEntity addressEntityBean;
	private long customerArrivalTimestamp;// 确认收货时间
	private long orderPromotionId;//订单商品活动ID  0 为无活动 其他为活动
	private int isShowReceiveOrder;//是否接单按钮
	private String uniqueKeyString;//第三方唯一标识
	private int orderWwwType;//订单类型   3为酒店预订订单


	private String certificatetypeNo;//证件类型
	private String positivePicOfIdentity;//证件正面
	private String reversePicOfIdentity;//证件反面
	
	private String supplierName;

	/**
	 * One SimpleDateFormat shared by every instance, using a 24-hour clock; built without a time
	 * zone, it formats in the JVM default zone, and getDateFormat hands out this same object.
	 */
	private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	private int groupType;//订单成团类型（“0”零售订单0元团   “1”零售订单0.1元团  “2” 购物团）
	private int logisticsWay;//配送结果  1 发货成功   11 发货失败 
	
	private int isReceiveOrder;//是否接单按钮
	private int tableware;//酿酒产品：0：不需要  1：需要
	
	private long groupPackageId;//一个采购单多个包裹最优一个包裹的id
	private long supplierMemberId;//供应商id
	private String supplierRealAmountStr;

	/**
	 * The stored value is in fen and is returned in yuan. For example, 12345 returns 123.45. The
	 * setter still expects fen.
	 */
	public double getMemberRebateTotalAmount() {
		return memberRebateTotalAmount/100.0;
	}

	public void setMemberRebateTotalAmount(long memberRebateTotalAmount) {
		this.memberRebateTotalAmount = memberRebateTotalAmount;
	}

	public String getWalletAmountShow() {
		return walletAmountShow;
	}

	public void setWalletAmountShow(String walletAmountShow) {
		this.walletAmountShow = walletAmountShow;
	}

	/**
	 * Same fen-to-yuan conversion as the other amount getters: a stored 800 returns 8.0.
	 */
	public double getReturnInsurance() {
		return returnInsurance/100.0;
	}

	public void setReturnInsurance(double returnInsurance) {
		this.returnInsurance = returnInsurance;
	}


	/**
	 * A stored 12345 returns 123.45.
	 */
	public double getPayedAmount() {
		return payedAmount/100.0;
	}

	public void setPayedAmount(double payedAmount) {
		this.payedAmount = payedAmount;
	}

	/**
	 * Declared in the middle of the class but ordinary instance fields; their accessors pass the
	 * strings through unchanged.
	 */
	private String museumId;
	private String museumName;
	public String getMuseumId() {
		return museumId;
	}

	public void setMuseumId(String museumId) {
		this.museumId = museumId;
	}

	public String getMuseumName() {
		return museumName;
	}

	public void setMuseumName(String museumName) {
		this.museumName = museumName;
	}

	public String getDeliverySingleNo() {
		return deliverySingleNo;
	}

	public void setDeliverySingleNo(String deliverySingleNo) {
		this.deliverySingleNo = deliverySingleNo;
	}

	public int getDeliveryMode() {
		return deliveryMode;
	}

	public void setDeliveryMode(int deliveryMode) {
		this.deliveryMode = deliveryMode;
	}

	public long getEffectiveTime() {
		return effectiveTime;
	}

	public void setEffectiveTime(long effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	/**
	 * Stored fen become yuan, for example 1999 returns 19.99.
	 */
	public double getTotalInstallationFee() {
		return totalInstallationFee/100.0;
	}

	public void setTotalInstallationFee(int totalInstallationFee) {
		this.totalInstallationFee = totalInstallationFee;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public long getCreatedTimestamp() {
		return createdTimestamp;
	}

	public void setCreatedTimestamp(long createdTimestamp) {
		this.createdTimestamp = createdTimestamp;
	}

	/**
	 * Reads fare, declared further down the class; Java resolves instance fields anywhere in the
	 * class body. A stored 1000 returns 10.0.
	 */
	public double getFare() {
		return fare/100.00;
	}

	public void setFare(double fare) {
		this.fare = fare;
	}

	public String getInvoiceTitle() {
		return invoiceTitle;
	}

	public void setInvoiceTitle(String invoiceTitle) {
		this.invoiceTitle = invoiceTitle;
	}

	public int getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(int invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	/**
	 * A stored 5000 returns 50.0; the setter expects the fen value, not this result.
	 */
	public double getNeedPayAmount() {
		return needPayAmount/100.0;
	}

	public void setNeedPayAmount(double needPayAmount) {
		this.needPayAmount = needPayAmount;
	}

	public String getPostscript() {
		return postscript;
	}

	public void setPostscript(String postscript) {
		this.postscript = postscript;
	}

	public String getProductBrief() {
		return productBrief;
	}

	public void setProductBrief(String productBrief) {
		this.productBrief = productBrief;
	}

	public int getProductNum() {
		return productNum;
	}

	public void setProductNum(int productNum) {
		this.productNum = productNum;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public long getPurchaseOrderId() {
		return purchaseOrderId;
	}

	public void setPurchaseOrderId(long purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}


	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * A stored 19990 returns 199.9.
	 */
	public double getTotalAmount() {
		return totalAmount/100.0;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public List<PurchaseOrderItem> getPurchaseOrderItems() {
		return purchaseOrderItems;
	}

	public void setPurchaseOrderItems(List<PurchaseOrderItem> purchaseOrderItems) {
		this.purchaseOrderItems = purchaseOrderItems;
	}

	public List<OrderItemProduct> getOrderItemProducts() {
		return orderItemProducts;
	}

	public void setOrderItemProducts(List<OrderItemProduct> orderItemProducts) {
		this.orderItemProducts = orderItemProducts;
	}

	public AddressEntity getAddressEntityBean() {
		return addressEntityBean;
	}

	public void setAddressEntityBean(AddressEntity addressEntityBean) {
		this.addressEntityBean = addressEntityBean;
	}

	public long getCustomerArrivalTimestamp() {
		return customerArrivalTimestamp;
	}

	public void setCustomerArrivalTimestamp(long customerArrivalTimestamp) {
		this.customerArrivalTimestamp = customerArrivalTimestamp;
	}

	public long getStatusChangedTimestamp() {
		return statusChangedTimestamp;
	}

	public void setStatusChangedTimestamp(long statusChangedTimestamp) {
		this.statusChangedTimestamp = statusChangedTimestamp;
	}

	public int getIsCanPay() {
		return isCanPay;
	}

	public void setIsCanPay(int isCanPay) {
		this.isCanPay = isCanPay;
	}

	/**
	 * A stored 315 returns 3.15.
	 */
	public double getTaxTotal() {
		return taxTotal/100.0;
	}

	public void setTaxTotal(double taxTotal) {
		this.taxTotal = taxTotal;
	}
	/**
	 * Backs getFare and setFare; it follows the shared rule of fen stored, yuan returned.
	 */
	private double fare;// 运费

	/**
	 * Formats createdTimestamp with the shared dateFormat pattern; a timestamp of 0 yields the
	 * epoch start in the JVM default zone.
	 */
	private String parseTime(){
		Timestamp timestamp = new Timestamp(createdTimestamp);
		String time = dateFormat.format(timestamp);
		return time;
	}

	public int getYakoolCoin() {
		return yakoolCoin;
	}

	public void setYakoolCoin(int yakoolCoin) {
		this.yakoolCoin = yakoolCoin;
	}

	public String getProductPriceShow() {
		return productPriceShow;
	}

	public void setProductPriceShow(String productPriceShow) {
		this.productPriceShow = productPriceShow;
	}

	public String getVoucherPriceShow() {
		return voucherPriceShow;
	}

	public void setVoucherPriceShow(String voucherPriceShow) {
		this.voucherPriceShow = voucherPriceShow;
	}

	public String getFarePriceShow() {
		return farePriceShow;
	}

	public void setFarePriceShow(String farePriceShow) {
		this.farePriceShow = farePriceShow;
	}

	public String getTaxPriceShow() {
		return taxPriceShow;
	}

	public void setTaxPriceShow(String taxPriceShow) {
		this.taxPriceShow = taxPriceShow;
	}

	public String getMemberShipFeeShow() {
		return memberShipFeeShow;
	}

	public void setMemberShipFeeShow(String memberShipFeeShow) {
		this.memberShipFeeShow = memberShipFeeShow;
	}

	public String getHalfPaymentPriceShow() {
		return halfPaymentPriceShow;
	}

	public void setHalfPaymentPriceShow(String halfPaymentPriceShow) {
		this.halfPaymentPriceShow = halfPaymentPriceShow;
	}

	public String getLastPaymentPriceShow() {
		return lastPaymentPriceShow;
	}

	public void setLastPaymentPriceShow(String lastPaymentPriceShow) {
		this.lastPaymentPriceShow = lastPaymentPriceShow;
	}

	public String getStatusShow() {
		return statusShow;
	}

	public void setStatusShow(String statusShow) {
		this.statusShow = statusShow;
	}

	public String getTransferStatusString() {
		return transferStatusString;
	}

	public void setTransferStatusString(String transferStatusString) {
		this.transferStatusString = transferStatusString;
	}

	public int getPayBtnShow() {
		return payBtnShow;
	}

	public void setPayBtnShow(int payBtnShow) {
		this.payBtnShow = payBtnShow;
	}

	public String getPayBtnShowString() {
		return payBtnShowString;
	}

	public void setPayBtnShowString(String payBtnShowString) {
		this.payBtnShowString = payBtnShowString;
	}

	public String getFarePriceShowC() {
		return farePriceShowC;
	}

	public void setFarePriceShowC(String farePriceShowC) {
		this.farePriceShowC = farePriceShowC;
	}

	public String getLubanDeliveryShow() {
		return lubanDeliveryShow;
	}

	public void setLubanDeliveryShow(String lubanDeliveryShow) {
		this.lubanDeliveryShow = lubanDeliveryShow;
	}

	public String getLubanInstallPriceShow() {
		return lubanInstallPriceShow;
	}

	public void setLubanInstallPriceShow(String lubanInstallPriceShow) {
		this.lubanInstallPriceShow = lubanInstallPriceShow;
	}

	public String getNeedPayFullPrice() {
		return needPayFullPrice;
	}

	public void setNeedPayFullPrice(String needPayFullPrice) {
		this.needPayFullPrice = needPayFullPrice;
	}

	public String getNeedPayCeilPrice() {
		return needPayCeilPrice;
	}

	public void setNeedPayCeilPrice(String needPayCeilPrice) {
		this.needPayCeilPrice = needPayCeilPrice;
	}

	public String getNeedPayFloorPrice() {
		return needPayFloorPrice;
	}

	public void setNeedPayFloorPrice(String needPayFloorPrice) {
		this.needPayFloorPrice = needPayFloorPrice;
	}

	public String getAlreadyPayCeilPrice() {
		return alreadyPayCeilPrice;
	}

	public void setAlreadyPayCeilPrice(String alreadyPayCeilPrice) {
		this.alreadyPayCeilPrice = alreadyPayCeilPrice;
	}

	public String getAlreadyFinshPrice() {
		return alreadyFinshPrice;
	}

	public void setAlreadyFinshPrice(String alreadyFinshPrice) {
		this.alreadyFinshPrice = alreadyFinshPrice;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(long supplierId) {
		this.supplierId = supplierId;
	}

	public long getBrandId() {
		return brandId;
	}

	public void setBrandId(long brandId) {
		this.brandId = brandId;
	}

	public int getCanRefundBtnShow() {
		return canRefundBtnShow;
	}

	public void setCanRefundBtnShow(int canRefundBtnShow) {
		this.canRefundBtnShow = canRefundBtnShow;
	}

	public String getBusinessInvoiceNo() {
		return businessInvoiceNo;
	}

	public void setBusinessInvoiceNo(String businessInvoiceNo) {
		this.businessInvoiceNo = businessInvoiceNo;
	}

	public String getAddressAndPhoneForInvoice() {
		return addressAndPhoneForInvoice;
	}

	public void setAddressAndPhoneForInvoice(String addressAndPhoneForInvoice) {
		this.addressAndPhoneForInvoice = addressAndPhoneForInvoice;
	}

	public String getBankAddress() {
		return bankAddress;
	}

	public void setBankAddress(String bankAddress) {
		this.bankAddress = bankAddress;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public int getIsShowReceiveOrder() {
		return isShowReceiveOrder;
	}

	public void setIsShowReceiveOrder(int isShowReceiveOrder) {
		this.isShowReceiveOrder = isShowReceiveOrder;
	}

	public PurchaseOrderInfo getPurchaseOrderInfo() {
		return purchaseOrderInfo;
	}

	public void setPurchaseOrderInfo(PurchaseOrderInfo purchaseOrderInfo) {
		this.purchaseOrderInfo = purchaseOrderInfo;
	}

	public String getCashVoucherAmountShow() {
		return cashVoucherAmountShow;
	}

	public void setCashVoucherAmountShow(String cashVoucherAmountShow) {
		this.cashVoucherAmountShow = cashVoucherAmountShow;
	}

	public String getFullReductionAmountShow() {
		return fullReductionAmountShow;
	}

	public void setFullReductionAmountShow(String fullReductionAmountShow) {
		this.fullReductionAmountShow = fullReductionAmountShow;
	}

	public String getReversePicOfIdentity() {
		return reversePicOfIdentity;
	}

	public void setReversePicOfIdentity(String reversePicOfIdentity) {
		this.reversePicOfIdentity = reversePicOfIdentity;
	}

	public String getPositivePicOfIdentity() {
		return positivePicOfIdentity;
	}

	public void setPositivePicOfIdentity(String positivePicOfIdentity) {
		this.positivePicOfIdentity = positivePicOfIdentity;
	}

	public String getCertificatetypeNo() {
		return certificatetypeNo;
	}

	public void setCertificatetypeNo(String certificatetypeNo) {
		this.certificatetypeNo = certificatetypeNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getOrderPromotionId() {
		return orderPromotionId;
	}

	public void setOrderPromotionId(long orderPromotionId) {
		this.orderPromotionId = orderPromotionId;
	}

	public String getUniqueKeyString() {
		return uniqueKeyString;
	}

	public void setUniqueKeyString(String uniqueKeyString) {
		this.uniqueKeyString = uniqueKeyString;
	}

	public int getOrderWwwType() {
		return orderWwwType;
	}

	public void setOrderWwwType(int orderWwwType) {
		this.orderWwwType = orderWwwType;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * Returns the shared static formatter itself, so changing its pattern or time zone through
	 * this reference alters what parseTime produces for every order.
	 */
	public static DateFormat getDateFormat() {
		return dateFormat;
	}

	public String getWriteOffStoreMemberName() {
		return writeOffStoreMemberName;
	}

	public void setWriteOffStoreMemberName(String writeOffStoreMemberName) {
		this.writeOffStoreMemberName = writeOffStoreMemberName;
	}

	/**
	 * May return null when no store was ever set.
	 */
	public Long getWriteOffStoreMemberId() {
		return writeOffStoreMemberId;
	}

	public void setWriteOffStoreMemberId(Long writeOffStoreMemberId) {
		this.writeOffStoreMemberId = writeOffStoreMemberId;
	}

	public int getGroupType() {
		return groupType;
	}

	public void setGroupType(int groupType) {
		this.groupType = groupType;
	}

	public int getLogisticsWay() {
		return logisticsWay;
	}

	public void setLogisticsWay(int logisticsWay) {
		this.logisticsWay = logisticsWay;
	}

	public String getAllPriceForOrderListShow() {
		return allPriceForOrderListShow;
	}

	public void setAllPriceForOrderListShow(String allPriceForOrderListShow) {
		this.allPriceForOrderListShow = allPriceForOrderListShow;
	}

	public int getIsReceiveOrder() {
		return isReceiveOrder;
	}

	public void setIsReceiveOrder(int isReceiveOrder) {
		this.isReceiveOrder = isReceiveOrder;
	}

	/**
	 * Plain division with no rounding, so 333 returns 3.33 and 1 returns 0.01.
	 */
	public double getTotalPackingCharge() {
		return totalPackingCharge/100;
	}

	public void setTotalPackingCharge(double totalPackingCharge) {
		this.totalPackingCharge = totalPackingCharge;
	}

	public int getTableware() {
		return tableware;
	}

	public void setTableware(int tableware) {
		this.tableware = tableware;
	}

	public long getGroupPackageId() {
		return groupPackageId;
	}

	public void setGroupPackageId(long groupPackageId) {
		this.groupPackageId = groupPackageId;
	}

	public String getProductPriceShow2() {
		return productPriceShow2;
	}

	public void setProductPriceShow2(String productPriceShow2) {
		this.productPriceShow2 = productPriceShow2;
	}

	public long getSupplierMemberId() {
		return supplierMemberId;
	}

	public void setSupplierMemberId(long supplierMemberId) {
		this.supplierMemberId = supplierMemberId;
	}

	public String getSupplierRealAmountStr() {
		return supplierRealAmountStr;
	}

	public void setSupplierRealAmountStr(String supplierRealAmountStr) {
		this.supplierRealAmountStr = supplierRealAmountStr;
	}


}
