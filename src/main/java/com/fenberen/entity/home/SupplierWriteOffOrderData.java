/*
 * Wrapper whose only content is a list of SupplierWriteOffOrderBean in field data, which is null
 * when not supplied.
 */
package com.fenberen.entity.home;

import com.fenberen.entity.home.SupplierWriteOffOrderBean;

import java.io.Serializable;
import java.util.List;

public class SupplierWriteOffOrderData implements Serializable {

    private List<SupplierWriteOffOrderBean> data;

    public List<SupplierWriteOffOrderBean> getData() {
        return data;
    }
}
