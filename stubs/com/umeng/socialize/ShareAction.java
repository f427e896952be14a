// Stands in for com.umeng.socialize.ShareAction (Umeng share). open shows the board as a list dialog of
// the platforms and added buttons and reports the pick to the board callback; share reaches no platform
// client (none is installed) and ends in onError "not installed" on the share callback.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    static final String NOT_INSTALLED = "没有安装应用";

    private final Activity activity;
    private final List<SnsPlatform> items = new ArrayList<>();
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        for (SHARE_MEDIA p : platforms) {
            items.add(new SnsPlatform(p.name().toLowerCase(), p.getShowWord(), p));
        }
        return this;
    }

    /**
     * icon and grayIcon are ignored, unlike Umeng's board, which shows them beside the label.
     */
    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        items.add(new SnsPlatform(keyword, showWord, null));
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public void open(ShareBoardConfig config) {
        String[] words = new String[items.size()];
        for (int i = 0; i < words.length; i++) {
            words[i] = items.get(i).mShowWord;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(config.titleText)
                .setItems(words, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (boardListener != null) {
                            boardListener.onclick(items.get(which), items.get(which).mPlatform);
                        }
                    }
                });
        if (config.cancelButtonVisible) {
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    /**
     * The text is ignored here; Umeng's ShareAction keeps it as the content that share sends.
     */
    public ShareAction withText(String text) {
        return this;
    }

    /**
     * The media is likewise ignored instead of being kept for share.
     */
    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback != null) {
            callback.onStart(platform);
            callback.onError(platform, new Throwable(NOT_INSTALLED));
        }
    }
}
