/*
 * Shows a centred dialog telling the user which city their location points to, offering to switch
 * to it or to keep the current city. The constructor casts the context to MainSearchActivity, so
 * it must be created from that activity. builder() creates the dialog and writes both city names
 * into the three labels; it must run before show(), closePopWindow() or the cancel setters. The
 * switch button hands cityMapInfo to mainSearchActivity.setChangeCity, while the close icon and
 * the continue button just dismiss the dialog.
 */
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
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.ui.activity.MainSearchActivity;

/**
 * 提示切换到定位城市的居中弹窗
 *
 */
public class CityPopWindow extends View implements View.OnClickListener {

    public Context context;

    private Dialog dialog;

    private Display display;

    private ImageView iv_dialog_location_cancel;

    private TextView tv_dialog_location_city;
    private TextView tv_dialog_location_update;
    private TextView tv_dialog_location_finish;

    /**
     * The located city's name, shown in the first two labels.
     */
    String locationCity;
    /**
     * The current city's name, shown on the continue button.
     */
    String nowCity;
    /**
     * Passed to MainSearchActivity.setChangeCity when the user chooses to switch.
     */
    CityMapInfo cityMapInfo;

    MainSearchActivity mainSearchActivity;

    public CityPopWindow(Context context, String locationCity, String nowCity, CityMapInfo cityMapInfo) {
        super(context);
        // Throws ClassCastException if the context is not a MainSearchActivity.
        this.mainSearchActivity = (MainSearchActivity)context;
        this.context = context;
        this.locationCity = locationCity;
        this.nowCity = nowCity;
        this.cityMapInfo = cityMapInfo;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public CityPopWindow builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_location_city, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        iv_dialog_location_cancel = (ImageView) view.findViewById(R.id.iv_dialog_location_cancel);

        tv_dialog_location_city = (TextView) view.findViewById(R.id.tv_dialog_location_city);
        tv_dialog_location_update = (TextView) view.findViewById(R.id.tv_dialog_location_update);
        tv_dialog_location_finish = (TextView) view.findViewById(R.id.tv_dialog_location_finish);

        iv_dialog_location_cancel.setOnClickListener(this);
        tv_dialog_location_update.setOnClickListener(this);
        tv_dialog_location_finish.setOnClickListener(this);

        // 定义Dialog布局和参数
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);

        // With locationCity "A" and nowCity "B", the labels read "定位显示您在A", "切换到A" and "继续浏览B".
        tv_dialog_location_city.setText("定位显示您在"+locationCity);
        tv_dialog_location_update.setText("切换到"+locationCity);
        tv_dialog_location_finish.setText("继续浏览"+nowCity);

        return this;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_dialog_location_update:

                // This branch does not call closePopWindow itself, so the dialog stays open unless
                // something else dismisses it.
                mainSearchActivity.setChangeCity(cityMapInfo);
                break;
            // Falls through, so the close icon and the continue button share the same dismissal.
            case R.id.iv_dialog_location_cancel:
            case R.id.tv_dialog_location_finish:
                closePopWindow();
                break;
        }
    }

    public void closePopWindow() {
        // Only valid after builder(), which creates the dialog.
        dialog.dismiss();
    }

    public CityPopWindow setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public CityPopWindow setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    /**
     * 显示
     */
    public void show() {
        dialog.show();
    }

}
