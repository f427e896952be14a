/*
 * Uploads one compressed picture from a multi-picture selection to the SOAP image service and
 * signals completion once the last upload of the batch finishes. Each instance runs on a static
 * eight-thread pool as soon as it is constructed. doInBackground decodes the file, sends it, and
 * returns either the server's reply or one of two error messages. onPostExecute, on the main
 * thread, stores a successful reply as the server URL of the entry at position in
 * HomeApp.resultPicSelectList and increments the shared HomeApp.count. When that count reaches
 * size, it is reset, a PictureEvent is posted and the picture cache directory is deleted.
 */
package com.fenberen.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;

import com.bdhome.bdsdk.utils.FileUtils;
import com.fenberen.app.HomeApp;
import com.fenberen.event.PictureEvent;
import com.fenberen.ui.widget.picture.LocalMedia;
import com.fenberen.ui.widget.picture.PictureFileUtils;
import com.fenberen.utils.PictureUtil;
import com.socks.library.KLog;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class UploadMultiImageTask extends AsyncTask<String, Object, String> {

    private static final String WS_URL = "https://203.0.113.10:9124/imagewebservice/iws?wsdl";
    private static final String WS_NAMESPACE = "http://images.example";
    private static final String SOAP_ACTION = "http://images.example/toWriteImageWithOutPath";
    private static final String METHOD = "toWriteImageWithOutPath";
    private static final String UPLOAD_SERVICES_ERROR = "服务器连接失败，请检查网络状态";
    private static final String UPLOAD_CONNECT_ERROR = "服务器通信超时，请稍后再试";
    /**
     * Shared by every instance of this class, so at most eight uploads run at once and the rest
     * wait in the queue.
     */
    private static final java.util.concurrent.ExecutorService UPLOAD_EXECUTOR = newFixedThreadPool(8);


    private LocalMedia localMedia;
    private Context context;
    private int size;
    private int position;
    private String token;


    public UploadMultiImageTask(Context context, LocalMedia localMedia ,int position, int size,String token){
        this.context = context;
        this.localMedia = localMedia;
        this.position = position;
        this.size = size;
        this.token = token;

        // Starting here means callers create one instance per picture, each with its own position
        // and the same size for the whole batch.
        this.executeOnExecutor(UPLOAD_EXECUTOR);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... params) {

        File file = new File(localMedia.getCompressPath());
        String fileName = file.getName();
        // Takes the text after the last dot, e.g. a.b.png gives png; a name without a dot yields
        // the whole name, since lastIndexOf returns -1.
        String prefix=fileName.substring(fileName.lastIndexOf(".")+1);//获取文件后缀

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        byte[] imageBytes = PictureUtil.bmpToByteArray(bitmap,true);

        // 用soap的协议进行序列化 参数
        SoapObject soapObject = new SoapObject(WS_NAMESPACE, METHOD);
        soapObject.addProperty("arg0", imageBytes);
        soapObject.addProperty("arg1", "0");
        soapObject.addProperty("arg2", "jpg");
        soapObject.addProperty("arg3", 0);
        soapObject.addProperty("arg4", token);


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        MarshalBase64 marshalBase64 = new MarshalBase64();
        marshalBase64.register(envelope); // 序列化
        envelope.xsd = "http://www.w3.org/2001/XMLSchema";
        envelope.bodyOut = soapObject;
        envelope.dotNet = false;

        HttpTransportSE httpTransportSE = new HttpTransportSE(WS_URL);
        Object object = null;
        // Stays empty if the body is neither a SoapObject nor a SoapFault; onPostExecute then
        // stores that empty string as the URL.
        String temp = "";
        try {
            httpTransportSE.call(SOAP_ACTION, envelope);
            object = envelope.bodyIn;
            if (object instanceof SoapObject) {
                temp = ((SoapObject) object).getProperty(0).toString();
            } else if(object instanceof SoapFault) {
                temp = UPLOAD_CONNECT_ERROR;
            }
        } catch (Exception e) {
            temp = UPLOAD_SERVICES_ERROR;
            e.printStackTrace();
        }
        return temp;
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);

        String dirPath = new File(Environment.getExternalStorageDirectory().getPath(),
                PictureFileUtils.DEFAULT_CACHE_DIR)
                .getAbsolutePath();

        // Counts failures as well as successes, so the batch completes after size callbacks
        // whatever their outcome; e.g. with size 3 and one failure, the third callback still posts
        // the event.
        HomeApp.count++;
        KLog.i("path----",path);

        if(path.equals(UPLOAD_CONNECT_ERROR) || path.equals(UPLOAD_SERVICES_ERROR)){

        } else {
            HomeApp.resultPicSelectList.get(position).setServerUrl(path);
        }

        if(HomeApp.count == size){
            KLog.i("总和-----", HomeApp.count);
            HomeApp.count = 0;
            EventBus.getDefault().post(new PictureEvent(1,null));

            try {
                FileUtils.removeDir(dirPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public static java.util.concurrent.ExecutorService newFixedThreadPool(int nThreads) {
        // 这里的核心线程数，是最大线程数设置成跟核心线程数一样
        return new java.util.concurrent.ThreadPoolExecutor(nThreads, nThreads,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
    }
}
