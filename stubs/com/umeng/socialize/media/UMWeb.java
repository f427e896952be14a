// Stands in for com.umeng.socialize.media.UMWeb (Umeng share content): a web page link.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }

    public void setDescription(String description) {
    }
}
