/*
 * Uploads a chat picture through BaseTask.uploadImage while a wait dialog shows, using the suffix
 * the caller gives. On success it posts ChatPicEvent 3 with the stored path, and only a failure
 * shows a toast.
 */
package com.fenberen.task;

import android.content.Context;

import com.fenberen.event.ChatPicEvent;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天图片上传. On success posts ChatPicEvent 3 with the stored path for the chat screen to send.
 */
public class UploadChatPicTask extends BaseTask {

    private byte[] imageBytes;
    private String prefix;
    private String token;
    private String serverPath;

    public UploadChatPicTask(Context context, byte[] imageBytes, String localPath, String prefix, String token) {
        super(context);
        this.imageBytes = imageBytes;
        this.prefix = prefix;
        this.token = token;
        // Construction starts the upload, so the object needs no further call.
        execute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DialogUtils.showHubWaitDialog(context, "上传图片中...");
    }

    @Override
    protected Integer doInBackground(String... params) {
        serverPath = uploadImage(imageBytes, prefix, token);
        // A null path from uploadImage means the upload failed, and it maps to -1.
        return serverPath == null ? -1 : 0;
    }

    @Override
    protected void onPostExecute(Integer status) {
        super.onPostExecute(status);
        // The dialog is hidden before either outcome is reported, so a failed upload doesn't leave
        // it on screen.
        DialogUtils.hideHubWaitDialog();
        if (status == 0) {
            EventBus.getDefault().post(new ChatPicEvent(3, serverPath));
        } else {
            MyToast.showCustomCenterToast(context, "上传失败");
        }
    }
}
