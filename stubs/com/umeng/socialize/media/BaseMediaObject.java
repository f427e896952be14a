// Stands in for com.umeng.socialize.media.BaseMediaObject (Umeng share content). Nothing is shared by the
// stand-in, so the content is accepted and not kept.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    protected BaseMediaObject(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }
}
