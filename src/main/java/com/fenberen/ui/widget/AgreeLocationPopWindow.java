/*
 * Uses a View subclass as a holder for a Dialog that asks the user to agree to location use. The
 * constructor casts its context to MainSearchActivity and reads the default display. builder()
 * creates the dialog, so it must run before show, closePopWindow or either cancel setter. Tapping
 * the agree text tells the activity to record agreement and then closes the dialog.
 */
package com.fenberen.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;

public class AgreeLocationPopWindow extends View implements View.OnClickListener{

	private Dialog dialog;
	private Display display;

	private TextView tv_agree_ok;


	public Context context;
	MainSearchActivity mainSearchActivity;

	public AgreeLocationPopWindow(Context context) {
		super(context);
		this.context = context;
		// Any context that is not a MainSearchActivity throws ClassCastException here.
		mainSearchActivity = ((MainSearchActivity)context);
		// 获取Window管理器
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	public AgreeLocationPopWindow builder() {

		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_location_agree, null);

		// 设置Dialog最小宽度为屏幕宽度
		view.setMinimumWidth(display.getWidth());

		// builder returns this for chaining, as in new
		// AgreeLocationPopWindow(ctx).builder().setCancelable(false).show().
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		// 定义Dialog布局和参数
		dialog.setContentView(view);

		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
		dialogWindow.setBackgroundDrawableResource(R.color.transparent);
		// With centre gravity, zero offsets leave the dialog exactly centred.
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);

		tv_agree_ok = view.findViewById(R.id.tv_agree_ok);
		tv_agree_ok.setOnClickListener(this);
		return this;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_agree_ok:
				// The activity is told about the agreement before the dialog is dismissed.
				mainSearchActivity.setAgreeLocation();
				closePopWindow();
				break;

		}
	}




	public void closePopWindow() {
		dialog.dismiss();
	}


	public AgreeLocationPopWindow setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	public AgreeLocationPopWindow setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}


	public void show() {
		dialog.show();
	}
}
