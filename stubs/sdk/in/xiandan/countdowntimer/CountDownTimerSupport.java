// Stand-in for the xiandan countdown library: wraps android.os.CountDownTimer.
package in.xiandan.countdowntimer;

import android.os.CountDownTimer;

public class CountDownTimerSupport {
    private final long total, interval;
    private OnCountDownTimerListener l;
    private CountDownTimer t;

    public CountDownTimerSupport(long millisInFuture, long countDownInterval) {
        total = millisInFuture;
        interval = countDownInterval;
    }

    public void setOnCountDownTimerListener(OnCountDownTimerListener l) { this.l = l; }

    /**
     * Always restarts from the full time; unlike the xiandan library, this stub has no pause or
     * resume.
     */
    public void start() {
        stop();
        t = new CountDownTimer(total, interval) {
            @Override
            public void onTick(long m) {
                l.onTick(m);
            }

            @Override
            public void onFinish() {
                l.onFinish();
            }
        }.start();
    }

    public void stop() { if (t != null) t.cancel(); }
}
