// Stands in for org.android.agoo.honor.HonorRegister (Umeng vendor push channel): there is no vendor push, register does nothing.
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {
    public static void register(Context context) {
    }
}
