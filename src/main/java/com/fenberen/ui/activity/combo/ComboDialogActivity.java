/*
 * Shows one package product's picture, quantity, name and brief in a dialog-style screen and
 * closes when its container is tapped. The product arrives as a serializable ComboProductInfo in
 * the intent extras, so initData must run before initUI, which reads it. Each field is filled only
 * when its value is present, so otherwise the layout's own content stays.
 */
package com.fenberen.ui.activity.combo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.combo.ComboProductInfo;
import com.fenberen.ui.base.BaseActivity;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;

/**
 * 套餐商品介绍弹窗
 */
public class ComboDialogActivity extends BaseActivity {

    private LinearLayout ll_combo_dialog_all;
    private ImageView iv_combo_dialog_pic;
    private TextView iv_combo_dialog_num;
    private TextView iv_combo_dialog_name;
    private TextView iv_combo_dialog_detail;
    private ComboProductInfo comboProductInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_combo_dialog);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        comboProductInfo = (ComboProductInfo) getIntent().getExtras().getSerializable("comboProductInfo");
    }

    @Override
    protected void initUI() {
        super.initUI();
        iv_combo_dialog_pic = (ImageView) findViewById(R.id.iv_combo_dialog_pic);
        iv_combo_dialog_num = (TextView) findViewById(R.id.iv_combo_dialog_num);
        iv_combo_dialog_name = (TextView) findViewById(R.id.iv_combo_dialog_name);
        iv_combo_dialog_detail = (TextView) findViewById(R.id.iv_combo_dialog_detail);
        ll_combo_dialog_all = (LinearLayout) findViewById(R.id.ll_combo_dialog_all);

        // The image box is resized to a square the width of the screen, for example 1080 by 1080
        // pixels, but only when there is a picture to load.
        if (!TextUtils.isEmpty(comboProductInfo.getProductPic())) {
            iv_combo_dialog_pic.setLayoutParams(new LinearLayout.LayoutParams((getResources().getDisplayMetrics().widthPixels),
                    getResources().getDisplayMetrics().widthPixels));
            // Uses the large image URL, where the list screen uses the space-sized one.
            ImageLoader.loadOriginImage(ImageUtil.spliceBigImageUrl(comboProductInfo.getProductPic()), iv_combo_dialog_pic, this);
        }
        // A quantity of zero or less leaves the quantity text as the layout has it.
        if (comboProductInfo.getProductNum() > 0) {
            iv_combo_dialog_num.setText(comboProductInfo.getProductNum() + comboProductInfo.getUnit());
        }
        if (!comboProductInfo.getProductName().isEmpty()) {
            iv_combo_dialog_name.setText(comboProductInfo.getProductName());
        }
        if (!comboProductInfo.getSkuBrief().isEmpty()) {
            iv_combo_dialog_detail.setText(comboProductInfo.getSkuBrief());
        }

        // A tap anywhere on the container closes the screen, acting as the dialog's dismiss.
        ll_combo_dialog_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
