/*
 * Turns each picture of a LocalMedia list into a JPEG copy that meets a CompressConfig and records
 * the copy's path on the item. compress() does the work on a new thread, passing the images in
 * list order through compressOne, and posts one callback to the main thread's Handler at the end:
 * success, or error after the first failure.
 */
package com.fenberen.ui.widget.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Compresses pictures off the main thread into JPEG copies under
 * external storage/PictureFileUtils.DEFAULT_CACHE_DIR, as CompressConfig says, and reports to the
 * listener on the main thread. Built by compress(context, config, images, listener), run by
 * compress().
 */
public class CompressImageOptions implements CompressInterface {

    private final Context context;
    private final CompressConfig config;
    private final List<LocalMedia> images;
    private final CompressListener listener;

    private CompressImageOptions(Context context, CompressConfig config, List<LocalMedia> images,
                                 CompressListener listener) {
        this.context = context;
        this.config = config;
        this.images = images;
        this.listener = listener;
    }

    public static CompressImageOptions compress(Context context, CompressConfig config, List<LocalMedia> images,
                                                CompressListener listener) {
        return new CompressImageOptions(context, config, images, listener);
    }

    @Override
    public void compress() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                // Stops at the first failure: earlier items keep their new compressPath, while the
                // failed one and later ones still return the original path from getCompressPath.
                for (LocalMedia image : images) {
                    try {
                        image.setCompressPath(compressOne(image.getPath()));
                    } catch (Exception e) {
                        error = "压缩失败: " + image.getPath() + " (" + e.getMessage() + ")";
                        break;
                    }
                }
                final String msg = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (msg == null) {
                            listener.onCompressSuccess(images);
                        } else {
                            listener.onCompressError(images, msg);
                        }
                    }
                });
            }
        }).start();
    }

    private String compressOne(String path) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("not a picture");
        }
        int sample = 1;
        if (config.isEnablePixelCompress()) {
            // Doubles the decode sample while halving once more would still leave the long side at
            // least maxPixel. Example: 4000x3000 with maxPixel 1280 gives 2000 >= 1280, so sample
            // 2, then 1000 < 1280 stops; the decode is about 2000x1500.
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= config.getMaxPixel()) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("cannot decode");
        }
        // The sampled image can still exceed maxPixel; scaling by maxPixel over the long side
        // brings that side to maxPixel, e.g. 2000x1500 at 0.64 becomes 1280x960, and Math.max
        // keeps each side at least 1 pixel.
        if (config.isEnablePixelCompress() && Math.max(bitmap.getWidth(), bitmap.getHeight()) > config.getMaxPixel()) {
            float scale = (float) config.getMaxPixel() / Math.max(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality falls from 90 in steps of 10 and stops at 10, so after at most eight
        // re-encodings the bytes are written even if still over maxSize.
        while (config.isEnableQualityCompress() && out.size() > config.getMaxSize() && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File dir = new File(Environment.getExternalStorageDirectory(), PictureFileUtils.DEFAULT_CACHE_DIR);
        // Falls back to the app's cache directory when the external folder cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = new File(context.getCacheDir(), PictureFileUtils.DEFAULT_CACHE_DIR);
            dir.mkdirs();
        }
        // System.nanoTime keeps the names of files written by successive calls distinct.
        File file = new File(dir, "compress_" + System.nanoTime() + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return file.getAbsolutePath();
    }
}
