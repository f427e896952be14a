/*
 * Wraps one Promotion; getProductInPromotion returns null when none was set.
 */
package com.fenberen.entity.product;

import java.io.Serializable;

public class PromotionData implements Serializable {
    private Promotion productInPromotion;

    public Promotion getProductInPromotion() {
        return productInPromotion;
    }
}
