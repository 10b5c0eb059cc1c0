/*
 * Runs a countdown on a Button. Each tick disables clicks and shows the seconds left; on finish
 * the button becomes clickable again with a prompt to request an SMS code.
 */
package com.mimelix.wine.common;

import android.os.CountDownTimer;
import android.widget.Button;

public class TimeCountDown extends CountDownTimer {

    private Button button;

    public TimeCountDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public TimeCountDown(long millisInFuture, long countDownInterval, Button button) {
        this(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Seconds are truncated by integer division, so 5999 ms left shows 5.
        button.setText(millisUntilFinished / 1000 + "秒后可再次获取");
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setText("请发送短信验证码");
    }
}
