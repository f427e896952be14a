/*
 * An ImageSpan that centres its drawable vertically on the text's glyph box rather than placing it
 * on the baseline.
 */
package com.fenberen.ui.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable b) {
        super(b);
    }

    public CenterAlignImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint)  {
        Drawable b = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline and ascent is negative. With y=100, ascent=-40 and descent=10, the
        // midpoint is (10+100+100-40)/2=85.
        int align = (fm.descent+y+y+fm.ascent)/2;
        // Half the drawable's height is taken off, assuming its bounds start at 0. A bottom of 30
        // gives 70, so the image spans 70..100 around 85.
        int trans = align-b.getBounds().bottom/2;
        // Save and restore keep the translation from affecting later drawing.
        canvas.save();
        canvas.translate(x, trans);
        b.draw(canvas);
        canvas.restore();
    }
}
