/*
 * Return detail reply, with the ReturnDetail record in returnManagement and its ReturnImage
 * pictures in productBigPics.
 */
package com.fenberen.entity.order;

import java.io.Serializable;
import java.util.List;

public class ReturnDetailData implements Serializable {
    private ReturnDetail returnManagement;
    private List<ReturnImage> productBigPics;

    public ReturnDetail getReturnManagement() {
        return returnManagement;
    }

    public List<ReturnImage> getProductBigPics() {
        return productBigPics;
    }
}
