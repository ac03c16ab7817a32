// Stand-in for the xiandan countdown library: timer events.
package in.xiandan.countdowntimer;

public interface OnCountDownTimerListener {
    void onTick(long millisUntilFinished);
    void onFinish();
    void onCancel();
}
