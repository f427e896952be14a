/*
 * Wraps a list of CompanyInfo entries in field data and returns it by reference.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;
import java.util.List;

public class CompanyData implements Serializable {
    private List<CompanyInfo> data;

    public List<CompanyInfo> getData() {
        return data;
    }
}
