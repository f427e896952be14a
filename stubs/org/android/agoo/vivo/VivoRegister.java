// Stands in for org.android.agoo.vivo.VivoRegister (Umeng vendor push channel): there is no vendor push, register does nothing.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
