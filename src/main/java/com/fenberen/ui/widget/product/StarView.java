/*
 * Favourite toggle that pairs a star icon with a label and keeps a checked flag in step with what
 * it shows.
 */
package com.fenberen.ui.widget.product;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;

public class StarView extends LinearLayout {
    private TextView starText;
    private ImageView starImage;
    private boolean isCheck;

    /**
     * This constructor inflates nothing, so starImage and starText stay null; only the
     * AttributeSet constructor inflates layout_star and finds them.
     */
    public StarView(Context context) {
        super(context);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.layout_star,this);
        starImage = (ImageView) findViewById(R.id.image_star);
        starText = (TextView) findViewById(R.id.text_star);
    }

    /**
     * true shows the collected icon and "取消收藏" (uncollect) in the accent colour and sets isCheck;
     * false shows the normal icon and "收藏" in grey700 and clears it.
     */
    public void setCollectState(boolean isCollect){
        if (isCollect){
            starImage.setImageResource(R.drawable.star_collect_icon);
            starText.setText("取消收藏");
            starText.setTextColor(getResources().getColor(R.color.colorAccent));
            setIsCheck(true);
        }else {
            starImage.setImageResource(R.drawable.star_normal_icon);
            starText.setText("收藏");
            starText.setTextColor(getResources().getColor(R.color.grey700));
            setIsCheck(false);
        }
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Sets the flag only; the icon and text change only through setCollectState.
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
