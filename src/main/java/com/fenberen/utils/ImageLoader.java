/*
 * Wraps Glide calls into one-line helpers. Each helper picks a scale mode, placeholder and error
 * drawable, and cache policy, then binds the image to an ImageView. Two helpers do something else:
 * one clears Glide's memory cache, but only on the main thread. The other blocks to fetch a
 * full-size Bitmap and falls back to the launcher icon when the load fails.
 */
package com.fenberen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.fenberen.R;

import java.util.concurrent.ExecutionException;

public class ImageLoader {

    /**
     * 使用图片加载框架 显示一般的图片
     *
     * @param url
     * @param imageView
     */
    public static void loadImageWithDefault(String url, ImageView imageView,
                                            Context context) {
        // centerCrop fills the view and trims the overflow, and dontAnimate shows the image
        // without a fade-in. ALL caches both the source and the transformed result on disk, so a
        // repeat URL skips both the network and the transform.
        Glide.with(context).load(url).centerCrop().dontAnimate()
                .placeholder(R.drawable.logo_default_bg)
                .error(R.drawable.logo_default_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 默认的无裁剪 模式
     *
     * @param url
     * @param imageView
     * @param context
     */
    public static void loadOriginImage(String url, ImageView imageView, Context context) {
        // 默认的无裁剪模式
        Glide.with(context).load(url).dontAnimate()
                .placeholder(R.drawable.logo_default_bg)
                .error(R.drawable.logo_default_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 默认的无裁剪 模式
     *
     * @param url
     * @param imageView
     * @param context
     */
    public static void loadOriginImage_Clean(String url, ImageView imageView, Context context) {
        // 默认的无裁剪模式
        Glide.with(context).load(url).dontAnimate()
                .placeholder(R.drawable.logo_default_bg)
                .error(R.drawable.logo_default_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(imageView);
    }

    /***
     * 加载图片全路径
     * @param path 图片路径
     * @param imageView
     */
    public static void loadAvatarImage(String path, ImageView imageView, Context context) {
        // NONE keeps avatars off the disk, so a new load fetches the path again and an updated
        // avatar at the same path can appear. The memory cache still applies.
        Glide.with(context)
                .load(path)
                .dontAnimate()
                .centerCrop()
                .placeholder(R.drawable.personal_avatar_icon)
                .error(R.drawable.personal_avatar_icon)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /***
     * 清除图片内存缓存
     *
     * @param context
     */
    public static void clearImageMemoryCache(Context context) {
        try {
            // Glide's clearMemory must run on the main thread. From any other thread this call is
            // skipped silently, not posted.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so the caller cannot tell whether the cache was
            // cleared.
            e.printStackTrace();
        }
    }

    /**
     * 加载原图后转换成Bitmap
     *
     * @param path
     * @param context
     */
    public static Bitmap loadImageBitmap(String path, Context context) {
        Bitmap logoBitmap = null;
        try {
            // get() blocks the calling thread until the decode finishes, so this belongs on a
            // background thread. SIZE_ORIGINAL in both dimensions keeps the source's full width
            // and height, which can take a lot of memory for large images.
            logoBitmap = Glide.with(context)
                    .load(path)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (InterruptedException | ExecutionException e) {
            // On interruption or a failed load, the caller gets the decoded launcher icon instead
            // of an exception.
            logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            e.printStackTrace();
        }
        return logoBitmap;
    }

    /***
     * 加载Logo图片(以bitmap的形式)
     * @param path 图片
     * @param imageView
     */
    public static void loadBitmapImage(Bitmap path, ImageView imageView, Context context) throws Exception {
        // The Bitmap is loaded as the bytes from BitmapUtils.getBitmapByte. No disk cache strategy
        // is set here, so Glide's default applies.
        Glide.with(context)
                .load(BitmapUtils.getBitmapByte(path))
                .fitCenter()
                .dontAnimate()
                .placeholder(R.drawable.logo_default_bg)
                .error(R.drawable.logo_default_bg)
                .into(imageView);
    }

    /***
     * 以fitCenter方式加载图片
     * @param path 图片路径
     * @param imageView
     */
    public static void loadImageFitCenter(String path, ImageView imageView, Context context) {
        Glide.with(context)
                .load(path)
                .fitCenter()
                .dontAnimate()
                .placeholder(R.drawable.logo_default_bg)
                .error(R.drawable.logo_default_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

}
