/*
 * Holds a single picture path for a return, null by default.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class ReturnImage implements Serializable {
    private String picPath;

    public String getPicPath() {
        return picPath;
    }
}
