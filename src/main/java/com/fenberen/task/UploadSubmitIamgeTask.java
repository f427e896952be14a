/*
 * Uploads one compressed picture attached to a submission to the SOAP image service, logging each
 * step, and signals when the whole batch is done. It follows the same flow as UploadMultiImageTask
 * but owns a separate static eight-thread pool. Construction starts the task, and doInBackground
 * decodes and sends the picture and returns the reply text or an error message. onPostExecute
 * records successful replies in HomeApp.resultPicSelectList and increments HomeApp.count. When
 * that counter equals size, it is reset to 0, a PictureEvent with code 1 is posted and the picture
 * cache directory is removed.
 */
package com.fenberen.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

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

public class UploadSubmitIamgeTask extends AsyncTask<String, Object, String> {

    private static final String WS_URL = "https://203.0.113.10:9124/imagewebservice/iws?wsdl";
    private static final String WS_NAMESPACE = "http://images.example";
    private static final String SOAP_ACTION = "http://images.example/toWriteImageWithOutPath";
    private static final String METHOD = "toWriteImageWithOutPath";
    private static final String UPLOAD_SERVICES_ERROR = "服务器连接失败，请检查网络状态";
    private static final String UPLOAD_CONNECT_ERROR = "服务器通信超时，请稍后再试";


    private String localPath; //本地的图片路径
    private byte[] imageBytes; //需要上传的图片二进制流
    private LocalMedia localMedia;
    private Context context;
    private int size;
    private int position;

    private String token;

    /**
     * Static, so every instance of this class shares these eight threads; it is a different pool
     * from the one in UploadMultiImageTask.
     */
    private static final java.util.concurrent.ExecutorService UPLOAD_EXECUTOR = newFixedThreadPool(8);

    public UploadSubmitIamgeTask(Context context, LocalMedia localMedia ,int position, int size,String token){
        this.context = context;
        this.localMedia = localMedia;
        this.token = token;
        this.size = size;
        this.position = position;



        // Runs as soon as the object is built; position must index an existing entry of
        // HomeApp.resultPicSelectList for the success branch in onPostExecute.
        this.executeOnExecutor(UPLOAD_EXECUTOR);

    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... params) {

        String temp = "";

        File file = new File(localMedia.getCompressPath());
        String fileName = file.getName();
        String prefix=fileName.substring(fileName.lastIndexOf( "." )+1);//获取文件后缀

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        byte[] imageBytes = PictureUtil.bmpToByteArray(bitmap,true);

        // 用soap的协议进行序列化 参数
        SoapObject soapObject = new SoapObject(WS_NAMESPACE, METHOD);
        soapObject.addProperty("arg0", imageBytes);
        soapObject.addProperty("arg1", "0");
        soapObject.addProperty("arg2", "jpg");
        soapObject.addProperty("arg3", 0);
        // Only the image bytes and the token vary between calls; arg1, arg2 and arg3 are fixed.
        soapObject.addProperty("arg4", token);

        Log.d("评价", "----request------>" + soapObject.getName());

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        MarshalBase64 marshalBase64 = new MarshalBase64();
        marshalBase64.register(envelope); // 序列化
        envelope.xsd = "http://www.w3.org/2001/XMLSchema";
        envelope.bodyOut = soapObject;
        envelope.dotNet = false;

        Log.d("评价", "----envelope------>" + envelope);

        HttpTransportSE httpTransportSE = new HttpTransportSE(WS_URL);
        Object object = null;
        try {
            httpTransportSE.call(SOAP_ACTION, envelope);
            object = envelope.bodyIn;
            Log.d("评价", "----object------>" + object);
            if (object instanceof SoapObject) {
                temp = ((SoapObject) object).getProperty(0).toString();
            } else if(object instanceof SoapFault) {
                // A SOAP fault is reported with the timeout message, while an exception from the
                // call gets the connection message; onPostExecute treats both as failures.
                temp = UPLOAD_CONNECT_ERROR;
            }
        } catch (Exception e) {
            temp = UPLOAD_SERVICES_ERROR;
            e.printStackTrace();
        }
        Log.d("评价", "----temp------>" + temp);
        return temp;
    }

    @Override
    protected void onPostExecute(String strings) {
        super.onPostExecute(strings);

        String dirPath = new File(Environment.getExternalStorageDirectory().getPath(),
                PictureFileUtils.DEFAULT_CACHE_DIR)
                .getAbsolutePath();

        Log.d("评价", "strings-------------" + strings );
        Log.d("评价", "path-------------" + dirPath );

        // Same static counter UploadMultiImageTask increments; callbacks run on the main thread,
        // so increments do not interleave.
        HomeApp.count++;

        // An error message leaves the entry's server URL unchanged but still counts toward size.
        if(strings.equals(UPLOAD_CONNECT_ERROR) || strings.equals(UPLOAD_SERVICES_ERROR)){

        } else {
            Log.d("评价", "上传成功path===>" + strings);
            HomeApp.resultPicSelectList.get(position).setServerUrl(strings);
        }

        // Equality ends the batch: with size 2, the second callback resets count to 0 and posts
        // the event.
        if(HomeApp.count == size){
            KLog.i("总和-----", HomeApp.count);
            HomeApp.count = 0;
            EventBus.getDefault().post(new PictureEvent(1,null));
            try {
                // Removal failures are only printed, so the event already posted stands.
                FileUtils.removeDir(dirPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * With an unbounded queue, the pool never creates threads beyond nThreads, and surplus tasks
     * wait instead of being rejected.
     */
    public static java.util.concurrent.ExecutorService newFixedThreadPool(int nThreads) {
        // core threads number is max thread number.
        return new java.util.concurrent.ThreadPoolExecutor(nThreads, nThreads,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
    }
}
