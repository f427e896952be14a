/*
 * Holds one purchased product line of an order: ids, supplier, SKU, counts, the flags that drive
 * the order-detail and return screens, and several prices. Setters store values exactly as passed.
 * Four price getters (product price, real unit price, real stock price, voucher discount) return
 * the stored number divided by 100, so amounts go in as hundredths and come out scaled down. All
 * other getters return their field as is. Nothing here links the fields, so keeping counts such as
 * num, productNum, rejectedNum, tempCancelNum and mostRejectNum consistent is up to the callers.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java derives one from the class
 * shape. Adding, removing or retyping a field changes that value, and instances serialized before
 * the change then fail to deserialize with InvalidClassException.
 */
public class OrderItemProduct implements Serializable {

    /**
     * 订单详情显示最小购买数（priceOrder）
     */
    private int beginOrderNum;
    private String categoryName3;
    /**
     * 代表供应商直销单，是否已经收货了，0未收货，0以上代表已经收货了
     */
    private int consignStatus;
    private int isComment;
    /**
     * 是否显示阶梯购物
     * 0:不显示
     * 1：公斤
     * 2：包
     * 3：组
     */
    private int isNeedMOQMultiple;
    /**
     * 是否显示申请退货按钮,0为不显示，1显示
     */
    private int isShowRejectBtn;
    /**
     * 多个订单货品的最大退货数量，只有在提交退货的时候才需要填写这个属性，其余情况,来自订单详情
     */
    private int mostRejectNum;
    private int num;
    private long orderItemProductId;
    private long productId;
    private String productName;
    private int productNum;
    private String productPic;
    /**
     * Holds the raw amount given to setProductPrice, never scaled; getProductPrice does the
     * division, so 1999 stored reads back as 19.99.
     */
    private double productPrice;
    /**
     * 在前端显示退货状态的文字
     */
    private String showRejectStatus;
    private String sku;
    private String skuBrief;
    /**
     * 现货商品标志
     */
    private int spotGoods;
    private long supplierId;
    private String supplierName;
    /**
     * Like productPrice, this and realUnitPrice keep the raw setter value, and their getters each
     * divide it by 100 on read.
     */
    private double realStockPrice;
    private double realUnitPrice;
    private int refundProcess;
    private long purchaseOrderId;
    private String remark;
    /**
     * 这个是供应商是否处理过的意思，0代表没处理过，1代表处理过
     */
    private int supplierModify;
    private int tempCancelNum;
    private int rejectedNum;
    /**
     * 虚拟币折扣 单位分
     */
    private double voucherDiscountPrice;
    private int wwwType;//1:运营款，2：联营款,3：贸易款,4:永久特卖款，5:平台身份

    /**
     * Leaves every int, long and double at 0 and every String null; fields are filled only through
     * the setters.
     */
    public OrderItemProduct() {

    }

    /**
     * 是否已经评论的状态
     *
     * @return 1是已经评论，0不可评论
     */
    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    /**
     * 被拒绝的货品数量
     *
     * @return
     */
    public int getRejectedNum() {
        return rejectedNum;
    }

    public void setRejectedNum(int rejectedNum) {
        // Plain store; nothing here checks this value against num, productNum or mostRejectNum.
        this.rejectedNum = rejectedNum;
    }

    public int getTempCancelNum() {
        return tempCancelNum;
    }

    public void setTempCancelNum(int tempCancelNum) {
        this.tempCancelNum = tempCancelNum;
    }

    public int getConsignStatus() {
        return consignStatus;
    }

    public void setConsignStatus(int consignStatus) {
        this.consignStatus = consignStatus;
    }

    public int getSpotGoods() {
        return spotGoods;
    }

    public void setSpotGoods(int spotGoods) {
        this.spotGoods = spotGoods;
    }

    public long getOrderItemProductId() {
        return orderItemProductId;
    }

    public void setOrderItemProductId(long orderItemProductId) {
        this.orderItemProductId = orderItemProductId;
    }

    public String getCategoryName3() {
        return categoryName3;
    }

    public void setCategoryName3(String categoryName3) {
        this.categoryName3 = categoryName3;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public double getProductPrice() {
        // Divides on every read and leaves the field untouched. Passing this result back into
        // setProductPrice would store a value 100 times smaller, for example 1999 becomes 19.99.
        return productPrice / 100;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getRealUnitPrice() {
        // Same scaling as getProductPrice, so 4550 stored returns 45.5.
        return realUnitPrice / 100;
    }

    public void setRealUnitPrice(double realUnitPrice) {
        this.realUnitPrice = realUnitPrice;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public void setSkuBrief(String skuBrief) {
        this.skuBrief = skuBrief;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public double getRealStockPrice() {
        // Scaled the same way; with nothing set, the field is 0 and this returns 0.0.
        return realStockPrice / 100;
    }

    public void setRealStockPrice(double realStockPrice) {
        this.realStockPrice = realStockPrice;
    }

    public int getRefundProcess() {
        return refundProcess;
    }

    public void setRefundProcess(int refundProcess) {
        this.refundProcess = refundProcess;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSupplierModify() {
        return supplierModify;
    }

    public void setSupplierModify(int supplierModify) {
        this.supplierModify = supplierModify;
    }

    /**
     * 获取起订量
     */
    public int getBeginOrderNum() {
        return beginOrderNum;
    }

    /**
     * 设置起订量
     */
    public void setBeginOrderNum(int beginOrderNum) {
        this.beginOrderNum = beginOrderNum;
    }

    /**
     * 是否需要阶梯购物
     * 是否显示阶梯购物
     * 0:不显示
     * 1：公斤
     * 2：包
     * 3：组
     */
    public int getIsNeedMOQMultiple() {
        return isNeedMOQMultiple;
    }

    /**
     * 是否需要阶梯购物
     * 是否显示阶梯购物
     * 0:不显示
     * 1：公斤
     * 2：包
     * 3：组
     */
    public void setIsNeedMOQMultiple(int isNeedMOQMultiple) {
        this.isNeedMOQMultiple = isNeedMOQMultiple;
    }

    /**
     * 是否显示申请退货按钮,0为不显示，1显示
     */
    public int getIsShowRejectBtn() {
        return isShowRejectBtn;
    }

    /**
     * 是否显示申请退货按钮,0为不显示，1显示
     */
    public void setIsShowRejectBtn(int isShowRejectBtn) {
        this.isShowRejectBtn = isShowRejectBtn;
    }

    /**
     * 在前端显示退货状态的文字
     */
    public String getShowRejectStatus() {
        return showRejectStatus;
    }

    /**
     * 在前端显示退货状态的文字
     */
    public void setShowRejectStatus(String showRejectStatus) {
        this.showRejectStatus = showRejectStatus;
    }

    /**
     * 多个订单货品的最大退货数量，只有在提交退货的时候才需要填写这个属性，其余情况,来自订单详情
     */
    public int getMostRejectNum() {
        return mostRejectNum;
    }

    /**
     * 多个订单货品的最大退货数量，只有在提交退货的时候才需要填写这个属性，其余情况,来自订单详情
     */
    public void setMostRejectNum(int mostRejectNum) {
        this.mostRejectNum = mostRejectNum;
    }


    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }


    public int getWwwType() {
        return wwwType;
    }

    public void setWwwType(int wwwType) {
        this.wwwType = wwwType;
    }

    /**
     * 虚拟币折扣 单位分
     */
    public double getVoucherDiscountPrice() {
        // With 250 stored, this returns 2.5. The division is floating point, so amounts not
        // divisible by 100 keep their fractional part and are not rounded.
        return voucherDiscountPrice / 100;
    }

    /**
     * 虚拟币折扣 单位分
     */
    public void setVoucherDiscountPrice(double voucherDiscountPrice) {
        // Stores the value unscaled, so pass the amount in 分, not the figure returned by
        // getVoucherDiscountPrice.
        this.voucherDiscountPrice = voucherDiscountPrice;
    }
}
