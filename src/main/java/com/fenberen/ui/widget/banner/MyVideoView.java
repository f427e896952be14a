/*
 * Video view that takes the full size its parent offers, rather than sizing itself to the video's
 * aspect ratio.
 */
package com.fenberen.ui.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MyVideoView extends VideoView {
    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVideoView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With a default of 0, getDefaultSize returns the spec size for EXACTLY and AT_MOST, and 0
        // for UNSPECIFIED.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        // 让 Surface 缓冲区尺寸与测量尺寸一致，视频铺满控件
        getHolder().setFixedSize(width, height);
        setMeasuredDimension(width, height);
    }

}
