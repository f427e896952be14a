/*
 * Read-only holder pairing a long brand id with a brand logo string, with defaults of 0 and null.
 */
package com.fenberen.entity.home;

import java.io.Serializable;

public class HomeBrandData implements Serializable {

    private long brandId;
    private String brandLogo;

    public long getBrandId() {
        return brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }
}
