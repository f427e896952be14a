/*
 * Describes one product entry: brand and category ids with names, codes, picture, a rate, several
 * int flags and three prices. Unlike DealarMemberInfo, ShopCenterInfo and the other shop beans
 * alongside it, it does not implement Serializable. The three price getters divide their stored
 * whole number by 100.0 and return a double, while the matching setters take the undivided number,
 * so values must be written in the raw unit and read back through the getters.
 */
package com.fenberen.entity.shop;

public class ProductsListData {
    /**
     * Flag-like fields such as this, isImport, freeShipping and promoteSales are ints rather than
     * booleans and pass through unchanged; an unset one reads as 0.
     */
    private int isDisplaySampleNum;
    /**
     * Ids are longs and default to 0 when never set.
     */
    private long brandId;
    private String brandName;
    /**
     * category1Id with category1Name and categoryId with categoryName form two separate id and
     * name pairs; the class never links or checks them.
     */
    private long category1Id;
    private String category1Name;
    private long categoryId;
    private String categoryName;
    private String producingArea;
    private String productCode;
    private String productContactor;
    private long productId;
    /**
     * Member account and id arrive as Strings rather than numbers, so they are stored and returned
     * without parsing.
     */
    private String productInMemberAccountStr;
    private String productInMemberIdStr;
    private String productName;
    /**
     * A second name field kept apart from productName; neither setter touches the other.
     */
    private String productNameTmp;
    private String productPic;
    /**
     * Raw long in the unit that getProductPrice divides by 100; direct reads inside this class see
     * the undivided value.
     */
    private long productPrice;
    /**
     * Unlike the prices, the rate is stored and returned as a double with no scaling.
     */
    private double productRate;
    /**
     * Held in an int, not a long like the other two prices, so its raw value is limited to about
     * plus or minus 2.1 billion before the getter scales it.
     */
    private int voucherDiscountPrice;
    private int isImport;
    private int freeShipping;
    private int promoteSales;//  中标商品
    private long promotionPrice;//  中标商品实际拍单价（分为单位）

    public int getIsDisplaySampleNum() {
        return isDisplaySampleNum;
    }

    public void setIsDisplaySampleNum(int isDisplaySampleNum) {
        this.isDisplaySampleNum = isDisplaySampleNum;
    }


    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public long getCategory1Id() {
        return category1Id;
    }

    public void setCategory1Id(long category1Id) {
        this.category1Id = category1Id;
    }

    public String getCategory1Name() {
        return category1Name;
    }

    public void setCategory1Name(String category1Name) {
        this.category1Name = category1Name;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getProducingArea() {
        return producingArea;
    }

    public void setProducingArea(String producingArea) {
        this.producingArea = producingArea;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductContactor() {
        return productContactor;
    }

    public void setProductContactor(String productContactor) {
        this.productContactor = productContactor;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductInMemberAccountStr() {
        return productInMemberAccountStr;
    }

    public void setProductInMemberAccountStr(String productInMemberAccountStr) {
        this.productInMemberAccountStr = productInMemberAccountStr;
    }

    public String getProductInMemberIdStr() {
        return productInMemberIdStr;
    }

    public void setProductInMemberIdStr(String productInMemberIdStr) {
        this.productInMemberIdStr = productInMemberIdStr;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNameTmp() {
        return productNameTmp;
    }

    public void setProductNameTmp(String productNameTmp) {
        this.productNameTmp = productNameTmp;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    /**
     * Division by 100 keeps the fraction, so 1999 gives 19.99 and 99 gives 0.99. The setter takes the
     * undivided value, so passing a getter result back into the setter loses a factor of 100.
     */
    public double getProductPrice() {
        return productPrice / 100.0;
    }

    public void setProductPrice(long productPrice) {
        this.productPrice = productPrice;
    }

    public double getProductRate() {
        return productRate;
    }

    public void setProductRate(double productRate) {
        this.productRate = productRate;
    }

    /**
     * Division by 100 keeps the fraction, so 250 returns 2.5 and -150 returns -1.5.
     */
    public double getVoucherDiscountPrice() {
        return voucherDiscountPrice / 100.0;
    }

    /**
     * Takes the raw int; a scaled double from the getter cannot be passed back without multiplying
     * by 100 and casting.
     */
    public void setVoucherDiscountPrice(int voucherDiscountPrice) {
        this.voucherDiscountPrice = voucherDiscountPrice;
    }

    public int getIsImport() {
        return isImport;
    }

    public void setIsImport(int isImport) {
        this.isImport = isImport;
    }

    public int getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(int freeShipping) {
        this.freeShipping = freeShipping;
    }

    public int getPromoteSales() {
        return promoteSales;
    }

    public void setPromoteSales(int promoteSales) {
        this.promoteSales = promoteSales;
    }

    /**
     * The field note says this is in 分. The getter keeps the remainder, so 12345 gives 123.45 and 50
     * gives 0.5.
     */
    public double getPromotionPrice() {
        return promotionPrice / 100.0;
    }

    /**
     * Stores the raw long as given; zero or negative values are accepted and later divided like
     * any other.
     */
    public void setPromotionPrice(long promotionPrice) {
        this.promotionPrice = promotionPrice;
    }
}
