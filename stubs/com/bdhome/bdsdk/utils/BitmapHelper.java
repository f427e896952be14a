// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Decodes a photo file scaled down for upload.
package com.bdhome.bdsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapHelper {

    /** Longest side, in pixels, that a decoded upload image may keep. */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the image file, halving its size (by sampling) until neither side exceeds MAX_SIDE.
     * Returns null when the file is not a readable image.
     */
    public static Bitmap revisionImageSize(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }
}
