/*
 * Holds one purchase order for display: ids, status, amounts, item lists, many int button flags
 * and many preformatted "Show" strings. Most double amount fields keep what their setters receive,
 * and their getters divide by 100, so a stored 1999 reads back as 19.99. The String "Show" fields
 * and the int flags are stored and returned unchanged. getOrderTypeText builds a Chinese status
 * label from status, and getCreatedTimestamp turns the long creation time into text through one
 * static SimpleDateFormat that all instances share.
 */
package com.fenberen.entity.order;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Serializable covers the instance fields only. The static dateFormat is not part of the
 * serialized form, so a deserialized order formats its timestamp with the receiving JVM's own
 * shared formatter.
 */
public class Order implements Serializable {

    private  long ordererId;//订单提交方Id
    private  int ordererType;//提交方类型
    private long purchaseOrderId;//采购单ID
    /**
     * Drives checkOrderType. Codes 2, 10, 11, 12, 13 and 16 map to labels, and any other value
     * gives an empty label.
     */
    private  int status;//采购单状态
    //订单总金额
    private double totalAmount;
    private List<PurchaseOrderItem> purchaseOrderItems;
    private int productNum;
    /**
     * Written by setOrderTypeText. getOrderTypeText does not read this field and computes the
     * label from status on each call.
     */
    private  String orderTypeText;
    /**
     * Static, so one instance serves every Order and is reached through parseTime and
     * getDateFormat. The pattern gives 24-hour time to the second, and with no zone set it formats
     * in the JVM default time zone.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private List<OrderItemProduct>  orderItemProducts;
    //是否可以支付 1 可以 0 不可以
    private int isCanPay;
    /**
     * Raw milliseconds since the epoch as given to the setter. The getter returns formatted text,
     * not this number, so a value of 0 comes back as the epoch start rendered in the default zone.
     */
    private long createdTimestamp;
    private String statusShow;
    private int payBtnShow;
    private String payBtnShowString;
    private int isShowLogistics;//物流办理
    private int isShowReceiveOrder;//总接单
    private int isBuyAgain;//再次购买
    private int isShowCancleOrder;//取消订单按钮
    private int isShowDeleteOrder;//删除订单按钮
    private int isShowRefundBtn;//退款处理按钮
    private String totalAmountShow;

    /**
     * Returned exactly as set. No division by 100 is applied here, unlike getTotalAmount.
     */
    public String getTotalAmountShow() {
        return totalAmountShow;
    }

    public void setTotalAmountShow(String totalAmountShow) {
        this.totalAmountShow = totalAmountShow;
    }

    /**
     * Like the other double amounts, this is stored as received and scaled only on read. For
     * example, a stored 1234.0 comes out as 12.34.
     */
    private double taxTotal;//税
    private double yakoolCoin;//牙酷币

    /**
     * Divided by 100 in double arithmetic like the double amounts: a stored 250 returns 2.5.
     */
    public double getMemberRebateTotalAmount() {
        return memberRebateTotalAmount/100.0;
    }

    public void setMemberRebateTotalAmount(long memberRebateTotalAmount) {
        this.memberRebateTotalAmount = memberRebateTotalAmount;
    }

    /**
     * Kept as a long, unlike the other amounts, which are doubles. Its getter still returns the
     * fraction.
     */
    private long memberRebateTotalAmount;//返现

    /**
     * Both are scaled by 1/100 in their getters, so set them in the same unit as totalAmount to
     * keep the values comparable.
     */
    private double needPayAmount;
    private double payedAmount;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Public, so callers may write it directly as well as through setSelected. isSelected()
     * returns the same field.
     */
    public boolean isSelected;

    //初次交款
    private double initialPayment;

    //总安装费
    private double totalInstallationFee;
    //退货保险
    private double returnInsurance;
    //邮费
    private double fare;

    /**
     * Plain double division with no rounding: a stored 12.5 returns 0.125 and a stored 1 returns
     * 0.01.
     */
    public double getTaxTotal() {
        return taxTotal/100;
    }

    public void setTaxTotal(double taxTotal) {
        this.taxTotal = taxTotal;
    }

    /**
     * The stored value is divided by 100 on each read; the field itself is never changed.
     */
    public double getNeedPayAmount() {
        return needPayAmount /100;
    }

    public void setNeedPayAmount(double needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public double getPayedAmount() {
        return payedAmount/100;
    }

    public void setPayedAmount(double payedAmount) {
        this.payedAmount = payedAmount;
    }

    public double getInitialPayment() {
        return initialPayment/100;
    }

    public void setInitialPayment(double initialPayment) {
        this.initialPayment = initialPayment;
    }

    /**
     * Same 1/100 scaling as the other double amounts. For example, a stored 30000 returns 300.0.
     */
    public double getTotalInstallationFee() {
        return totalInstallationFee/100;
    }

    public void setTotalInstallationFee(double totalInstallationFee) {
        this.totalInstallationFee = totalInstallationFee;
    }

    /**
     * Returns a String while the setter takes a long, so a get/set round trip does not reproduce
     * the input. Each call formats again through parseTime.
     */
    public String getCreatedTimestamp() {
        return parseTime();
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public double getReturnInsurance() {
        return returnInsurance/100;
    }

    public void setReturnInsurance(double returnInsurance) {
        this.returnInsurance = returnInsurance;
    }

    /**
     * A stored 800 returns 8.0. The divisor is the int 100, but the division is still done in
     * double arithmetic because fare is a double.
     */
    public double getFare() {
        return fare/100;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public long getOrdererId() {
        return ordererId;
    }

    public void setOrdererId(long ordererId) {
        this.ordererId = ordererId;
    }

    public int getOrdererType() {
        return ordererType;
    }

    public void setOrdererType(int ordererType) {
        this.ordererType = ordererType;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Scaled like the other amounts: a stored 25000 returns 250.0.
     */
    public double getTotalAmount() {
        return totalAmount/100;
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

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    /**
     * Always delegates to checkOrderType, so the result follows the current status even if
     * setOrderTypeText was called.
     */
    public String getOrderTypeText() {
        String statusString = checkOrderType();
        return statusString;
    }

    public List<OrderItemProduct> getOrderItemProducts() {
        return orderItemProducts;
    }

    public void setOrderItemProducts(List<OrderItemProduct> orderItemProducts) {
        this.orderItemProducts = orderItemProducts;
    }

    public int getIsCanPay() {
        return isCanPay;
    }

    public void setIsCanPay(int isCanPay) {
        this.isCanPay = isCanPay;
    }

    /**
     * Starts from an empty string and overwrites it only for a matching case. With no default
     * branch, a status such as 0 or 3 returns "".
     */
    private  String checkOrderType(){
        String orderType="";
        switch (status){
            case 2:
                //待付款(等待买家付款)
                orderType="等待付款";
                break;
            // The cases are not in numeric order. Each one ends in break, so only one label is
            // ever assigned.
            case 12:
                orderType="配送中";
                break;
            case 16:
                //部分收货
                orderType="部分收货";
                break;
            case 10:
                orderType="交易完成";
                break;
            case 11:
                orderType="无效订单";
                break;
            case 13:
                orderType="部分发货";
                break;
        }
        return orderType;
    }

    /**
     * Wraps the millisecond value in a java.sql.Timestamp, which is a java.util.Date, so
     * DateFormat.format accepts it. The shared static formatter does the conversion.
     */
    private String parseTime() {

        Timestamp time= new Timestamp(createdTimestamp);

        return dateFormat.format(time);
    }

    /**
     * Only this field changes. The label returned by getOrderTypeText still comes from status.
     */
    public void setOrderTypeText(String orderTypeText) {
        this.orderTypeText = orderTypeText;
    }

    public String getStatusShow() {
        return statusShow;
    }

    public void setStatusShow(String statusShow) {
        this.statusShow = statusShow;
    }



    /**
     * Also scaled by 1/100 on read: a stored 500 returns 5.0.
     */
    public double getYakoolCoin() {
        return yakoolCoin/100;
    }

    public void setYakoolCoin(double yakoolCoin) {
        this.yakoolCoin = yakoolCoin;
    }

    public int getIsShowLogistics() {
        return isShowLogistics;
    }

    public void setIsShowLogistics(int isShowLogistics) {
        this.isShowLogistics = isShowLogistics;
    }



    public int getIsShowReceiveOrder() {
        return isShowReceiveOrder;
    }

    public void setIsShowReceiveOrder(int isShowReceiveOrder) {
        this.isShowReceiveOrder = isShowReceiveOrder;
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

    /**
     * Hands out the shared static instance itself. Changing it, for example its time zone or
     * pattern, changes what getCreatedTimestamp returns for every Order.
     */
    public static DateFormat getDateFormat() {
        return dateFormat;
    }
    /**
     * These Show strings are set elsewhere already formatted. Their getters return them unchanged,
     * with no scaling or formatting here.
     */
    private String productPriceShow;

    public String getProductPriceShow() {
        return productPriceShow;
    }

    public void setProductPriceShow(String productPriceShow) {
        this.productPriceShow = productPriceShow;
    }
    private String voucherPriceShow;

    public String getVoucherPriceShow() {
        return voucherPriceShow;
    }

    public void setVoucherPriceShow(String voucherPriceShow) {
        this.voucherPriceShow = voucherPriceShow;
    }

    private String memberShipFeeShow;

    public String getMemberShipFeeShow() {
        return memberShipFeeShow;
    }

    public void setMemberShipFeeShow(String memberShipFeeShow) {
        this.memberShipFeeShow = memberShipFeeShow;
    }

    private String taxPriceShow;

    public String getTaxPriceShow() {
        return taxPriceShow;
    }

    public void setTaxPriceShow(String taxPriceShow) {
        this.taxPriceShow = taxPriceShow;
    }

    private String farePriceShow;

    public String getFarePriceShow() {
        return farePriceShow;
    }

    public void setFarePriceShow(String farePriceShow) {
        this.farePriceShow = farePriceShow;
    }

    private String farePriceShowC;

    public String getFarePriceShowC() {
        return farePriceShowC;
    }

    public void setFarePriceShowC(String farePriceShowC) {
        this.farePriceShowC = farePriceShowC;
    }

    private String lubanDeliveryShow;

    public String getLubanDeliveryShow() {
        return lubanDeliveryShow;
    }

    public void setLubanDeliveryShow(String lubanDeliveryShow) {
        this.lubanDeliveryShow = lubanDeliveryShow;
    }

    private String lubanInstallPriceShow;

    public String getLubanInstallPriceShow() {
        return lubanInstallPriceShow;
    }

    public void setLubanInstallPriceShow(String lubanInstallPriceShow) {
        this.lubanInstallPriceShow = lubanInstallPriceShow;
    }

    private String halfPaymentPriceShow;

    public String getHalfPaymentPriceShow() {
        return halfPaymentPriceShow;
    }

    public void setHalfPaymentPriceShow(String halfPaymentPriceShow) {
        this.halfPaymentPriceShow = halfPaymentPriceShow;
    }


    private String lastPaymentPriceShow;

    public String getLastPaymentPriceShow() {
        return lastPaymentPriceShow;
    }

    public void setLastPaymentPriceShow(String lastPaymentPriceShow) {
        this.lastPaymentPriceShow = lastPaymentPriceShow;
    }
    /**
     * The full, ceil and floor variants are three independent strings. Nothing in this class
     * derives one from another or from needPayAmount.
     */
    private String needPayFullPrice;

    public String getNeedPayFullPrice() {
        return needPayFullPrice;
    }

    public void setNeedPayFullPrice(String needPayFullPrice) {
        this.needPayFullPrice = needPayFullPrice;
    }

    private String needPayCeilPrice;

    public String getNeedPayCeilPrice() {
        return needPayCeilPrice;
    }

    public void setNeedPayCeilPrice(String needPayCeilPrice) {
        this.needPayCeilPrice = needPayCeilPrice;
    }

    private String needPayFloorPrice;

    public String getNeedPayFloorPrice() {
        return needPayFloorPrice;
    }

    public void setNeedPayFloorPrice(String needPayFloorPrice) {
        this.needPayFloorPrice = needPayFloorPrice;
    }

    private String alreadyPayCeilPrice;

    public String getAlreadyPayCeilPrice() {
        return alreadyPayCeilPrice;
    }

    public void setAlreadyPayCeilPrice(String alreadyPayCeilPrice) {
        this.alreadyPayCeilPrice = alreadyPayCeilPrice;
    }

    private String alreadyFinshPrice;

    public String getAlreadyFinshPrice() {
        return alreadyFinshPrice;
    }

    public void setAlreadyFinshPrice(String alreadyFinshPrice) {
        this.alreadyFinshPrice = alreadyFinshPrice;
    }

    /**
     * Held separately from isShowRefundBtn. The two flags are set independently, and neither
     * accessor reads the other.
     */
    private int canRefundBtnShow;

    public int getCanRefundBtnShow() {
        return canRefundBtnShow;
    }

    public void setCanRefundBtnShow(int canRefundBtnShow) {
        this.canRefundBtnShow = canRefundBtnShow;
    }

    /**
     * Values for list and need-pay display, held as given. None of them is computed from the
     * order's items or amounts in this class.
     */
    private int numForOrderListShow;
    private String allPriceForOrderListShow;
    private String allCoinForOrderListShow;
    private String needPayThisTimePriceShow;
    private String fullReductionAmountShow;//满减
    private int isCanAdjustedPrice;

    public String getNeedPayThisTimePriceShow() {
        return needPayThisTimePriceShow;
    }

    public void setNeedPayThisTimePriceShow(String needPayThisTimePriceShow) {
        this.needPayThisTimePriceShow = needPayThisTimePriceShow;
    }

    public String getFullReductionAmountShow() {
        return fullReductionAmountShow;
    }

    public void setFullReductionAmountShow(String fullReductionAmountShow) {
        this.fullReductionAmountShow = fullReductionAmountShow;
    }

    public int getIsCanAdjustedPrice() {
        return isCanAdjustedPrice;
    }

    public void setIsCanAdjustedPrice(int isCanAdjustedPrice) {
        this.isCanAdjustedPrice = isCanAdjustedPrice;
    }

    public int getNumForOrderListShow() {
        return numForOrderListShow;
    }

    public void setNumForOrderListShow(int numForOrderListShow) {
        this.numForOrderListShow = numForOrderListShow;
    }

    public String getAllPriceForOrderListShow() {
        return allPriceForOrderListShow;
    }

    public void setAllPriceForOrderListShow(String allPriceForOrderListShow) {
        this.allPriceForOrderListShow = allPriceForOrderListShow;
    }

    public String getAllCoinForOrderListShow() {
        return allCoinForOrderListShow;
    }

    public void setAllCoinForOrderListShow(String allCoinForOrderListShow) {
        this.allCoinForOrderListShow = allCoinForOrderListShow;
    }

    /**
     * A boxed Long, so unlike createdTimestamp it can be null. Its getter returns it raw, without
     * date formatting.
     */
    private Long customerArrivalTimestamp;

    public Long getCustomerArrivalTimestamp() {
        return customerArrivalTimestamp;
    }

    public void setCustomerArrivalTimestamp(Long customerArrivalTimestamp) {
        this.customerArrivalTimestamp = customerArrivalTimestamp;
    }

    private String cashVoucherAmountShow;

    public String getCashVoucherAmountShow() {
        return cashVoucherAmountShow;
    }

    public void setCashVoucherAmountShow(String cashVoucherAmountShow) {
        this.cashVoucherAmountShow = cashVoucherAmountShow;
    }


    public int getIsShowCancleOrder() {
        return isShowCancleOrder;
    }

    public void setIsShowCancleOrder(int isShowCancleOrder) {
        this.isShowCancleOrder = isShowCancleOrder;
    }

    public int getIsShowDeleteOrder() {
        return isShowDeleteOrder;
    }

    public void setIsShowDeleteOrder(int isShowDeleteOrder) {
        this.isShowDeleteOrder = isShowDeleteOrder;
    }

    public int getIsBuyAgain() {
        return isBuyAgain;
    }

    public void setIsBuyAgain(int isBuyAgain) {
        this.isBuyAgain = isBuyAgain;
    }
    private String walletAmountShow;//渠道补贴

    public String getWalletAmountShow() {
        return walletAmountShow;
    }

    public void setWalletAmountShow(String walletAmountShow) {
        this.walletAmountShow = walletAmountShow;
    }

    public int getIsShowRefundBtn() {
        return isShowRefundBtn;
    }

    public void setIsShowRefundBtn(int isShowRefundBtn) {
        this.isShowRefundBtn = isShowRefundBtn;
    }

    /**
     * Stored and returned unchanged, with no 1/100 scaling; the long ids and codes below behave
     * the same way.
     */
    private long orderPromotionId;

    public long getOrderPromotionId() {
        return orderPromotionId;
    }

    public void setOrderPromotionId(long orderPromotionId) {
        this.orderPromotionId = orderPromotionId;
    }

    private int isCanModifyAddr;

    public int getIsCanModifyAddr() {
        return isCanModifyAddr;
    }

    public void setIsCanModifyAddr(int isCanModifyAddr) {
        this.isCanModifyAddr = isCanModifyAddr;
    }

    /**
     * Kept as a long even though the listed codes are small. The getter returns the raw code.
     */
    private long logisticsWay;//物流方式 0 默认渠道 1 自提 2 送货上门

    public long getLogisticsWay() {
        return logisticsWay;
    }

    public void setLogisticsWay(long logisticsWay) {
        this.logisticsWay = logisticsWay;
    }

    private long groupPackageId;

    public long getGroupPackageId() {
        return groupPackageId;
    }

    public void setGroupPackageId(long groupPackageId) {
        this.groupPackageId = groupPackageId;
    }

    private int groupType;

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }
    /**
     * Divided by 100 on read like the other double amounts: a stored 9900 returns 99.0.
     */
    private double stockPriceTotal;

    public double getStockPriceTotal() {
        return stockPriceTotal/100;
    }

    public void setStockPriceTotal(double stockPriceTotal) {
        this.stockPriceTotal = stockPriceTotal;
    }

    private int transferShow;//转化为直销订单按钮

    public int getTransferShow() {
        return transferShow;
    }

    public void setTransferShow(int transferShow) {
        this.transferShow = transferShow;
    }

    private int isReceiveOrder;//是否是公海池订单，接单按钮的显示

    public int getIsReceiveOrder() {
        return isReceiveOrder;
    }

    public void setIsReceiveOrder(int isReceiveOrder) {
        this.isReceiveOrder = isReceiveOrder;
    }

    private String tuanGouPriceShow;//团购价

    public String getTuanGouPriceShow() {
       return tuanGouPriceShow;
    }

    public void setTuanGouPriceShow(String tuanGouPriceShow) {
        this.tuanGouPriceShow = tuanGouPriceShow;
    }

    private String allPriceForNeedPayOrderShow;

    public String getAllPriceForNeedPayOrderShow() {
        return allPriceForNeedPayOrderShow;
    }

    public void setAllPriceForNeedPayOrderShow(String allPriceForNeedPayOrderShow) {
        this.allPriceForNeedPayOrderShow = allPriceForNeedPayOrderShow;
    }
    /**
     * Returned as set. Nothing in this class checks that the value is one of the three listed
     * codes.
     */
    private int orderWwwType;//1、大订单；2、大转小订单；3、小订单

    public int getOrderWwwType() {
        return orderWwwType;
    }

    public void setOrderWwwType(int orderWwwType) {
        this.orderWwwType = orderWwwType;
    }

    private  long supplierMemberId;

    public long getSupplierMemberId() {
        return supplierMemberId;
    }

    public void setSupplierMemberId(long supplierMemberId) {
        this.supplierMemberId = supplierMemberId;
    }

    /**
     * Same scaling as the other fees: a stored 1500 returns 15.0.
     */
    private double totalPackingCharge;//总包装费

    public double getTotalPackingCharge() {
        return totalPackingCharge/100;
    }

    public void setTotalPackingCharge(double totalPackingCharge) {
        this.totalPackingCharge = totalPackingCharge;
    }

    /**
     * Independent of productPriceShow; setting one does not affect the other.
     */
    private String productPriceShow2;

    public String getProductPriceShow2() {
        return productPriceShow2;
    }

    public void setProductPriceShow2(String productPriceShow2) {
        this.productPriceShow2 = productPriceShow2;
    }
}
