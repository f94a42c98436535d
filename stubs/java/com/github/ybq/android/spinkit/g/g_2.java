// Stand-in for SpinKit's sprite base (com.github.ybq:Android-SpinKit, JitPack, which no registry
// here serves), under the name the app's files use: a Drawable that animates while started, with
// c() its colour and u(color) to change it.
package com.github.ybq.android.spinkit.g;

import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public abstract class g_2 extends Drawable implements Animatable {

    private int color = 0xFFFFFFFF;

    private long startedAt = -1L;

    private int alpha = 255;

    /** The sprite's colour. */
    public int c() {
        return color;
    }

    public void u(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Override
    public void start() {
        startedAt = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public void stop() {
        startedAt = -1L;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return startedAt >= 0;
    }

    /** Milliseconds since start, or 0 when stopped. */
    protected long elapsed() {
        return startedAt < 0 ? 0L : SystemClock.uptimeMillis() - startedAt;
    }

    protected int paintAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
