package com.fenberen.entity.base;

import com.fenberen.entity.newHome2.CountData;

/**
 * The envelope of most server replies: error with its message and code, and the payload in data.
 * A few replies carry countData, scanmid, voucherType or companyTypeCode beside data.
 */
public class HttpResult<T> {

    private boolean error;
    private String errorMessage;
    /**
     * 101: the login token has expired.
     */
    private int errorCode;
    private T data;
    private CountData countData;
    private long scanmid;
    private int voucherType;
    private String companyTypeCode;

    public boolean isError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public T getData() {
        return data;
    }

    public CountData getCountData() {
        return countData;
    }

    public long getScanmid() {
        return scanmid;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public String getCompanyTypeCode() {
        return companyTypeCode;
    }
}
