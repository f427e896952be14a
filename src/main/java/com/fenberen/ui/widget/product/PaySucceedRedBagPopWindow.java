package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.utils.IntentUtils;

/**
 * Centred dialog shown after payment. builder fills in no data, so the text comes entirely from
 * the layout. builder() must run before show() and the other setters.
 */
public class PaySucceedRedBagPopWindow extends View implements View.OnClickListener{

	 public Context context;
	 private Display display;
	 private Dialog dialog;
	    
	 private CouponData couponData;
	 private TextView tv_succeed_coupon_close,tv_succeed_coupon_text;
	 private LinearLayout ll_succeed_coupon_all;

	    public PaySucceedRedBagPopWindow(Context context,
	    		CouponData couponData) {
	        super(context);
	        this.context = context;
	        this.couponData = couponData;
	        WindowManager windowManager = (WindowManager) context
	                .getSystemService(Context.WINDOW_SERVICE);
	        display = windowManager.getDefaultDisplay();
	    }
	    
	    public PaySucceedRedBagPopWindow builder() {
	        // 获取Dialog布局
	        View view = LayoutInflater.from(context).inflate(
	                R.layout.dialog_pay_succeed_coupon, null);

	        // 设置Dialog最小宽度为屏幕宽度
	        view.setMinimumWidth(display.getWidth());

	        // 定义Dialog布局和参数
	        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
	        dialog.setContentView(view);
	        Window dialogWindow = dialog.getWindow();
	        // Centred with zero offsets; the transparent background shows only the layout's shape.
	        dialogWindow.setGravity(Gravity.CENTER);
	        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
	        dialogWindow
	                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
	        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
	        lp.x = 0; // 新位置X坐标
	        lp.y = 0; // 新位置Y坐标
	        dialogWindow.setAttributes(lp);

	        
	         tv_succeed_coupon_text  =  view.findViewById(R.id.tv_succeed_coupon_text);
	         tv_succeed_coupon_close  =  view.findViewById(R.id.tv_succeed_coupon_close);
	         ll_succeed_coupon_all  =  view.findViewById(R.id.ll_succeed_coupon_all);
	         
	          
	         // A tap on the layout that no child consumes reaches onClick as
	         // ll_succeed_coupon_all.
	         ll_succeed_coupon_all.setOnClickListener(this);
	         tv_succeed_coupon_close.setOnClickListener(this);
	         
	        return this;
	    }

	    
	    @Override
		public void onClick(View v) {
			 switch (v.getId()) {
				case R.id.ll_succeed_coupon_all:
			    	 // notifyRestart does not dismiss the dialog; only the close text does.
			    	 IntentUtils.notifyRestart();
				    break;
				case R.id.tv_succeed_coupon_close:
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
	    public PaySucceedRedBagPopWindow setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
	        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
	        return this;
	    }

	    /**
	     * 是否阻止消失
	     * @param cancel
	     * @return
	     */
	    public PaySucceedRedBagPopWindow setCancelable(boolean cancel) {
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
