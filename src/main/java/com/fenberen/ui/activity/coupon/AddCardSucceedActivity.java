/*
 * Shows a confirmation screen after a bank card is added. Tapping tv_add_card_succeed only
 * finishes it, and AddBankCardActivity has already finished itself when opening this screen, so
 * the user lands on whatever screen preceded the form.
 */
package com.fenberen.ui.activity.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.ui.base.BaseLoadingActivity;

public class AddCardSucceedActivity extends BaseLoadingActivity {
    private TextView tv_add_card_succeed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_succeed );
        initView();
    }

    private void initView() {

        tv_add_card_succeed = (TextView) findViewById(R.id.tv_add_card_succeed);
        tv_add_card_succeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
