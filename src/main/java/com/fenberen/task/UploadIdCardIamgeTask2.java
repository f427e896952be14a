/*
 * Uploads one image's bytes with a token to the same SOAP host and path as the other ID-card task,
 * logging each stage. Constructing the task runs it at once on a pool of its own. A wait dialog
 * appears first, and the background step posts the image and reduces the reply to one string. On
 * the UI thread the dialog is hidden and a toast is shown; unless the string matches one of two
 * error markers, it is posted in a BasicInfoEvent with code 40.
 */
package com.fenberen.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.fenberen.event.BasicInfoEvent;
import com.fenberen.ui.widget.picture.PictureFileUtils;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.MyToast;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class UploadIdCardIamgeTask2 extends AsyncTask<String, Object, String> {
    private static final String WS_NAMESPACE = "http://img.upload.example";
    private static final String WS_URL = "https://203.0.113.20:9124/imagewebservice/iws?wsdl";
    private static final String METHOD = "toWriteImageWithOutPath";
    private static final String SOAP_ACTION = WS_NAMESPACE + "/" + METHOD;
    /**
     * Neither text is displayed; both are marker values that onPostExecute detects with equals to
     * choose the failure path.
     */
    private static final String UPLOAD_SERVICES_ERROR = "服务器连接失败，请检查网络状态";
    private static final String UPLOAD_CONNECT_ERROR = "服务器通信超时，请稍后再试";
    private byte[] imageBytes;
    private Context context;
    private String localPath, token;

    public UploadIdCardIamgeTask2(Context context, byte[] imageBytes, String localPath, String token) {
        this.context = context;
        this.imageBytes = imageBytes;
        this.localPath = localPath;
        this.token = token;
        // A byte[] in string concatenation prints only its type and identity hash, so this does
        // not show the image data.
        Log.d("巢", "----request------>" + imageBytes);
        // This pool only ever holds this one task; calling shutdown after submitting lets the
        // upload complete and then lets the single started thread end.
        ExecutorService executor = newFixedThreadPool(8);
        // Because execution is triggered here, the instance has to be created on the UI thread,
        // and it cannot be executed again since an AsyncTask runs only once.
        this.executeOnExecutor(executor);
        executor.shutdown();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DialogUtils.showHubWaitDialog(context, "上传图片中...");
    }

    @Override
    protected String doInBackground(String... params) {
        // The empty string survives when bodyIn is of some other type; since it matches neither
        // marker, onPostExecute posts it as a success.
        String temp = "";
        SoapObject request = new SoapObject(WS_NAMESPACE, METHOD);
        // The properties go out as arg0 to arg4 in the order added, image bytes first and token
        // last; params is not read.
        request.addProperty("arg0", imageBytes);
        request.addProperty("arg1", "0");
        request.addProperty("arg2", "jpg");
        request.addProperty("arg3", 0);
        request.addProperty("arg4", token);
        // only the method name, the properties carry the token
        Log.d("巢", "----request------>" + request.getName());


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // This registration is what lets ksoap2 serialise the byte[] property as base64.
        new MarshalBase64().register(envelope);
        envelope.xsd = SoapSerializationEnvelope.XSD;
        envelope.bodyOut = request;
        envelope.dotNet = false;
        Log.d("巢", "----envelope------>" + envelope);


        HttpTransportSE httpTransportSE = new HttpTransportSE(WS_URL);
        try {
            // This blocks the worker thread; any exception from the call or from reading the reply
            // is logged and mapped to UPLOAD_SERVICES_ERROR.
            httpTransportSE.call(SOAP_ACTION, envelope);
            Object object = envelope.bodyIn;
            // The reply is logged as received, before it is classified as a result or a fault.
            Log.d("巢", "----object------>" + object);
            if (object instanceof SoapObject) {
                SoapObject result = (SoapObject) object;
                // The result string is the first property of the reply object.
                temp = result.getProperty(0).toString();
            } else if (object instanceof SoapFault) {
                temp = UPLOAD_CONNECT_ERROR;
            }
        } catch (Exception e) {
            e.printStackTrace();
            temp = UPLOAD_SERVICES_ERROR;
        }
        // The returned value is logged on every path, so the log shows whether a result or a
        // marker was produced.
        Log.d("巢", "----temp------>" + temp);

        return temp;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // This path only feeds the debug log; the directory is not created, read or written.
        File sdRoot = Environment.getExternalStorageDirectory();
        String dir = PictureFileUtils.DEFAULT_CACHE_DIR;

        File filedir = new File(sdRoot.getPath(), dir);

        String strings = s;
        String path = filedir.getAbsolutePath();
        Log.d("巢", "strings-------------" + strings);
        Log.d("巢", "path-------------" + path);

        // Both outcomes hide the dialog from onPreExecute; only the success path posts an event.
        if (UPLOAD_CONNECT_ERROR.equals(strings) || UPLOAD_SERVICES_ERROR.equals(strings)) {
            DialogUtils.hideHubWaitDialog();
            MyToast.showCustomCenterToast(context, "上传失败");
        } else {
            Log.d("巢", "上传成功path===>" + strings);
            DialogUtils.hideHubWaitDialog();
            MyToast.showCustomCenterToast(context, "上传成功");
            // Subscribers see code 40 here, while the other upload tasks post 4, 5 and 30.
            EventBus.getDefault().post(new BasicInfoEvent(40, strings));
        }

    }

    /**
     * Core and maximum size are both nThreads with an unbounded queue, so tasks beyond nThreads
     * queue instead of being rejected.
     */
    public static ExecutorService newFixedThreadPool(int nThreads) {
        return new ThreadPoolExecutor(nThreads, nThreads,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
    }

}
