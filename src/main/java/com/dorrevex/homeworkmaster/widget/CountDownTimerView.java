/*
 * Shows a countdown in a TextView as minutes, seconds and hundredths. init stores the total
 * duration and tick interval and shows the full time at once. start builds a fresh android
 * CountDownTimer from those values; it rewrites the text on every tick and shows 00:00:00 when it
 * finishes. Any running timer is cancelled before a new one starts, on stop, and when the view is
 * detached.
 */
package com.dorrevex.homeworkmaster.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文本：显示剩余时间 分:秒:百分秒，如 09:59:87
 */
public class CountDownTimerView extends AppCompatTextView {
    private CountDownTimer timer;
    private long millisInFuture;
    private long countDownInterval;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param millisInFuture    倒计时总时长（毫秒）
     * @param countDownInterval 刷新间隔（毫秒）
     */
    public void init(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        // Displays the starting value immediately, before start is called.
        setTime(millisInFuture);
    }

    /**
     * 开始倒计时（重新从总时长开始）
     */
    public void start() {
        // Cancelling first keeps two timers from writing to the same text at once.
        stop();
        // Uses the values stored by init, so init must come first; otherwise both are zero.
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                setTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Sets zero explicitly because the last onTick generally does not land exactly on
                // zero.
                setTime(0);
            }
        };
        timer.start();
    }

    /**
     * 停止倒计时
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void setTime(long millis) {
        // Worked example: 599870 ms gives 9 minutes; 59870 ms remain, which gives 59 seconds; 870
        // ms gives 87 hundredths, shown as "09:59:87". Minutes are not capped, so 3600000 ms shows
        // "60:00:00".
        long minutes = millis / 60000;
        long seconds = millis % 60000 / 1000;
        long hundredths = millis % 1000 / 10;
        setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", minutes, seconds, hundredths));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so it no longer updates a view that has left the window.
        stop();
    }
}
