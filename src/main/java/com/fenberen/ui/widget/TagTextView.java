/*
 * Builds a SpannableStringBuilder in which each tag's text carries a TagSpan and is followed by a
 * plain space, then the content. TagSpan takes over the drawing of its characters: getSize
 * reserves the width of the tag text at three quarters of the text size plus 8dp, and draw strokes
 * a rounded outline and writes the text inside it in TAG_COLOR.
 */
package com.fenberen.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.List;

/**
 * A product name led by small outlined tags, e.g. [包邮] name.
 */
public class TagTextView extends TextView {

    /**
     * Opaque red in ARGB, used for both outline and text.
     */
    private static final int TAG_COLOR = 0xFFF44336;

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows each tag (in order) as a red outlined label, then content. No tags: content only.
     */
    public void setContentAndTag(String content, List<String> tags) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (tags != null) {
            for (String tag : tags) {
                int start = sb.length();
                sb.append(tag);
                // The span covers only the tag's characters, not the space appended after it,
                // which keeps neighbouring outlines apart.
                sb.setSpan(new TagSpan(getResources().getDisplayMetrics().density), start, sb.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append(" ");
            }
        }
        if (content != null) {
            sb.append(content);
        }
        setText(sb);
    }

    /**
     * Draws its text smaller, in a rounded outline, centred on the line.
     */
    private static class TagSpan extends ReplacementSpan {
        private final float density;

        TagSpan(float density) {
            this.density = density;
        }

        private Paint tagPaint(Paint paint) {
            Paint p = new Paint(paint);
            // A copy of the line's paint, so the TextView's own paint keeps its size and colour.
            p.setTextSize(paint.getTextSize() * 0.75f);
            p.setColor(TAG_COLOR);
            p.setAntiAlias(true);
            return p;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // The outline is the text width plus 6dp and starts 1dp in, leaving 1dp after it.
            // Example at density 2 with 30px of text: 46px reserved, outline 42px wide from x plus
            // 2px.
            return (int) (tagPaint(paint).measureText(text, start, end) + 8 * density);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                         Paint paint) {
            Paint p = tagPaint(paint);
            float width = p.measureText(text, start, end) + 6 * density;
            Paint.FontMetrics fm = p.getFontMetrics();
            // The outline is centred between the line's top and bottom rather than on the
            // baseline.
            float centre = (top + bottom) / 2f;
            float height = fm.descent - fm.ascent + 2 * density;
            RectF rect = new RectF(x + density, centre - height / 2, x + density + width, centre + height / 2);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(density);
            canvas.drawRoundRect(rect, 2 * density, 2 * density, p);
            p.setStyle(Paint.Style.FILL);
            // Placing the baseline at the centre minus half of ascent plus descent puts the text's
            // middle on the outline's middle; the text starts 3dp inside the outline.
            canvas.drawText(text, start, end, rect.left + 3 * density, centre - (fm.ascent + fm.descent) / 2, p);
        }
    }
}
