// Stands in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng share platforms).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信"), SINA("新浪微博");

    private final String showWord;

    SHARE_MEDIA(String showWord) {
        this.showWord = showWord;
    }

    public String getShowWord() {
        return showWord;
    }
}
