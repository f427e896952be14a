/*
 * Serializable holder for one province: its name, a pinyin form of the name and a numeric id.
 */
package com.fenberen.entity.address;

import java.io.Serializable;

public class ProvinceEntity implements Serializable {

    /**
     * Fixed so instances serialized earlier still deserialize; changing it makes them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6189792115653908966L;
    private String pinyinName;

    private String province;

    private long provinceId;
    public String getPinyinName() {
        return pinyinName;
    }
    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }
    public String getProvince() {
        return province;
    }
    public void setProvince(String province) {
        this.province = province;
    }
    public long getProvinceId() {
        return provinceId;
    }
    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

}
