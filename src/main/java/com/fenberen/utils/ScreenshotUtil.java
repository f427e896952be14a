package com.fenberen.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves what a view shows as a JPEG in the public Pictures folder, where the gallery finds it.
 */
public class ScreenshotUtil {

    /**
     * Draws view into a bitmap, writes it to Pictures/fenberen/poster_TIME.jpg, tells the media
     * scanner and toasts the outcome. Returns the file, or null when nothing was saved.
     */
    public static File saveScreenshotFromView(View view, Context context) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            MyToast.showCustomCenterToast(context, "保存失败");
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "fenberen");
        File file = new File(dir, "poster_" + System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                throw new java.io.IOException("cannot create " + dir);
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.showCustomCenterToast(context, "保存失败");
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        MyToast.showCustomCenterToast(context, "已保存到相册");
        return file;
    }
}
