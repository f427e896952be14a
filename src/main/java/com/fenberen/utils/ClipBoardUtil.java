/*
 * Reads, clears and writes the primary clip through the activity's ClipboardManager; every method
 * falls back to doing nothing, or to returning an empty string, when the service is unavailable.
 */
package com.fenberen.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipBoardUtil {

    //读取剪切板内容
    public static String paste(Activity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // These checks guarantee that item 0 exists before it is read below.
        if (clipboard != null && clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
            CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
            // getText is null for non-text items such as URIs or intents, so such clips and empty
            // text both produce an empty string.
            String paste = text == null ? "" : String.valueOf(text);
            if (!TextUtils.isEmpty(paste)) {
                return paste;
            }
        }
        return "";
    }

    //清空剪切板
    public static void clear(Activity activity) {
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            try {
                ClipData clipData = cm.getPrimaryClip();
                cm.setPrimaryClip(clipData);
                // The clipboard ends up holding an empty plain-text clip rather than none, so
                // hasPrimaryClip stays true while paste returns an empty string.
                cm.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //复制到剪切板
    public static void copyContent(Activity activity, String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            // The label only describes the clip; paste reads the text alone.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", content));
        }
    }
}
