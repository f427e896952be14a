// Stands in for cn.iwgang.countdownview.CountdownView (no registry serves it): counts a time down each second and
// shows it as days, hours, minutes and seconds ("2天 03:04:05"; without days "03:04:05").
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {
    private long endTime, remainTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remainTime = Math.max(0, endTime - SystemClock.elapsedRealtime());
            updateShow(remainTime);
            if (remainTime > 0) {
                postDelayed(this, Math.min(1000, remainTime % 1000 == 0 ? 1000 : remainTime % 1000));
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        allShowZero();
    }

    /** Starts counting down from the given number of milliseconds; 0 or less does nothing. */
    public void start(long millisecond) {
        if (millisecond <= 0) return;
        stop();
        endTime = SystemClock.elapsedRealtime() + millisecond;
        tick.run();
    }

    public void stop() {
        removeCallbacks(tick);
    }

    public void allShowZero() {
        updateShow(0);
    }

    public void updateShow(long ms) {
        long s = (ms + 999) / 1000;
        long days = s / 86400;
        String hms = String.format(Locale.US, "%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
        setText(days > 0 ? days + "天 " + hms : hms);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
