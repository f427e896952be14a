package com.fenberen.ui.widget.product;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.order.OrderFirstPayInfo;
import com.fenberen.ui.activity.order.OrderPayActivity;
import com.fenberen.utils.MyToast;

/**
 * Dialog for changing an order's first payment. The confirmed amount goes back to the
 * OrderPayActivity given in the constructor. builder() creates the dialog, so it must run before
 * show() and the other setters.
 */
public class OrderAdjustPopWindow extends View implements View.OnClickListener{

	 public Context context;
	 private Display display;
	 private Dialog dialog;
	 private OrderFirstPayInfo payInfo;
	 private OrderPayActivity orderPayActivity;
	    
	 private TextView tv_order_adjust_totalAmount,tv_order_adjust_leftPrice,tv_order_adjust_ok;
	 private EditText ed_order_adjust_firstPrice;
	 private ImageView iv_order_adjust_cancel;

	    public OrderAdjustPopWindow(Context context,
	    		OrderFirstPayInfo payInfo,OrderPayActivity orderPayActivity) {
	        super(context);
	        this.context = context;
	        this.payInfo = payInfo;
	        this.orderPayActivity = orderPayActivity;
	        WindowManager windowManager = (WindowManager) context
	                .getSystemService(Context.WINDOW_SERVICE);
	        display = windowManager.getDefaultDisplay();
	    }
	    
	    public OrderAdjustPopWindow builder() {
	        // 获取Dialog布局
	        View view = LayoutInflater.from(context).inflate(
	                R.layout.dialog_order_adjust, null);

	        // 设置Dialog最小宽度为屏幕宽度
	        view.setMinimumWidth(display.getWidth());

	        // 定义Dialog布局和参数
	        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
	        dialog.setContentView(view);
	        Window dialogWindow = dialog.getWindow();
	        // Centred, with zero offsets; the keyboard mode below keeps the window from resizing
	        // while the amount is typed.
	        dialogWindow.setGravity(Gravity.CENTER);
	        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
	        dialogWindow
	                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
	        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
	        lp.x = 0; // 新位置X坐标
	        lp.y = 0; // 新位置Y坐标
	        dialogWindow.setAttributes(lp);

	        tv_order_adjust_totalAmount = view.findViewById(R.id.tv_order_adjust_totalAmount);
	        ed_order_adjust_firstPrice = view.findViewById(R.id.ed_order_adjust_firstPrice);
	        tv_order_adjust_leftPrice  =  view.findViewById(R.id.tv_order_adjust_leftPrice);
	        tv_order_adjust_ok  =  view.findViewById(R.id.tv_order_adjust_ok);
	        iv_order_adjust_cancel  =  view.findViewById(R.id.iv_order_adjust_cancel);

	        tv_order_adjust_ok.setOnClickListener(this);
	        iv_order_adjust_cancel.setOnClickListener(this);

	        // setData runs before the watcher is attached, so prefilling the field does not fire
	        // onTextChanged. That is why setData computes the remaining amount itself.
	        setData();

	        // 首款变化时同步刷新尾款
	        ed_order_adjust_firstPrice.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					// Recomputes remaining = total - first on every edit, e.g. total 1000 and
					// first 300 give 700. A first amount above the total shows a negative number.
					// Text that is not a plain integer makes parseLong throw
					// NumberFormatException.
					String value = ed_order_adjust_firstPrice.getText().toString().trim();
					if(!value.isEmpty()){
						long firstPrice = Long.parseLong(value);
						tv_order_adjust_leftPrice.setText((payInfo.getTotalAmount() - firstPrice)+"");
					}else {
						// An empty field shows 0, not the full total.
						tv_order_adjust_leftPrice.setText("0");
					}
				}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}
				@Override
				public void afterTextChanged(Editable s) {
				}
			});

	        return this;
	    }

	    private void setData(){
	    	String firstPrice = payInfo.getFirstAmount()+"";
	    	ed_order_adjust_firstPrice.setText(firstPrice);
	    	// Puts the cursor after the prefilled amount so typing appends to it.
	    	ed_order_adjust_firstPrice.setSelection(firstPrice.length());

	    	tv_order_adjust_totalAmount.setText(payInfo.getTotalAmount()+"");

	    	tv_order_adjust_leftPrice.setText((payInfo.getTotalAmount() - payInfo.getFirstAmount())+"");
		}

	    @Override
		public void onClick(View v) {
			 switch (v.getId()) {
				case R.id.tv_order_adjust_ok:
					String value = ed_order_adjust_firstPrice.getText().toString().trim();
					// Empty input only shows a toast; the dialog stays open.
					if(value.isEmpty()){
						MyToast.showCustomCenterToast(context,"请输入首款金额");
						return;
					}
					long adjustPrice = Long.parseLong(value);
					// The activity receives the amount before the dialog is dismissed.
					orderPayActivity.setOrderAdjustDialog(adjustPrice);
					closePopWindow();
				     break;
				case R.id.iv_order_adjust_cancel:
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
	    public OrderAdjustPopWindow setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
	        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
	        return this;
	    }

	    /**
	     * 是否阻止消失
	     * @param cancel
	     * @return
	     */
	    public OrderAdjustPopWindow setCancelable(boolean cancel) {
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
