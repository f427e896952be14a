package com.fenberen.chat.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.fenberen.R;

/**
 * Short notification sounds, loaded once by init: 1 chat message, 2 supplier order, 3 take-away
 * order.
 */
public class SoundPlayUtils {

    private static SoundPool soundPool;
    // soundIds[n] is the SoundPool id of sound n.
    private static final int[] soundIds = new int[4];

    /**
     * Loads the sounds; play does nothing before this has run.
     */
    @SuppressWarnings("deprecation")
    public static void init(Context context) {
        if (soundPool != null) {
            return;
        }
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        soundIds[1] = soundPool.load(context, R.raw.beep, 1);
        soundIds[2] = soundPool.load(context, R.raw.sound_order, 1);
        soundIds[3] = soundPool.load(context, R.raw.sound_takeaway, 1);
    }

    /**
     * Plays sound n (1 to 3) once at full volume; other numbers are ignored.
     */
    public static void play(int n) {
        if (soundPool == null || n < 1 || n >= soundIds.length) {
            return;
        }
        soundPool.play(soundIds[n], 1, 1, 0, 0, 1);
    }
}
