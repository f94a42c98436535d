/*
 * CountDownTimer that ticks every 1000 ms, pushes the remaining whole seconds to its
 * CountdownHolder, and sends zero on finish.
 */
package adapter;

import android.os.CountDownTimer;

public final class SecondsCountdownTimer extends CountDownTimer {
    public final CountdownHolder owner;

    public SecondsCountdownTimer(CountdownHolder owner, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.owner = owner;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division floors, so 59999 ms left shows as 59 seconds.
        long totalSeconds = millisUntilFinished / 1000;
        this.owner.updateTime(totalSeconds);
    }

    @Override
    public final void onFinish() {
        this.owner.updateTime(0L);
    }
}
