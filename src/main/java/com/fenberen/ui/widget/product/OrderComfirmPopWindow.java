package com.fenberen.ui.widget.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.ui.activity.personal.VipActivity;
import com.fenberen.ui.activity.submit.CartSubmitActivity;

/**
 * Confirmation dialog opened from CartSubmitActivity with the given text. It offers buying VIP,
 * continuing the order, or closing. builder() creates the dialog and must come before show() and
 * the other setters.
 */
public class OrderComfirmPopWindow extends View implements View.OnClickListener{

	 public Context context;
	 private Display display;
	 private Dialog dialog;
	 public CartSubmitActivity activity;
	 private String nonMemberFreeMoneyStr;
	    
	 private TextView tv_order_buyVip,tv_order_next,tv_order_content;
	 private ImageView iv_order_no;

	    public OrderComfirmPopWindow(Context context,
	    		CartSubmitActivity activity,String nonMemberFreeMoneyStr) {
	        super(context);
	        this.context = context;
	        this.activity = activity;
	        this.nonMemberFreeMoneyStr = nonMemberFreeMoneyStr;
	        WindowManager windowManager = (WindowManager) context
	                .getSystemService(Context.WINDOW_SERVICE);
	        display = windowManager.getDefaultDisplay();
	    }
	    
	    public OrderComfirmPopWindow builder() {
	        // 获取Dialog布局
	        View view = LayoutInflater.from(context).inflate(
	                R.layout.dialog_order_confirm, null);

	        // 设置Dialog最小宽度为屏幕宽度
	        view.setMinimumWidth(display.getWidth());

	        // 定义Dialog布局和参数
	        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
	        dialog.setContentView(view);
	        Window dialogWindow = dialog.getWindow();
	        dialogWindow.setGravity(Gravity.CENTER);
	        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
	        dialogWindow
	                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
	        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
	        lp.x = 0; // 新位置X坐标
	        lp.y = 0; // 新位置Y坐标
	        dialogWindow.setAttributes(lp);

	        iv_order_no = view.findViewById(R.id.iv_order_no);
            tv_order_content = view.findViewById(R.id.tv_order_content);
            tv_order_buyVip = view.findViewById(R.id.tv_order_buyVip);
            tv_order_next = view.findViewById(R.id.tv_order_next);
            tv_order_buyVip.setOnClickListener(this);
            tv_order_next.setOnClickListener(this);
            iv_order_no.setOnClickListener(this);

            // The text is set once here; calling builder again is the only way to refresh it.
            tv_order_content.setText(nonMemberFreeMoneyStr);

	        return this;
	    }
	    
	    @Override
		public void onClick(View v) {
			 switch (v.getId()) {
				case R.id.tv_order_buyVip:
					// The context must be an Activity, or the cast throws ClassCastException. The
					// dialog closes after the VIP screen is started, and the order is not
					// continued.
					ActivityUtil.startActivity((Activity) context, VipActivity.class,null);
		    		closePopWindow();
				    break;
				case R.id.iv_order_no:
					// Closes without continuing the order.
					closePopWindow();
				    break;
				case R.id.tv_order_next:
					// Continues on the activity passed in, not on context, then dismisses.
					activity.NextOrderConfirm();
			    	closePopWindow();
				   break;
			}
		}
	    
	    /**
	     * 关闭对话框
	     */
	    public void closePopWindow(){
	    	dialog.dismiss();
	    }
	    
	    /**
	     * 是否可点击外部消失
	     * @param canceledOnTouchOutside
	     * @return
	     */
	    public OrderComfirmPopWindow setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
	        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
	        return this;
	    }

	    /**
	     * 是否阻止消失
	     * @param cancel
	     * @return
	     */
	    public OrderComfirmPopWindow setCancelable(boolean cancel) {
	        dialog.setCancelable(cancel);
	        return this;
	    }

	    /**
	     * 显示对话框
	     */
	    public void show() {
	        dialog.show();
	    }
}
