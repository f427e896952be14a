// Stands in for com.chinapay.mobilepayment.global.ResultInfo (ChinaPay/UnionPay SDK): the answer of the
// last payment screen ("0000" = paid).
package com.chinapay.mobilepayment.global;

public class ResultInfo {
    private static String respCode, respDesc, orderInfo;

    public ResultInfo(String respCode, String respDesc, String orderInfo) {
        ResultInfo.respCode = respCode;
        ResultInfo.respDesc = respDesc;
        ResultInfo.orderInfo = orderInfo;
    }

    public static String getRespCode() {
        return respCode;
    }

    public static String getRespDesc() {
        return respDesc;
    }

    public static String getOrderInfo() {
        return orderInfo;
    }
}
