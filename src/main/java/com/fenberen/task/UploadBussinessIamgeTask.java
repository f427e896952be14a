/*
 * Uploads a business licence image through BaseTask.uploadImage while a wait dialog shows, with
 * the suffix fixed to jpg. On success it posts BasicInfoEvent 3 carrying the stored path for the
 * basic info screen.
 */
package com.fenberen.task;

import android.content.Context;

import com.fenberen.event.BasicInfoEvent;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 营业执照图片上传. On success posts BasicInfoEvent 3 with the stored path.
 */
public class UploadBussinessIamgeTask extends BaseTask {

    private byte[] imageBytes;
    private String token;
    private String serverPath;

    /**
     * Starts the task itself, so constructing it on the main thread is the whole call.
     */
    public UploadBussinessIamgeTask(Context context, byte[] imageBytes, String fileName, String token) {
        super(context);
        this.imageBytes = imageBytes;
        this.token = token;
        execute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DialogUtils.showHubWaitDialog(context, "上传图片中...");
    }

    @Override
    protected Integer doInBackground(String... params) {
        serverPath = uploadImage(imageBytes, "jpg", token);
        // A null path from uploadImage means the call failed, and it maps to -1.
        return serverPath == null ? -1 : 0;
    }

    @Override
    protected void onPostExecute(Integer status) {
        super.onPostExecute(status);
        // Hidden before either toast, so the dialog never outlives the task.
        DialogUtils.hideHubWaitDialog();
        if (status == 0) {
            MyToast.showCustomCenterToast(context, "营业执照上传成功");
            EventBus.getDefault().post(new BasicInfoEvent(3, serverPath));
        } else {
            MyToast.showCustomCenterToast(context, "上传失败");
        }
    }
}
