// Stands in for com.chinapay.mobilepayment.global.CPGlobalInfo (ChinaPay/UnionPay SDK): init clears the
// answer of the last payment, so it is handled once.
package com.chinapay.mobilepayment.global;

import com.chinapay.mobilepayment.utils.Utils;

public class CPGlobalInfo {
    public static void init() {
        Utils.setResultInfo(null);
    }
}
