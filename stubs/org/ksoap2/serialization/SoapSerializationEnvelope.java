// Stands in for org.ksoap2.serialization.SoapSerializationEnvelope (ksoap2-android): writes a SoapObject
// request in SOAP 1.1 section-5 encoding with xsi:type on each value and reads the response body back
// into SoapObjects (or a SoapFault).
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET style: properties take the namespace of their object and no id/root attributes are written. */
    public boolean dotNet;
    MarshalBase64 base64;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    @Override
    public void write(XmlSerializer w) throws IOException {
        w.setPrefix("i", xsi);
        w.setPrefix("d", xsd);
        w.setPrefix("c", enc);
        w.setPrefix("v", env);
        w.startTag(env, "Envelope");
        w.startTag(env, "Header");
        w.endTag(env, "Header");
        w.startTag(env, "Body");
        SoapObject body = (SoapObject) bodyOut;
        w.setPrefix("n0", body.namespace);
        w.startTag(body.namespace, body.name);
        if (!dotNet) {
            w.attribute(null, "id", "o0");
            w.attribute(enc, "root", "1");
        }
        writeProperties(w, body);
        w.endTag(body.namespace, body.name);
        w.endTag(env, "Body");
        w.endTag(env, "Envelope");
    }

    private void writeProperties(XmlSerializer w, SoapObject object) throws IOException {
        String ns = dotNet ? object.namespace : "";
        for (int i = 0; i < object.names.size(); i++) {
            Object value = object.values.get(i);
            w.startTag(ns, object.names.get(i));
            if (value == null) {
                w.attribute(xsi, "nil", "true");
            } else if (value instanceof SoapObject) {
                writeProperties(w, (SoapObject) value);
            } else if (value instanceof byte[]) {
                if (base64 == null) {
                    throw new IllegalStateException("Cannot serialize byte[]: MarshalBase64 is not registered");
                }
                w.attribute(xsi, "type", "d:base64Binary");
                w.text(base64.write((byte[]) value));
            } else {
                String type = value instanceof Integer ? "int" : value instanceof Long ? "long"
                        : value instanceof Boolean ? "boolean" : value instanceof Double ? "double"
                        : value instanceof Float ? "float" : "string";
                w.attribute(xsi, "type", "d:" + type);
                w.text(value.toString());
            }
            w.endTag(ns, object.names.get(i));
        }
    }

    @Override
    public void parse(XmlPullParser p) throws IOException, XmlPullParserException {
        p.nextTag();
        p.require(XmlPullParser.START_TAG, env, "Envelope");
        // Header entries are read and then discarded in this stub, whereas ksoap2 keeps them in
        // the envelope's headerIn array.
        while (p.nextTag() == XmlPullParser.START_TAG && !"Body".equals(p.getName())) {
            read(p);
        }
        p.require(XmlPullParser.START_TAG, env, "Body");
        if (p.nextTag() != XmlPullParser.START_TAG) {
            bodyIn = null;
            return;
        }
        boolean fault = "Fault".equals(p.getName()) && env.equals(p.getNamespace());
        Object body = read(p);
        if (fault) {
            SoapObject f = body instanceof SoapObject ? (SoapObject) body : new SoapObject(env, "Fault");
            bodyIn = new SoapFault(field(f, "faultcode"), field(f, "faultstring"));
        } else {
            bodyIn = body instanceof SoapObject ? body : new SoapObject(p.getNamespace(), p.getName());
        }
    }

    /** Reads the element at the parser: a SoapObject when it has child elements, else its text (null when nil). */
    private Object read(XmlPullParser p) throws IOException, XmlPullParserException {
        String ns = p.getNamespace(), name = p.getName();
        boolean nil = "true".equals(p.getAttributeValue(xsi, "nil")) || "true".equals(p.getAttributeValue(xsi, "null"));
        SoapObject object = null;
        StringBuilder text = new StringBuilder();
        while (p.next() != XmlPullParser.END_TAG) {
            if (p.getEventType() == XmlPullParser.START_TAG) {
                if (object == null) {
                    object = new SoapObject(ns, name);
                }
                String child = p.getName();
                object.addProperty(child, read(p));
            } else if (p.getEventType() == XmlPullParser.TEXT) {
                text.append(p.getText());
            }
        }
        // A leaf element comes back as its text String in this stub, whereas ksoap2 wraps it in a
        // SoapPrimitive, so a cast to SoapPrimitive fails here.
        return object != null ? object : nil ? null : text.toString();
    }

    private static String field(SoapObject object, String name) {
        int i = object.names.indexOf(name);
        return i < 0 || object.values.get(i) == null ? null : object.values.get(i).toString();
    }
}
