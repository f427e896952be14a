// Stands in for org.android.agoo.huawei.HuaWeiRegister (Umeng vendor push channel): there is no vendor push, register does nothing.
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
