// Stands in for com.chinapay.mobilepayment.bean.OrderInfo (ChinaPay/UnionPay SDK): the signed order the
// server returns for a UnionPay payment. Fields carry the ChinaPay parameter names, as in the server JSON.
package com.chinapay.mobilepayment.bean;

public class OrderInfo {
    private String Version, BusiType, MerId, MerBgUrl, RemoteAddr, MerOrderNo, OrderAmt,
            TranDate, TranTime, AccessType, InstuId, AcqCode, TranType, CurryNo,
            SplitType, SplitMethod, MerSplitMsg, BankInstNo, MerPageUrl, CommodityMsg, MerResv,
            TranReserved, CardTranData, PayTimeOut, TimeStamp, RiskData, Signature;

    public String getVersion() {
        return Version;
    }

    public String getBusiType() {
        return BusiType;
    }

    public String getMerId() {
        return MerId;
    }

    public String getMerBgUrl() {
        return MerBgUrl;
    }

    public String getRemoteAddr() {
        return RemoteAddr;
    }

    public String getMerOrderNo() {
        return MerOrderNo;
    }

    public String getOrderAmt() {
        return OrderAmt;
    }

    public String getTranDate() {
        return TranDate;
    }

    public String getTranTime() {
        return TranTime;
    }

    public String getAccessType() {
        return AccessType;
    }

    public String getInstuId() {
        return InstuId;
    }

    public String getAcqCode() {
        return AcqCode;
    }

    public String getTranType() {
        return TranType;
    }

    public String getCurryNo() {
        return CurryNo;
    }

    public String getSplitType() {
        return SplitType;
    }

    public String getSplitMethod() {
        return SplitMethod;
    }

    public String getMerSplitMsg() {
        return MerSplitMsg;
    }

    public String getBankInstNo() {
        return BankInstNo;
    }

    public String getMerPageUrl() {
        return MerPageUrl;
    }

    public String getCommodityMsg() {
        return CommodityMsg;
    }

    public String getMerResv() {
        return MerResv;
    }

    public String getTranReserved() {
        return TranReserved;
    }

    public String getCardTranData() {
        return CardTranData;
    }

    public String getPayTimeOut() {
        return PayTimeOut;
    }

    public String getTimeStamp() {
        return TimeStamp;
    }

    public String getRiskData() {
        return RiskData;
    }

    public String getSignature() {
        return Signature;
    }
}
