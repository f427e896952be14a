package com.fenberen.entity.space;

import java.io.Serializable;

/**
 * One package (套餐) of a space's package list or of the collection's recommendations.
 */
public class SpaceGroupItem implements Serializable {

    private long packageId;
    private String packageName;
    private String packagePic;
    private long packagePrice;

    public long getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackagePic() {
        return packagePic;
    }

    public long getPackagePrice() {
        return packagePrice;
    }
}
