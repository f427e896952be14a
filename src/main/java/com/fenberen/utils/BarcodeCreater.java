package com.fenberen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * One-dimensional (Code 128) bar codes as bitmaps (zxing), for delivery numbers.
 */
public class BarcodeCreater {

    /**
     * The Code 128 bar code of contents, desiredWidth by desiredHeight pixels. With displayCode
     * the text is printed under the bars, which then take the height less a text line. Null when
     * contents cannot be encoded.
     */
    public static Bitmap creatBarcode(Context context, String contents, int desiredWidth, int desiredHeight,
                                      boolean displayCode) {
        if (contents == null || contents.isEmpty() || desiredWidth <= 0 || desiredHeight <= 0) {
            return null;
        }
        float textSize = displayCode ? Math.max(12, desiredHeight / 6f) : 0;
        int barHeight = Math.max(1, desiredHeight - (int) (textSize * 1.5f));
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.CODE_128, desiredWidth, barHeight, hints);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        Bitmap bars = QRCodeUtil.toBitmap(matrix);
        if (!displayCode) {
            return bars;
        }
        Bitmap result = Bitmap.createBitmap(bars.getWidth(), desiredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(contents, bars.getWidth() / 2f, desiredHeight - textSize * 0.3f, paint);
        return result;
    }
}
