package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.MessageData;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;

/**
 * Wraps a centred Dialog showing one promoted product. This View only supplies the context and
 * handles the dialog's clicks. Call builder() before show(), setCancelable() or
 * setCanceledOnTouchOutside(), because the dialog field stays null until then.
 */
public class MainProductPopWindow extends View implements View.OnClickListener{

	 public Context context;
	 private Display display;
	 private Dialog dialog;
	    
	 private MessageData messageData;
	 private TextView tv_dialog_product_name,tv_dialog_product_price1,tv_dialog_product_price2,tv_dialog_product_ok;
	 private ImageView iv_dialog_product_cancel,iv_dialog_product_pic;

	    public MainProductPopWindow(Context context,
	            MessageData messageData) {
	        super(context);
	        this.context = context;
	        this.messageData = messageData;
	  
	        WindowManager windowManager = (WindowManager) context
	                .getSystemService(Context.WINDOW_SERVICE);
	        display = windowManager.getDefaultDisplay();
	    }
	    
	    /**
	     * Creates the dialog, binds its views and fills them, then returns this for chaining, e.g.
	     * builder().setCancelable(false).show().
	     */
	    public MainProductPopWindow builder() {
	        // 获取Dialog布局
	        View view = LayoutInflater.from(context).inflate(
	                R.layout.dialog_main_product, null);

	        // 设置Dialog最小宽度为屏幕宽度
	        view.setMinimumWidth(display.getWidth());

	        // 定义Dialog布局和参数
	        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
	        dialog.setContentView(view);
	        Window dialogWindow = dialog.getWindow();
	        dialogWindow.setGravity(Gravity.CENTER);
	        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
	        // The window is neither resized nor panned when a soft keyboard appears.
	        dialogWindow
	                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
	        // A transparent background means only the layout's own shape is drawn, not the default
	        // dialog frame.
	        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
	        // Zero offsets keep the window exactly at its gravity position.
	        lp.x = 0; // 新位置X坐标
	        lp.y = 0; // 新位置Y坐标
	        dialogWindow.setAttributes(lp);

	        
	         tv_dialog_product_name  =  view.findViewById(R.id.tv_dialog_product_name);
	         tv_dialog_product_price1  =  view.findViewById(R.id.tv_dialog_product_price1);
	         tv_dialog_product_price2  =  view.findViewById(R.id.tv_dialog_product_price2);
	         
	         tv_dialog_product_ok  =  view.findViewById(R.id.tv_dialog_product_ok);
	         iv_dialog_product_cancel  =  view.findViewById(R.id.iv_dialog_product_cancel);
	         iv_dialog_product_pic  =  view.findViewById(R.id.iv_dialog_product_pic);
	         
	         tv_dialog_product_ok.setOnClickListener(this);
	         iv_dialog_product_cancel.setOnClickListener(this);
	  
	         // Must run after the findViewById calls, since setDetailData writes into those views.
	         setDetailData();
	        return this;
	    }

	    /**
	     * 赋予初始数据
	     */
	    private void setDetailData() {
		
            // 商品图片
			if(messageData.getEventPic()!=null&&!TextUtils.isEmpty(messageData.getEventPic())){
				// The picture loads only for a non-null, non-empty path; otherwise the layout's
				// default image stays.
				ImageLoader.loadImageWithDefault(ImageUtil.spliceFlowImageUrl(messageData.getEventPic()), iv_dialog_product_pic, context);
			}
			
			tv_dialog_product_name.setText(messageData.getEventName());
			tv_dialog_product_price1.setText(messageData.getCommercePrice());
			tv_dialog_product_price2.setText(messageData.getPostCouponPrice());
			
	    }
	    
	    @Override
		public void onClick(View v) {
			 switch (v.getId()) {
				case R.id.tv_dialog_product_ok:
					// Navigates only when an event id exists and the message content is non-empty.
					// The content becomes the product id, so a non-numeric value is ignored.
					// If the check fails, the dialog
					// stays open.
					if(messageData.getEventId()!=null&&!TextUtils.isEmpty(messageData.getMessageContent())){
					   long productId;
					   try{
					       productId=Long.valueOf(messageData.getMessageContent());
					   }catch(NumberFormatException e){
					       break;
					   }
					   // Passes -1L where ProductsPopWindow passes its minutiaId.
					   IntentUtils.redirectToProduct(getContext(),productId,-1L, true);
					   closePopWindow();
				     }
				     break;
				case R.id.iv_dialog_product_cancel:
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
	    public MainProductPopWindow setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
	        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
	        return this;
	    }

	    /**
	     * 是否阻止消失
	     * @param cancel
	     * @return
	     */
	    public MainProductPopWindow setCancelable(boolean cancel) {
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
