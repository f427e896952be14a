// Stands in for org.ksoap2.serialization.MarshalBase64 (ksoap2-android): lets an envelope write byte[]
// properties as xsd:base64Binary.
package org.ksoap2.serialization;

import android.util.Base64;

public class MarshalBase64 {
    public void register(SoapSerializationEnvelope envelope) {
        envelope.base64 = this;
    }

    String write(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
