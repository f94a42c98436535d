/*
 * RecyclerView holder that keeps an ItemBinding, uses its root LinearLayout as the item view,
 * writes a minutes-and-seconds countdown into two text views, and holds a slot for a
 * CountDownTimer.
 */
package adapter;

import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

import java.util.Arrays;
import java.util.Locale;

public final class CountdownHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;
    /**
     * Null until something assigns it; nothing in this class starts or cancels it.
     */
    public CountDownTimer timer;

    public CountdownHolder(ItemBinding itemBinding) {
        super((LinearLayout) itemBinding.rootView);
        this.binding = itemBinding;
    }

    // Shows the remaining time as two-digit minutes and seconds.
    public final void updateTime(long totalSeconds) {
        // Example: 125 seconds gives 2 minutes and 5 seconds, shown as "02" and "05". From 6000
        // seconds up the minutes take three digits, since %02d only pads and never truncates.
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        ((TextView) this.binding.firstView).setText(String.format(Locale.getDefault(), "%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes)}, 1)));
        ((TextView) this.binding.secondView).setText(String.format(Locale.getDefault(), "%02d", Arrays.copyOf(new Object[]{Long.valueOf(seconds)}, 1)));
    }
}
