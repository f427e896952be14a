/*
 * Turns picked media into path lists or comma-joined server URLs, and finds which picked paths are
 * new compared with an earlier pick. It also compresses images. When compression succeeds,
 * compressImage posts a PictureEvent, so results go to subscribers rather than back to the caller.
 * When it fails, it shows a toast.
 */
package com.fenberen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.fenberen.event.PictureEvent;
import com.fenberen.ui.widget.picture.CompressConfig;
import com.fenberen.ui.widget.picture.CompressImageOptions;
import com.fenberen.ui.widget.picture.CompressInterface;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.socks.library.KLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PictureUtil {

    /**
     * 图片字符串集合
     *
     * @param selectMedia
     * @return
     */
    public static List<String> getStringSelect(List<LocalMedia> selectMedia) {
        List<String> selectList = new ArrayList<>();
        for (int y = 0; y < selectMedia.size(); y++) {
            selectList.add(selectMedia.get(y).getPath());
        }
        return selectList;
    }


    /**
     * 图片字符串集合
     *
     * @param selectMedia
     * @return
     */
    public static String getServerVideoUrl(List<LocalMedia> selectMedia) {
        // An empty list returns "" early. This also keeps the trim below from calling substring(0,
        // -1) on an empty builder, which would throw.
        if (selectMedia.size() == 0) { return ""; }
        StringBuilder stringBuilder = new StringBuilder();
        for (int y = 0; y < selectMedia.size(); y++) {
            stringBuilder.append(selectMedia.get(y).getServerVideoUrl() + ",");
        }
        // Every URL gets a trailing comma and the last one is cut off, so "a" and "b" give "a,b".
        // A null URL is appended as the text "null".
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * 图片字符串集合
     *
     * @param selectMedia
     * @return
     */
    public static String getServerImageUrl(List<LocalMedia> selectMedia) {
        if (selectMedia.size() == 0) { return ""; }
        StringBuilder stringBuilder = new StringBuilder();
        for (int y = 0; y < selectMedia.size(); y++) {
            stringBuilder.append(selectMedia.get(y).getServerUrl() + ",");
        }
        return stringBuilder.substring(0, stringBuilder.length() - 1);
    }

    /**
     * 得到上次新压缩的list
     *
     * @param oldSelect
     * @param newSelect
     * @return
     */
    public static List<LocalMedia> getNewCompressSelect(List<String> oldSelect, List<String> newSelect) {
        List<LocalMedia> newMediaSelect = new ArrayList<>();
        for (int i = 0; i < newSelect.size(); i++) {
            // A path repeated in newSelect yields one LocalMedia per occurrence. contains scans
            // oldSelect for each path, so the cost grows with the product of both sizes.
            if (!oldSelect.contains(newSelect.get(i))) { newMediaSelect.add(new LocalMedia(newSelect.get(i))); }
        }
        return newMediaSelect;
    }

    /**
     * 得到上次新压缩的list
     *
     * @param oldSelect
     * @param newSelect
     * @param medias
     * @return
     */
    public static List<LocalMedia> getNewMediaSelect(List<String> oldSelect, List<String> newSelect, List<LocalMedia> medias) {
        List<LocalMedia> newMediaSelect = new ArrayList<>();
        for (int i = 0; i < newSelect.size(); i++) {
            if (!oldSelect.contains(newSelect.get(i))) { //新图片
                // Exactly one element is added per pass, so add(i, ...) appends and the result
                // keeps newSelect's order.
                newMediaSelect.add(i, new LocalMedia(newSelect.get(i)));
            } else {
                // medias must line up with oldSelect index by index. If a path appears twice in
                // oldSelect, indexOf picks the first copy's media.
                int index = oldSelect.indexOf(newSelect.get(i));
                newMediaSelect.add(i, medias.get(index));
            }
        }
        return newMediaSelect;
    }

    /**
     * 压缩图片
     *
     * @param type    类型
     * @param path    path 地址
     * @param context
     */
    public static void compressImage(List<LocalMedia> path, final int type, final Context context) {
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        config.setMaxSize(100 * 1024);
        CompressImageOptions.compress(context, config, path, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                KLog.i("压缩后的list size---", images.size());
                for (LocalMedia localMedia : images) {
                    KLog.i("压缩的地址---" + localMedia.getCompressPath());
                    // File.length is in bytes, so integer division logs whole kilobytes: 150000
                    // bytes shows as 146k.
                    Log.i("compress image result:", new File(localMedia.getCompressPath()).length() / 1024 + "k");
                }
                if (images != null) {
                    Log.d("评价", "----111---" + images);
                    // Subscribers receive the compressed list tagged with 11.
                    EventBus.getDefault().post(new PictureEvent(11, images));
                }

            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                MyToast.showCustomCenterToast(context, "图片压缩失败");

            }
        }).compress();

    }

    /**
     * 将bitmap转换成byte
     *
     * @param bmp
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Unlike ImageUtil.bmpToByteArray, this encodes PNG. PNG is lossless, keeps transparency,
        // and ignores the quality value.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
