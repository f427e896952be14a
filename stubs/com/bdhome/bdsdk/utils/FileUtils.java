// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// External storage check and recursive directory removal.
package com.bdhome.bdsdk.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

public class FileUtils {

    /** True when external storage is mounted; otherwise tells the user and returns false. */
    public static boolean checkSDCard(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        Toast.makeText(context, "请插入手机存储卡再使用本功能", Toast.LENGTH_SHORT).show();
        return false;
    }

    /** Deletes the directory at path with everything in it; a missing path is left alone. */
    public static void removeDir(String path) {
        deleteRecursive(new File(path));
    }

    static boolean deleteRecursive(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        return file.delete();
    }
}
