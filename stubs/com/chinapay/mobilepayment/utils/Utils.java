// Stands in for com.chinapay.mobilepayment.utils.Utils (ChinaPay/UnionPay SDK): holds the answer of the
// last payment screen for the paying activity to read in onResume.
package com.chinapay.mobilepayment.utils;

import com.chinapay.mobilepayment.global.ResultInfo;

public class Utils {
    private static ResultInfo resultInfo;

    public static void setPackageName(String packageName) {
    }

    public static ResultInfo getResultInfo() {
        return resultInfo;
    }

    public static void setResultInfo(ResultInfo info) {
        resultInfo = info;
    }
}
