/*
 * Holds one package's name and its products as ComboProductInfo. The product list is null when
 * unset, so check before iterating.
 */
package com.fenberen.entity.combo;

import com.fenberen.entity.combo.ComboProductInfo;

import java.io.Serializable;
import java.util.List;

public class ComboDetailsInfo implements Serializable {

    private String packageName;
    private List<ComboProductInfo> packageProductList;

    public String getPackageName() {
        return packageName;
    }

    public List<ComboProductInfo> getPackageProductList() {
        return packageProductList;
    }
}
