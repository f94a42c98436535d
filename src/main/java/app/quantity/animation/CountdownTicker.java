/*
 * Drives a CountdownView from an Android CountDownTimer. On each tick it passes the remaining
 * milliseconds to the view, and with under one hour left it first turns the three text fields
 * orange. On finish all three fields read "00" and the supplied callback runs. The caller must
 * call start, because the constructor only configures the timer.
 */
package app.quantity.animation;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.CountdownView;

import kotlin.jvm.functions.Function0;

public final class CountdownTicker extends CountDownTimer {
    public final CountdownView countdownView;
    public final Function0 onFinished;

    public CountdownTicker(long millisInFuture, CountdownView countdownView, Function0 onFinished) {
        // Ticks every 1000 ms, so the view updates about once a second until millisInFuture has
        // run out.
        super(millisInFuture, 1000);
        this.countdownView = countdownView;
        this.onFinished = onFinished;
    }

    @Override
    public void onFinish() {
        // The last tick can fire before the exact end, so the fields are set to zero here rather
        // than relying on updateTime.
        String valueFinish = "00";
        ((TextView) this.countdownView.binding.firstView).setText(valueFinish);
        ((TextView) this.countdownView.binding.secondView).setText(valueFinish);
        ((TextView) this.countdownView.binding.thirdView).setText(valueFinish);

        Function0 action = this.onFinished;
        action.invoke();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        CountdownView view = this.countdownView;
        // 3,600,000 ms is one hour. For example, 3,599,000 left turns the text orange, but
        // 3,600,000 does not. The color is set again on every later tick.
        long threshold = 3600000L;
        if (millisUntilFinished < threshold) {
            int defaultValue = CountdownView.DEFAULT_VALUE;
            Context context = view.getContext();
            int colorId = R.color.orange_100;
            int color = ContextCompat.getColor(context, colorId);

            ((TextView) view.binding.firstView).setTextColor(color);
            ((TextView) view.binding.secondView).setTextColor(color);
            ((TextView) view.binding.thirdView).setTextColor(color);
        }
        int defaultValue = CountdownView.DEFAULT_VALUE;
        view.updateTime(millisUntilFinished);
    }
}
