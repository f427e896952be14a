// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Hides the soft keyboard.
package com.bdhome.bdsdk.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class HideInputUtils {

    /** Hides the soft keyboard that the view's window shows. */
    public static void closeKeyBoard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
