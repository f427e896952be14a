/*
 * Uploads one image as a portrait to a SOAP image service in the background and reports the
 * outcome. The constructor stores its inputs and starts the task at once, so callers only
 * construct it. onPreExecute shows a wait dialog. doInBackground sends the bytes, prefix and token
 * and records the service's reply. onPostExecute posts that reply as a MessageEvent on success, or
 * hides the dialog and shows a toast on failure. The status it passes along is 0 for success, -1
 * for an unexpected response body and -2 for any exception.
 */
package com.fenberen.task;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.event.MessageEvent;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.MyToast;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 头像上传
 */

public class UploadImageTask extends BaseTask {
    private static final String WS_URL = "https://203.0.113.10:9124/imagewebservice/iws?wsdl";
    private static final String WS_NAMESPACE = "http://images.example";
    private static final String SOAP_ACTION = "http://images.example/toWriteImageWithOutPath";
    private static final String METHOD = "toWriteImageWithOutPath";


    private String localPath; //本地的图片路径
    private byte[] imageBytes; //需要上传的图片二进制流
    private String returnIsSussess;
    private  String prefix; //文件名后缀
    /**
     * Sent as arg4 of the SOAP request.
     */
    private String token;

    /**
     * First property of the response body, written in doInBackground and read by onPostExecute;
     * stays null unless the call returned a SoapObject.
     */
    String returnIsSuccess;

    public UploadImageTask(Context context,byte[] imageBytes,String localPath,String prefix,String token){
        super(context);
        this.imageBytes = imageBytes;
        this.localPath = localPath;
        this.prefix = prefix;
        this.token = token;

        // Starts the task from the constructor, so every field it reads must be assigned above
        // this line.
        execute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        DialogUtils.showHubWaitDialog(context, "上传图片中...");
    }


    @Override
    protected Integer doInBackground(String... params) {
        Integer status = 0;


        // Shards by member id modulo 5000, e.g. memberId 123456 gives
        // .../memberportrait/3456/123456; the path is only logged. memberId is parsed outside the
        // try, so a non-numeric id throws instead of producing status -2.
        String imageServerPath = "/home/appuser/appimages/memberportrait/" + Long.parseLong(HomeApp.memberId) % 5000 + "/" + Long.parseLong(HomeApp.memberId);

        KLog.e("path:--------------" + imageServerPath);
        KLog.e("上传的头像大小:-----------" + imageBytes.length);

        // 用soap的协议进行序列化 参数
        SoapObject soapObject = new SoapObject(WS_NAMESPACE, METHOD);
        soapObject.addProperty("arg0", imageBytes); //图片二进制流
        soapObject.addProperty("arg1", "0");
        soapObject.addProperty("arg2", prefix);//后缀名
        // arg3 carries status while it is still 0.
        soapObject.addProperty("arg3", status);
        soapObject.addProperty("arg4",  token);


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        MarshalBase64 marshalBase64 = new MarshalBase64();
        // Registering the base64 marshaller lets the byte[] in arg0 be serialized as base64 text.
        marshalBase64.register(envelope); // 序列化
        envelope.xsd = "http://www.w3.org/2001/XMLSchema";
        envelope.setOutputSoapObject(soapObject);

        HttpTransportSE httpTransportSE = new HttpTransportSE(WS_URL);
        try {
            httpTransportSE.call(SOAP_ACTION, envelope);

            Object object = envelope.bodyIn;
            if(object instanceof SoapObject){
                SoapObject response = (SoapObject) object;
                returnIsSuccess = response.getProperty(0).toString();
            } else {
                status = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = -2;
        }
        return status;
    }

    @Override
    protected void onPostExecute(Integer status) {
        super.onPostExecute(status);

        if (status == 0){ //上传成功
            EventBus.getDefault().post(new MessageEvent(1,returnIsSuccess));//1表示headImage上传成功的返回，returnIsSuccess表返回的上传结果
        } else { //上传失败
            DialogUtils.hideHubWaitDialog();
            MyToast.showCustomCenterToast(context, "上传失败");
        }
    }


    /**
     * For memberId 123456 and prefix png this returns /memberportrait/3456/123456/123456.png.
     */
    private String splicePicPath() {
        String path = "/memberportrait/" + Long.parseLong(HomeApp.memberId) % 5000 + "/" + Long.parseLong(HomeApp.memberId) + "/" + HomeApp.memberId + "."  + prefix;
        return path;
    }
}
