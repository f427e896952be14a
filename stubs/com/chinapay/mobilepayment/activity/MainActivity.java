// Stands in for com.chinapay.mobilepayment.activity.MainActivity (ChinaPay/UnionPay payment screen). No
// payment is ever made: it records a cancelled answer (not "0000") and closes, and the paying activity
// takes its failure path on resume.
package com.chinapay.mobilepayment.activity;

import android.app.Activity;
import android.os.Bundle;

import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setResultInfo(new ResultInfo("9999", "交易取消", null));
        finish();
    }
}
