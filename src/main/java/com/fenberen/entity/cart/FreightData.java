/*
 * Read-only holder of three independent option objects, each with its own titles and price fields.
 * Any of them is null when it was never set, so callers should check before reading it.
 */
package com.fenberen.entity.cart;

import com.fenberen.entity.cart.DepponData;
import com.fenberen.entity.cart.LubanDeliveryData;
import com.fenberen.entity.cart.LubanInstallData;

import java.io.Serializable;

/**
 * The delivery choices of an order: long-distance freight, same-city delivery and installation.
 */
public class FreightData implements Serializable {

    private DepponData deppon;
    private LubanDeliveryData lubanDelivery;
    private LubanInstallData lubanInstall;

    public DepponData getDeppon() {
        return deppon;
    }

    public LubanDeliveryData getLubanDelivery() {
        return lubanDelivery;
    }

    public LubanInstallData getLubanInstall() {
        return lubanInstall;
    }
}
