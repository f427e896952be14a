/*
 * Builds image URLs by joining a fixed folder with a stored image path, and converts Bitmaps to
 * JPEG bytes or Base64 text. Each sized builder passes a tag such as "_780" to switchPicFormat,
 * which gives folder + path + tag + extension. The origin builders skip that step and append the
 * path unchanged. The path decides the extension, and a path with no known extension comes back
 * without a tag. The sized builders throw on a null path.
 */
package com.fenberen.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片路径处理类
 */
public class ImageUtil {

    /**
     * 拼接大图的显示地址 550
     *
     * @param dirPic
     * @return 大图url
     */
    public static String spliceBigImageUrl550(String dirPic) {
        // Example: "a/b.jpg" with tag "_550" becomes "a/b.jpg_550.jpg" after the folder. The
        // original extension stays and a second one is appended.
        return "https://images.example/tumallimage/" + switchPicFormat(dirPic, "_550");
    }

    /**
     * 拼接大图的显示地址 780
     *
     * @param dirPic
     * @return 大图url
     */
    public static String spliceBigImageUrl780(String dirPic) {
        return "https://images.example/tumallimage/" + switchPicFormat(dirPic, "_780");
    }

    /**
     * 拼接原图的显示地址
     *
     * @param dirPic
     * @return 原图url
     */
    public static String spliceOrginalImageUrl(String dirPic) {
        return "https://images.example/tumallimage/" + switchPicFormat(dirPic, "_orginal");
    }

    public static String spliceImageUrl4386(String dirPic) {
        // Uses the same folder and tag as spliceImageUrlCpcimg, so both return the same URL for a
        // given path.
        return "https://images.example/bdhomecpcimage/" + switchPicFormat(dirPic, "_cpcimg-4-3_800x600");
    }


    public static String spliceProductSmallImageUrl(String dirPic) {
        return "https://images.example/bdhomecpcimage/" + switchPicFormat(dirPic, "_cpcimg_170x170");
    }

    /**
     * 拼接头像的显示地址,可能有其他的方式
     *
     * @param dirPic
     * @return 头像url
     */
    public static String spliceAvatarImageUrl(String dirPic) {
        return "https://images.example/bdhomecpcimage/" + switchPicFormat(dirPic, "_cpcimg_180x180");
    }

    /**
     * 拼接头像的显示地址34
     *
     * @param dirPic
     * @return 头像url
     */
    public static String spliceAvatarImageUrl34(String dirPic) {
        return "https://images.example/bdhomecpcimage/" + switchPicFormat(dirPic, "_cpcimg-3-4_300x400");
    }

    /**
     * 商城商家 首页
     *
     * @param dirPic
     * @return
     */
    public static String spliceHomeProductImageUrl(String dirPic) {
        return "https://images.example/bdhomecpcimage/" + switchPicFormat(dirPic, "_cpcimg_315x315");
    }

    public static String spliceProductImageUrl440330(String dirPic) {
        // The cpcimg-style tag goes under the bdhomeimage folder here, not under bdhomecpcimage as
        // in the other cpcimg builders.
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_cpcimg_440x330");
    }

    public static String spliceProductImageUrlDEBUG440330(String dirPic) {
        // Targets a plain-HTTP image service on a fixed host and port, with the tag "_440x330" and
        // no cpcimg part.
        return "http://203.0.113.10:8777/imagewebservice/bdhomeimage/" + switchPicFormat(dirPic, "_440x330");
    }

    /**
     * 拼接原图
     *
     * @param dirPic
     * @return
     */
    public static String spliceHomeProductImageUrlOrigin(String dirPic) {
        // No tag is added, so a path that already carries a size tag keeps it.
        return "https://images.example/bdhomecpcimage/" + dirPic;
    }


    /**
     * 拼接大图的显示地址,可能有其他的方式
     *
     * @param dirPic
     * @return 大图url
     */
    public static String spliceBigImageUrl(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_780");
    }

    /**
     * 拼接小程序的大图的显示地址
     *
     * @param dirPic
     * @return 大图url
     */
    public static String spliceImageMiniBigImageUrl(String dirPic) {
        return "https://images.example/bdhomeminiimage/" + switchPicFormat(dirPic, "_780");
    }

    /**
     * 拼接图片的显示地址,可能有其他的方式
     * 800x600
     *
     * @param dirPic
     * @return 大图url
     */
    public static String spliceImageUrl1(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_800x600");
    }

    /**
     * 拼接图片的显示地址,可能有其他的方式
     * 800x600  cpc图片
     *
     * @param dirPic
     * @return 大图url
     */
    public static String spliceImageUrlCpcimg(String dirPic) {
        return "https://images.example/bdhomecpcimage/" + switchPicFormat(dirPic, "_cpcimg-4-3_800x600");
    }

    /**
     * 拼接图片的显示地址,可能有其他的方式
     * 495x495
     *
     * @param dirPic
     * @return 大图url
     */
    public static String spliceImageUrl2(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_495x495");
    }

    /**
     * 拼接详情图的显示地址,可能有其他的方式
     *
     * @param dirPic
     * @return 详情图url
     */
    public static String spliceDetailImageUrl(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_528");
    }

    /**
     * 拼接列表图的显示地址,可能有其他的方式
     *
     * @param dirPic
     * @return 列表图url
     */
    public static String spliceListImageUrl(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_231");
    }

    /**
     * 拼接空间图的显示地址,可能有其他的方式
     *
     * @param dirPic
     * @return 空间图url
     */
    public static String spliceSpaceImageUrl(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_584x438");
    }

    public static String spliceBuildingImageUrl(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_590x350");
    }

    /**
     * 拼接流动图的显示地址,可能有其他的方式
     *
     * @param dirPic
     * @return 流动图url
     */
    public static String spliceFlowImageUrl(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_462");
    }

    /**
     * 拼接流动图的显示地址,可能有其他的方式
     *
     * @param dirPic
     * @return 流动图url
     */
    public static String spliceLikeImageUrl(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_462x462");
    }

    /**
     * 拼接小图的显示地址,可能有其他的方式
     *
     * @param dirPic
     * @return 小图url
     */
    public static String spliceSmallImageUrl(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_170x170");
    }

    /**
     * 拼接小图的显示地址,可能有其他的方式
     *
     * @param dirPic
     * @return 小图url
     */
    public static String spliceSmallImageUrl2(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_210x210");
    }

    /**
     * 拼接首页精选
     *
     * @param dirPic
     * @return
     */
    public static String splicePreviewImageUrl(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_180x180");
    }

    /**
     * 拼接个人中心收藏页使用的小图的显示地址,可能有其他的方式
     *
     * @param dirPic
     * @return 小图url
     */
    public static String spliceCollectSmallImageUrl(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_250x250");
    }

    /**
     * 拼接原图的显示地址,可能有其他的方式
     *
     * @param dirPic
     * @return 原图url
     */
    public static String spliceSourceImageUrl(String dirPic) {
        return "https://images.example/bdhomeimage/" + switchPicFormat(dirPic, "_orginal");
    }


    /**
     * 拼接小程序的原图的显示地址
     *
     * @param dirPic
     * @return 原图url
     */
    public static String spliceImageMiniSourceImageUrl(String dirPic) {
        return "https://images.example/bdhomeminiimage/" + switchPicFormat(dirPic, "_orginal");
    }


    public static String spliceSourceImageUrl2(String dirPic) {
        // Returns only the tagged path with no folder, so the caller must supply the host. For
        // example, "x.png" becomes "x.png_orginal.png".
        return switchPicFormat(dirPic, "_orginal");
    }

    /**
     * 拼接原图的显示地址,可能有其他的方式
     *
     * @param dirPic
     * @return 原图url
     */
    public static String spliceOriginImageUrl(String dirPic) {
        return "https://images.example/bdhomeimage/" + dirPic;
    }


    public static String spliceUploadImageUrl(String dirPic) {
        return "http://203.0.113.10:8777/imagewebservice/bdhomeimage/" + switchPicFormat(dirPic, "_170x170");
    }

    public static String spliceUploadImageUrl250(String dirPic) {
        return "http://203.0.113.10:8777/imagewebservice/bdhomeimage/" + switchPicFormat(dirPic, "_250x250");
    }

    public static String spliceUploadImageUrlOrginal(String dirPic) {
        return "http://203.0.113.10:8777/imagewebservice/bdhomeimage/" + switchPicFormat(dirPic, "_orginal");
    }

    /**
     * 拼接原图(原始)的显示地址,可能有其他的方式
     *
     * @param dirPic
     * @return 原图url
     */
    public static String spliceUploadOriginImageUrl(String dirPic) {
        return "http://203.0.113.10:8777/imagewebservice/bdhomeimage/" + dirPic;
    }

    /**
     * 下载原图
     *
     * @param dirPic
     * @return
     */
    public static String downBigImageUrl(String dirPic) {
        // The path goes into the fileName query value after a leading slash and is not URL-encoded
        // here.
        return "https://images.example/tumalldownloadimage/" + "?fileName=/" + dirPic;
    }

    /**
     * 截取第一个"_"之前的部分，再拼接原图后缀
     *
     * @param dirPic
     * @return 原图路径
     */
    public static String spliceOrignalImageUrl(String dirPic) {
        // The path must contain an underscore. Without one, indexOf returns -1 and substring(0,
        // -1) throws StringIndexOutOfBoundsException.
        int index = dirPic.indexOf("_");
        String replacePic = dirPic.substring(0, index);
        // Only the part before the first underscore is kept, so an extension after it is lost.
        // "m/a.jpg_2.jpg" gives "m/a.jpg", then "m/a.jpg_orginal.jpg". "m/141_2.jpg" gives
        // "m/141", which has no extension and comes back untagged.
        return switchPicFormat(replacePic, "_orginal");
    }

    /**
     * 拼接广告图片的显示地址
     *
     * @param dirPic
     * @return
     */
    public static String generateAdvertisingImagePath(String dirPic) {
        // Null or empty input, or a path without the "advertising/" segment, returns an empty
        // string rather than the input.
        if (!TextUtils.isEmpty(dirPic) && dirPic.indexOf("advertising/") != -1) {
            // replaceAll takes a regex, but this pattern has no special characters, so every
            // occurrence is replaced literally.
            return dirPic.replaceAll("advertising/", "addverttisingg/");
        } else {
            return "";
        }
    }


    ///drc/module/20160329/141643550_2.jpg_orginal.jpg
    private static String switchPicFormat(String dirPic, String imgSize) {
        // The extension is found by substring anywhere in the path, not by suffix, and the first
        // match in this order wins. So "png_dir/x.gif" with "_780" becomes
        // "png_dir/x.gif_780.png".
        String result;

        if (dirPic.contains("jpg") || dirPic.contains("JPG")) {
            result = dirPic + imgSize + ".jpg";
        } else if (dirPic.contains("jpeg") || dirPic.contains("JPEG")) {
            result = dirPic + imgSize + ".jpeg";
        } else if (dirPic.contains("jpe") || dirPic.contains("JPE")) {
            result = dirPic + imgSize + ".jpe";
        } else if (dirPic.contains("png") || dirPic.contains("PNG")) {
            result = dirPic + imgSize + ".png";
        } else if (dirPic.contains("gif") || dirPic.contains("GIF")) {
            result = dirPic + imgSize + ".gif";
        } else if (dirPic.contains("bmp") || dirPic.contains("BMP")) {
            result = dirPic + imgSize + ".bmp";
        } else {
            // With no known extension, the path is returned with no tag, so the builders point at
            // the bare stored file.
            result = dirPic;

        }
        return result;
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
        // Quality 100 gives the largest JPEG. JPEG has no alpha channel, so transparent pixels
        // lose their transparency.
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        if (needRecycle) {
            // Recycling must follow compress, because a recycled Bitmap cannot be compressed.
            // Callers passing true must not use bmp afterwards.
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

    /**
     * Bitmap转成转成Base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Returns null for a null bitmap or on IOException. Otherwise it returns JPEG bytes at
        // quality 100, encoded with Base64.DEFAULT, which puts line breaks in long output.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                baos.close();

                // toByteArray still works after close, because closing a ByteArrayOutputStream
                // keeps its buffer.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // This may flush and close the stream a second time; for ByteArrayOutputStream both
            // calls do nothing.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
