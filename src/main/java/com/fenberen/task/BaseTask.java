package com.fenberen.task;

import android.content.Context;
import android.os.AsyncTask;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalBase64;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Background task with the context it reports to. doInBackground answers a status: 0 done, below 0
 * failed. Also holds the SOAP upload of an image to the image web service.
 */
public abstract class BaseTask extends AsyncTask<String, Integer, Integer> {
    protected static final String WS_NAMESPACE = "http://images.example";
    protected static final String METHOD = "toWriteImageWithOutPath";
    protected static final String SOAP_ACTION = WS_NAMESPACE + "/" + METHOD;
    private static final String WS_URL = "https://203.0.113.10:9124/imagewebservice/iws?wsdl";

    protected Context context;

    public BaseTask(Context context) {
        this.context = context;
    }

    /**
     * Uploads the image (base64 in the SOAP body, with its file suffix and the resource token) and
     * returns the path the service stored it under, or null when the upload failed.
     */
    protected String uploadImage(byte[] imageBytes, String prefix, String token) {
        SoapObject soapObject = new SoapObject(WS_NAMESPACE, METHOD);
        soapObject.addProperty("arg0", imageBytes); //图片二进制流
        soapObject.addProperty("arg1", "0");
        soapObject.addProperty("arg2", prefix); //后缀名
        soapObject.addProperty("arg3", 0);
        soapObject.addProperty("arg4", token);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        new MarshalBase64().register(envelope);
        envelope.xsd = SoapEnvelope.XSD;
        envelope.setOutputSoapObject(soapObject);
        try {
            new HttpTransportSE(WS_URL).call(SOAP_ACTION, envelope);
            if (envelope.bodyIn instanceof SoapObject) {
                Object path = ((SoapObject) envelope.bodyIn).getProperty(0);
                return path == null ? null : path.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
