/*
 * Summarizes one purchase order for list and detail views: amounts, counts, a status code,
 * promotion, group-buy and logistics ids, and many 0/1 flags that decide which buttons are shown.
 * Most state comes in through one 32-parameter constructor that copies each argument straight into
 * its field, and there is no no-argument constructor. Getters return stored values with no
 * division by 100, unlike OrderItemProduct and PurchaseOrderItem. Setters overwrite without
 * checks, so display strings such as totalAmountShow are never recomputed when the amounts they
 * describe change.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class OrderType implements Serializable {

    /**
     * Fixed so that compatible field changes do not break reading older serialized instances.
     * Changing this number makes every earlier serialized form fail with InvalidClassException.
     */
    private static final long serialVersionUID = 363666037750201273L;

    // 数据库编号
    private long purchaseOrderId;
    /**
     * 状态
     *
     */
    private int status;
    //货品数量
    private int productNum;
    //应付总金额=订单总金额+运费
    private double totalAmount;
    /**
     * 需要支付的金额 需要支付的金额= 应付总金额（总金额+运费） - 已付款 - 券 - 虚拟币
     */
    private double needPayAmount;
    //已经支付的钱
    private double payedAmount;
    // 税费
    private double taxTotal;
    // 运费
    private double fare;
    //虚拟币支付的钱
    private double yakoolCoin;

    // 是否可以支付
    private int isCanPay;
    /**
     * 是否显示签收送货
     * 0为不显示，1为显示
     */
    private int isShowLogistics;
    /**
     * 是否显示确认收货
     * 0为不显示，1为显示
     */
    private int isShowReceiveOrder;
    /**
     * 当代表样品单的时候，值为【确认收货】
     * 当是正常下单的时候，值为【提交审核】
     */
    private String payBtnShowString;
    /**
     * 订单列表中显示的货品数量，从总货品数量中获取
     */
    private int numForOrderListShow;
    /**
     * 订单列表中显示的钱，从需要支付的金额中获取
     */
    private String allPriceForOrderListShow;

    /**
     * 女人街价格
     */
    private String allPriceForNeedPayOrderShow;
    /**
     * 订单列表中显示的usc，从需要支付中获取
     */
    private String allCoinForOrderListShow;

    /**
     * 是否显示取消按钮
     */
    private int isShowCancleOrder;
    /**
     * 是否显示删除按钮,0为不显示，1显示
     */
    private int isShowDeleteOrder;
    /**
     * 是否显示再次购买，0不显示，1显示
     */
    private int isBuyAgain;
    /**
     * 是否显示申请退货按钮，1显示，0不显示
     */
    private int isShowRefundBtn;
    /**
     * 订单参与的订单优惠促销（例如：满就减）ID,如果只是普通购买，则值为空
     */
    private long orderPromotionId;

    // 显示的货品价格字符串
    private String productPriceShow;
    // 显示的订单总金额字符串
    private String totalAmountShow;
    /**
     * 是否显示修改地址的按钮,0为不显示，1显示
     */
    private int isCanModifyAddr;
    /**
     * 团购订单对应的团购id
     */
    private long groupPackageId;
    /**
     * 团购订单的类型（看GroupType注释）
     */
    private int groupType;
    /**
     * 现货部分的订单总金额
     */
    private double stockPriceTotal;
    /**
     * 物流方式ID;是否显示自提按钮暂时由这里的有无值来判断，0没值，1有值
     */
    private long logisticsWay;
    /**
     * 是否是中转仓直邮单，1是，0不是
     */
    private int transferShow;
    /**
     * 是否是显示签收，因为这一步其实是不能显示确认收货按钮的
     * 0为不显示，1为显示
     */
    private int isReceiveOrder;

    /**
     * 订单列表中显示的团购价格，从总货品数量中获取
     */
    private String tuanGouPriceShow;
    /**
     *    是否是新款;  新款只能添加进购物车
     */
    private int orderWwwType;
    /**
     * 订单的供应商memberId
     */
    private long supplierMemberId;

    /**
     * Arguments are positional, and many share a type: long runs of int flags, several doubles and
     * several Strings. Two swapped arguments still compile, so check the order when editing. The
     * order also differs from the field declarations; isCanPay sits between needPayAmount and
     * taxTotal. payedAmount and allPriceForOrderListShow are not parameters.
     */
    public OrderType(long purchaseOrderId, int status, int productNum,
                     double totalAmount, double needPayAmount, int isCanPay, double taxTotal, double fare,
                     double yakoolCoin, int isShowLogistics, int isShowReceiveOrder,
                     String payBtnShowString, int numForOrderListShow,
                     String allPriceForNeedPayOrderShow, String allCoinForOrderListShow,
                     int isShowCancleOrder, int isShowDeleteOrder, int isBuyAgain,
                     int isShowRefundBtn, long orderPromotionId, String productPriceShow,
                     String totalAmountShow, int isCanModifyAddr, Long logisticsWay,
                     long groupPackageId, int groupType, double stockPriceTotal, int transferShow,
                     int isReceiveOrder, String tuanGouPriceShow, int orderWwwType,long supplierMemberId) {
        super();
        this.purchaseOrderId = purchaseOrderId;
        this.status = status;
        this.productNum = productNum;
        this.totalAmount = totalAmount;
        // Stored as given. The formula in the field comment is not applied here, so the caller
        // must compute the value before construction.
        this.needPayAmount = needPayAmount;
        this.taxTotal = taxTotal;
        this.fare = fare;
        this.isCanPay = isCanPay;
        this.yakoolCoin = yakoolCoin;
        this.isShowLogistics = isShowLogistics;
        this.isShowReceiveOrder = isShowReceiveOrder;
        this.payBtnShowString = payBtnShowString;
        this.numForOrderListShow = numForOrderListShow;
        this.allPriceForNeedPayOrderShow = allPriceForNeedPayOrderShow;
        this.allCoinForOrderListShow = allCoinForOrderListShow;
        this.isShowCancleOrder = isShowCancleOrder;
        this.isShowDeleteOrder = isShowDeleteOrder;
        this.isBuyAgain = isBuyAgain;
        this.isShowRefundBtn = isShowRefundBtn;
        this.orderPromotionId = orderPromotionId;
        this.productPriceShow = productPriceShow;
        this.totalAmountShow = totalAmountShow;
        this.isCanModifyAddr = isCanModifyAddr;
        // logisticsWay arrives as a boxed Long and is unboxed into the primitive field, so passing
        // null throws NullPointerException instead of storing 0.
        this.logisticsWay = logisticsWay;
        this.groupPackageId = groupPackageId;
        this.groupType = groupType;
        this.stockPriceTotal = stockPriceTotal;
        this.transferShow = transferShow;
        this.isReceiveOrder = isReceiveOrder;
        this.tuanGouPriceShow = tuanGouPriceShow;
        this.orderWwwType = orderWwwType;
        this.supplierMemberId = supplierMemberId;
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

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public double getTotalAmount() {
        // Returned unscaled, whatever unit the caller stored. OrderItemProduct's price getters
        // divide by 100; this one does not.
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getNeedPayAmount() {
        return needPayAmount;
    }

    public void setNeedPayAmount(double needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public int getIsCanPay() {
        return isCanPay;
    }

    public void setIsCanPay(int isCanPay) {
        this.isCanPay = isCanPay;
    }

    public double getTaxTotal() {
        // taxTotal and fare are stored apart from totalAmount. Changing either through its setter
        // does not update totalAmount or needPayAmount.
        return taxTotal;
    }

    public void setTaxTotal(double taxTotal) {
        this.taxTotal = taxTotal;
    }

    public double getFare() {
        return fare;
    }

    public void setFare(double fare) {
        this.fare = fare;
    }

    public double getPayedAmount() {
        // payedAmount is not a constructor argument, so this returns 0 until setPayedAmount is
        // called.
        return payedAmount;
    }

    public void setPayedAmount(double payedAmount) {
        this.payedAmount = payedAmount;
    }

    public double getYakoolCoin() {
        return yakoolCoin;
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

    public String getPayBtnShowString() {
        return payBtnShowString;
    }

    public void setPayBtnShowString(String payBtnShowString) {
        this.payBtnShowString = payBtnShowString;
    }

    public int getNumForOrderListShow() {
        // Kept separately from productNum. The constructor takes both, and nothing here keeps them
        // equal if only one setter is called later.
        return numForOrderListShow;
    }

    public void setNumForOrderListShow(int numForOrderListShow) {
        this.numForOrderListShow = numForOrderListShow;
    }

    public String getAllPriceForOrderListShow() {
        // Returns null until setAllPriceForOrderListShow runs, because the constructor fills only
        // allPriceForNeedPayOrderShow.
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
     * 是否显示取消按钮
     */
    public int getIsShowCancleOrder() {
        return isShowCancleOrder;
    }

    /**
     * 是否显示取消按钮
     */
    public void setIsShowCancleOrder(int isShowCancleOrder) {
        this.isShowCancleOrder = isShowCancleOrder;
    }

    /**
     * 是否显示删除按钮,0为不显示，1显示
     */
    public int getIsShowDeleteOrder() {
        return isShowDeleteOrder;
    }

    /**
     * 是否显示删除按钮,0为不显示，1显示
     */
    public void setIsShowDeleteOrder(int isShowDeleteOrder) {
        this.isShowDeleteOrder = isShowDeleteOrder;
    }

    /**
     * 是否显示再次购买，0不显示，1显示
     */
    public int getIsBuyAgain() {
        return isBuyAgain;
    }

    /**
     * 是否显示再次购买，0不显示，1显示
     */
    public void setIsBuyAgain(int isBuyAgain) {
        this.isBuyAgain = isBuyAgain;
    }

    /**
     * 是否显示申请退货按钮，1显示，0不显示
     */
    public int getIsShowRefundBtn() {
        return isShowRefundBtn;
    }

    /**
     * 是否显示申请退货按钮，1显示，0不显示
     */
    public void setIsShowRefundBtn(int isShowRefundBtn) {
        this.isShowRefundBtn = isShowRefundBtn;
    }

    /**
     * 订单参与的订单优惠促销（例如：满就减）ID,如果只是普通购买，则值为空
     * @return 订单参与的订单优惠促销（例如：满就减）ID,如果只是普通购买，则值为空
     */
    public long getOrderPromotionId() {
        // A primitive long can never be null, so the empty case in the comment has to be passed in
        // as a number chosen by whoever builds the object.
        return orderPromotionId;
    }

    public void setOrderPromotionId(long orderPromotionId) {
        this.orderPromotionId = orderPromotionId;
    }

    public String getProductPriceShow() {
        return productPriceShow;
    }

    public void setProductPriceShow(String productPriceShow) {
        this.productPriceShow = productPriceShow;
    }

    public String getTotalAmountShow() {
        return totalAmountShow;
    }

    public void setTotalAmountShow(String totalAmountShow) {
        this.totalAmountShow = totalAmountShow;
    }

    /**
     * 是否显示修改地址的按钮  0,不显示，1（已付款日租房修改地址）
     */
    public int getIsCanModifyAddr() {
        return isCanModifyAddr;
    }

    /**
     * 是否显示修改地址的按钮  0,不显示，1（已付款日租房修改地址）
     * @param isCanModifyAddr
     */
    public void setIsCanModifyAddr(int isCanModifyAddr) {
        this.isCanModifyAddr = isCanModifyAddr;
    }

    /**
     * 团购订单对应的团购id
     * @return
     */
    public long getGroupPackageId() {
        return groupPackageId;
    }

    /**
     * 团购订单对应的团购id
     * @param groupPackageId
     */
    public void setGroupPackageId(long groupPackageId) {
        this.groupPackageId = groupPackageId;
    }

    /**
     * 物流方式ID;是否显示自提按钮暂时由这里的有无值来判断，0没值，1有值
     * @return
     */
    public long getLogisticsWay() {
        return logisticsWay;
    }

    /**
     * 物流方式ID;是否显示自提按钮暂时由这里的有无值来判断，0没值，1有值
     * @param logisticsWay
     */
    public void setLogisticsWay(long logisticsWay) {
        // The setter takes a primitive long, unlike the constructor's Long, so a null can reach
        // this field only through the constructor, where it throws.
        this.logisticsWay = logisticsWay;
    }

    /**
     * 团购订单
     * @return
     */
    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * 现货单总额
     * @return
     */
    public double getStockPriceTotal() {
        // Unscaled here, while PurchaseOrderItem.getStockPriceTotal divides its own
        // stockPriceTotal by 100. Keep the unit straight when copying values between the two
        // classes.
        return stockPriceTotal;
    }

    public void setStockPriceTotal(double stockPriceTotal) {
        this.stockPriceTotal = stockPriceTotal;
    }

    /**
     * 是否是中转仓直邮单，1是，0不是
     * @return
     */
    public int getTransferShow() {
        return transferShow;
    }

    public void setTransferShow(int transferShow) {
        this.transferShow = transferShow;
    }

    /**
     * 是否是显示签收
     * @return
     */
    public int getIsReceiveOrder() {
        // Independent of isShowReceiveOrder. Each flag has its own setter and constructor
        // argument, so both can be 1 at once unless callers prevent it.
        return isReceiveOrder;
    }

    public void setIsReceiveOrder(int isReceiveOrder) {
        this.isReceiveOrder = isReceiveOrder;
    }

    /**
     * 列表中显示团购价格的地方使用
     * @return
     */
    public String getTuanGouPriceShow() {
        return tuanGouPriceShow;
    }

    public void setTuanGouPriceShow(String tuanGouPriceShow) {
        this.tuanGouPriceShow = tuanGouPriceShow;
    }

    /**
     * 需要支付里面显示的女人街价格
     * @return
     */
    public String getAllPriceForNeedPayOrderShow() {
        return allPriceForNeedPayOrderShow;
    }

    /**
     * 需要支付里面显示的女人街价格
     * @param allPriceForNeedPayOrderShow
     */
    public void setAllPriceForNeedPayOrderShow(String allPriceForNeedPayOrderShow) {
        this.allPriceForNeedPayOrderShow = allPriceForNeedPayOrderShow;
    }

    /**
     * 是否是新款   ；新款只能添加进购物车
     * @return  1:运营款，2：联营款,3：贸易款,4:永久特卖款，5:平台身份
     */
    public int getOrderWwwType() {
        return orderWwwType;
    }

    /**
     *  是否是新款
     * @param orderWwwType  1:运营款，2：联营款,3：贸易款,4:永久特卖款，5:平台身份
     */
    public void setOrderWwwType(int orderWwwType) {
        this.orderWwwType = orderWwwType;
    }

    public long getSupplierMemberId() {
        return supplierMemberId;
    }

    /**
     * @param supplierMemberId     模块支付页面使用
     */
    public void setSupplierMemberId(long supplierMemberId) {
        this.supplierMemberId = supplierMemberId;
    }
}
