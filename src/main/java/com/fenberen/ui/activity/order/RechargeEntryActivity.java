/*
 * Shows the result of a wallet recharge and starts its Alipay payment. The screen registers on
 * EventBus before paying, reads the token from the extras, builds the views, and only then pays,
 * so a WalletEvent posted once the payment goes through reaches onEvent. The image and text keep
 * their layout state until WalletEvent 1 arrives, which switches them to success. The finish
 * button only closes the screen, and onDestroy drops the EventBus registration.
 */
package com.fenberen.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.alipay.AlipayToken;
import com.fenberen.R;
import com.fenberen.event.WalletEvent;
import com.fenberen.task.AliPayTask;
import com.fenberen.ui.base.SwipeBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值结果 of a wallet recharge paid with Alipay: pays the signed recharge order of the extra
 * "alipayToken" (AliPayTask, type 2, toasts the outcome) and shows the recharge order; a paid
 * recharge reloads the wallet (WalletEvent 1), which turns the screen to success.
 */
public class RechargeEntryActivity extends SwipeBackActivity {

    private ImageView imageRechargeResult;
    private TextView textRechargeResult;
    /**
     * Null when the intent has no extras or no "alipayToken"; then nothing is paid and no order
     * number is shown.
     */
    private AlipayToken alipayToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_entry);
        // Registered before the payment starts, so no wallet event that follows the payment can be
        // missed.
        EventBus.getDefault().register(this);
        initData();
        initUI();
        // Paid once; a recreated screen only waits for the result.
        if (savedInstanceState == null && alipayToken != null) {
            AliPayTask.aliPayReq(this, alipayToken, 2);
        }
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // A missing bundle gives a null token rather than failing here, and onCreate and initUI
        // both check for null.
        alipayToken = bundle == null ? null : (AlipayToken) bundle.getSerializable("alipayToken");
    }

    @Override
    protected void initUI() {
        initToolBar("充值结果", true);
        imageRechargeResult = (ImageView) findViewById(R.id.image_recharge_result);
        textRechargeResult = (TextView) findViewById(R.id.text_recharge_result);
        TextView textRechargeOrder = (TextView) findViewById(R.id.text_recharge_order);
        // The order number is shown only when positive, e.g. an id of 0 leaves the text as the
        // layout has it.
        if (alipayToken != null && alipayToken.getYakoolCoinOrderId() > 0) {
            textRechargeOrder.setText("充值单号：" + alipayToken.getYakoolCoinOrderId());
        }
        findViewById(R.id.text_recharge_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        // Other WalletEvent codes are ignored, so the screen keeps its waiting look unless code 1
        // arrives.
        if (event.getWhat() == 1) {
            imageRechargeResult.setImageResource(R.drawable.pay_success_icon);
            textRechargeResult.setText(R.string.recharge_sucdess);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded, so unregistering never runs for a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
