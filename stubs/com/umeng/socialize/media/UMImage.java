// Stands in for com.umeng.socialize.media.UMImage (Umeng share content): an image by resource or URL,
// accepted and not kept (nothing is shared).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
