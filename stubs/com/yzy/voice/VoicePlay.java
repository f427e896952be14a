// Stands in for com.yzy.voice.VoicePlay (spoken amount announcements): plays nothing.
package com.yzy.voice;

import android.content.Context;

public class VoicePlay {
    private static final VoicePlay INSTANCE = new VoicePlay();

    public static VoicePlay with(Context context) {
        return INSTANCE;
    }

    public void play(String text) {
    }
}
