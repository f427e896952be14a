// Stands in for org.android.agoo.oppo.OppoRegister (Umeng vendor push channel): register does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
