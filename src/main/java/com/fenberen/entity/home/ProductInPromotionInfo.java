/*
 * Serializable outer wrapper around one ProductInPromotionBean. The product list is reached
 * through getProductInPromotionDataPage().getData(), which throws NullPointerException if the bean
 * is null.
 */
package com.fenberen.entity.home;

import java.io.Serializable;

public class ProductInPromotionInfo implements Serializable {
    ProductInPromotionBean productInPromotionDataPage;

    public ProductInPromotionBean getProductInPromotionDataPage() {
        return productInPromotionDataPage;
    }

    public void setProductInPromotionDataPage(ProductInPromotionBean productInPromotionDataPage) {
        this.productInPromotionDataPage = productInPromotionDataPage;
    }
}
