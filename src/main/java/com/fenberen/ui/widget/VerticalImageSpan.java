/*
 * Draws an inline drawable in text: getSize sets the line metrics around it, and draw centers it
 * vertically in the line.
 */
package com.fenberen.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {

  public VerticalImageSpan(Drawable d) {
    super(d);
  }

  /**
   * 修改这个对象的绘制区域大小，主要是上移一点, draw 也会使用这个范围中心绘制
   * 需要注意的是，需要处理 fontMetricsInt
   */
  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
    Drawable d = getDrawable();
    Rect rect = d.getBounds();

    if (fontMetricsInt != null) {
      Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
      int fontHeight = fmPaint.bottom - fmPaint.top;
      int drHeight = rect.bottom - rect.top;

      // The line gets the drawable's full height, shifted up by a quarter of the font height. With
      // a 40px drawable and a 20px font, top = 15 and bottom = 25, so ascent becomes -25 and
      // descent becomes 15.
      int top = drHeight/2 - fontHeight/4;
      int bottom = drHeight/2 + fontHeight/4;

      fontMetricsInt.ascent = -bottom;
      fontMetricsInt.top = -bottom;
      fontMetricsInt.bottom = top;
      fontMetricsInt.descent = top;
    }

    return rect.right;
  }

  /**
   * 修改drawable的位置
   */
  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    Drawable b = getDrawable();

    canvas.save();
    // Centers the drawable between top and bottom. For example, top 0, bottom 60 and a drawable
    // bottom of 40 give a 10px offset.
    int transY = (bottom-top-b.getBounds().bottom)/2+top;
    canvas.translate(x, transY);
    b.draw(canvas);
    canvas.restore();

  }
}
