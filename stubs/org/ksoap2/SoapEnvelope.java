// Stands in for org.ksoap2.SoapEnvelope (ksoap2-android): a SOAP 1.1 envelope holding the request body
// (bodyOut) and, after HttpTransportSE.call, the parsed response body (bodyIn).
package org.ksoap2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public abstract class SoapEnvelope {
    public static final int VER11 = 110;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public Object bodyIn;
    public Object bodyOut;
    public String env = ENV, enc = ENC, xsd = XSD, xsi = XSI;
    /** Only SOAP 1.1 (VER11) is written and read. */
    protected SoapEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Writes the whole envelope with bodyOut in its Body. */
    public abstract void write(XmlSerializer writer) throws IOException;

    /** Reads a whole response envelope into bodyIn (a SoapFault when the Body holds a Fault). */
    public abstract void parse(XmlPullParser parser) throws IOException, XmlPullParserException;
}
