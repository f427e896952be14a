package com.fenberen.entity.space;

import java.io.Serializable;

/**
 * The package (套餐) of a package detail.
 */
public class Packages implements Serializable {
    private String packageName;
    private String packagePic;

    public String getPackageName() {
        return packageName;
    }

    public String getPackagePic() {
        return packagePic;
    }
}
