/*
 * Draws a column of index letters, each centred in an equal slice of the view's height, and turns
 * touches into letter choices. onTouchEvent maps the touch height to a slice index and stores it
 * in touchIndex; onDraw reads touchIndex to draw that letter in the highlight colour. The listener
 * is told only when the index changes. Lifting or cancelling the touch clears the highlight
 * without a callback.
 */
package com.fenberen.ui.activity.brand;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Side bar of index letters (A, B, C ...): the letters stand one under the other over the bar's
 * height; touching or sliding over one reports it (position and letter) to the listener once per
 * change, and marks it while touched.
 */
public class IndexBar extends View {

    public interface OnLetterChangeListener {
        void onLetterChange(int position, String letter);
    }

    private List<String> letters = new ArrayList<>();
    private OnLetterChangeListener onLetterChangeListener;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is touched, so onDraw draws every letter in the normal colour.
     */
    private int touchIndex = -1;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Scaled density makes the 12-unit text follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setLetters(List<String> letters) {
        this.letters = letters == null ? new ArrayList<String>() : letters;
        requestLayout();
        invalidate();
    }

    public void setOnLetterChangeListener(OnLetterChangeListener onLetterChangeListener) {
        this.onLetterChangeListener = onLetterChangeListener;
    }

    private float cellHeight() {
        return letters.isEmpty() ? 0 : (float) getHeight() / letters.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellHeight();
        for (int i = 0; i < letters.size(); i++) {
            paint.setColor(i == touchIndex ? Color.parseColor("#E53935") : Color.parseColor("#616161"));
            // Ascent is negative, so subtracting half of descent plus ascent puts the text's
            // middle, not its baseline, on the slice centre.
            float y = cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Example: 26 letters on a 260 px bar give 10 px slices, so y = 57 picks index 5. A drag
        // below the bar to y = 300 gives 30, which is clamped to 25. A small negative y truncates
        // to 0.
        int index = (int) (event.getY() / cellHeight());
        index = Math.max(0, Math.min(letters.size() - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != touchIndex) {
                    touchIndex = index;
                    if (onLetterChangeListener != null) {
                        onLetterChangeListener.onLetterChange(index, letters.get(index));
                    }
                    invalidate();
                }
                return true;
            // Up, cancel and any other action end the touch. The highlight goes, but no letter is
            // reported.
            default:
                touchIndex = -1;
                invalidate();
                return true;
        }
    }
}
