package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.wallet.YakoolCoinOrderInfo;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;

/**
 * Bottom-anchored dialog shown after payment, with the coupon amount and an image. builder()
 * creates the dialog, so it must run before show() and the other setters.
 */
public class PaySucceedCashPopWindow extends View implements View.OnClickListener{

	 public Context context;
	 private Display display;
	 private Dialog dialog;
	    
	 private YakoolCoinOrderInfo orderInfo;
	 private TextView tv_succeed_cash_close,tv_succeed_cash_text;
	 private ImageView iv_succeed_cash_pic;
	 private LinearLayout ll_succeed_cash_all;
	 private String scoreProducts;

	    public PaySucceedCashPopWindow(Context context,
	    		YakoolCoinOrderInfo orderInfo,String scoreProducts) {
	        super(context);
	        this.context = context;
	        this.orderInfo = orderInfo;
	        this.scoreProducts = scoreProducts;
	        WindowManager windowManager = (WindowManager) context
	                .getSystemService(Context.WINDOW_SERVICE);
	        display = windowManager.getDefaultDisplay();
	    }
	    
	    public PaySucceedCashPopWindow builder() {
	        // 获取Dialog布局
	        View view = LayoutInflater.from(context).inflate(
	                R.layout.dialog_pay_succeed_cash, null);

	        // 设置Dialog最小宽度为屏幕宽度
	        view.setMinimumWidth(display.getWidth());

	        // 定义Dialog布局和参数
	        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
	        dialog.setContentView(view);
	        Window dialogWindow = dialog.getWindow();
	        // Anchored to the bottom edge and centred horizontally; the zero offsets below keep it
	        // flush with that edge.
	        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
	        dialogWindow
	                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
	        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
	        lp.x = 0; // 新位置X坐标
	        lp.y = 0; // 新位置Y坐标
	        dialogWindow.setAttributes(lp);

	        iv_succeed_cash_pic = view.findViewById(R.id.iv_succeed_cash_pic);
	        tv_succeed_cash_text  =  view.findViewById(R.id.tv_succeed_cash_text);
	        tv_succeed_cash_close  =  view.findViewById(R.id.tv_succeed_cash_close);
	        ll_succeed_cash_all  =  view.findViewById(R.id.ll_succeed_cash_all);
	        // The whole layout is clickable, so a tap that no child consumes reaches onClick as
	        // ll_succeed_cash_all.
	        ll_succeed_cash_all.setOnClickListener(this);
	        tv_succeed_cash_close.setOnClickListener(this);
	        
	        // Text is "优惠券到账" + amount + "元"; for an amount of 50 it reads 优惠券到账50元.
	        tv_succeed_cash_text.setText("优惠券到账"+orderInfo.getOriginalAmountShow()+"元");
	        // scoreProducts is used as the image path here, expanded by spliceBigImageUrl.
	        ImageLoader.loadOriginImage(ImageUtil.spliceBigImageUrl(scoreProducts), iv_succeed_cash_pic,getContext());

	        return this;
	    }
	    
	    @Override
		public void onClick(View v) {
			 switch (v.getId()) {
				case R.id.ll_succeed_cash_all:
			    	 // notifyRestart leaves the dialog open; only the close text dismisses it.
			    	 IntentUtils.notifyRestart();
				    break;
				case R.id.tv_succeed_cash_close:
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
	    public PaySucceedCashPopWindow setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
	        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
	        return this;
	    }

	    /**
	     * 是否阻止消失
	     * @param cancel
	     * @return
	     */
	    public PaySucceedCashPopWindow setCancelable(boolean cancel) {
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
