/*
 * Displays the fixed exchange-rules layout under a toolbar titled "兑换规则". It loads no data and
 * defines no click handling of its own.
 */
package com.fenberen.ui.activity.home2;

import android.os.Bundle;

import com.fenberen.R;
import com.fenberen.ui.base.BaseLoadingActivity;

/**
 * 换购规则页面
 *
 */
public class ExchangeRuleActivity extends BaseLoadingActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_rule);
        initToolBar("兑换规则",true);
    }
}
