/*
 * Downloads the update APK and hands it to the system installer. The constructor builds the
 * address and starts the task, so creating one is the whole call. onPreExecute shows a progress
 * dialog that cannot be cancelled. doInBackground streams the file and publishes percentages to
 * onProgressUpdate. onPostExecute then either deletes the file and shows a toast, or opens the
 * installer through a FileProvider address. apkFile is set in the background and read later in
 * onPostExecute.
 */
package com.fenberen.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.fenberen.data.Constant;
import com.fenberen.entity.update.UpdateBean;
import com.fenberen.http.BuildApi;
import com.fenberen.utils.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包: downloads the APK of the mall's server (APK_PATH under Constant.BASE_URL, or
 * under "fenberen.server" when set) with a progress dialog, then opens the installer on it.
 */
public class DownloadAPKTask extends BaseTask {

    public static final String APK_PATH = "download/fenberen.apk";

    private UpdateBean updateBean;
    private ProgressDialog progressDialog;
    private File apkFile;

    public DownloadAPKTask(Context context, UpdateBean updateBean) {
        super(context);
        this.updateBean = updateBean;
        // Starts at once on construction, so the task must be created on the main thread, as
        // AsyncTask requires.
        execute(BuildApi.baseUrl(Constant.BASE_URL, "") + APK_PATH);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载" + (updateBean == null || updateBean.getVersionName() == null ? "" : " " + updateBean.getVersionName()));
        progressDialog.setCancelable(false);
        progressDialog.setMax(100);
        progressDialog.show();
    }

    @Override
    protected Integer doInBackground(String... params) {
        File dir = context.getExternalFilesDir(null);
        // Falls back to the internal cache directory when external storage is unavailable, and
        // each download overwrites the same file name.
        apkFile = new File(dir == null ? context.getCacheDir() : dir, "fenberen.apk");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            // Any status other than 200 returns -1 before a file is opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return -1;
            }
            long total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apkFile);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // getContentLength is -1 when the server sends no length, so the bar then
                    // stays at 0. The long arithmetic keeps done*100 from overflowing: 4,096,000
                    // of 8,192,000 bytes gives 50.
                    if (total > 0) {
                        publishProgress((int) (done * 100 / total));
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            // -2 marks an I/O or other error, kept apart from the -1 of a bad HTTP status, though
            // both lead to the same toast.
            return -2;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Integer status) {
        super.onPostExecute(status);
        progressDialog.dismiss();
        if (status != 0) {
            // Removes a partial or stale file so that a failed download isn't left behind for the
            // installer.
            apkFile.delete();
            MyToast.showCustomCenterToast(context, "下载失败，请稍后再试");
            return;
        }
        // The authority must match a provider declared in the manifest under that name; otherwise
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Read permission lets the installer open the content address, and NEW_TASK allows
        // starting from a context that is not an activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
