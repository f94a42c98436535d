package adapter;

import android.os.CountDownTimer;

/**
 * The payment timer row's countdown: ticks each second and shows the seconds left on the holder,
 * ending at zero.
 */
public final class RestCountDownTimer extends CountDownTimer {

    public final CountdownHolder holder;

    public RestCountDownTimer(final CountdownHolder holder, final long millisInFuture) {
        super(millisInFuture, 1000L);
        this.holder = holder;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        holder.updateTime(millisUntilFinished / 1000L);
    }

    @Override
    public void onFinish() {
        holder.updateTime(0L);
    }
}
