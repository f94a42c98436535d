// Stand-in for SpinKit's three-bounce style (com.github.ybq:Android-SpinKit, JitPack), under the
// name the app's files use: three dots that grow and shrink one after the other while started.
package com.github.ybq.android.spinkit.h;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.g.g_2;

public class m_2 extends g_2 {

    private static final long PERIOD_MS = 1400L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.isEmpty()) {
            return;
        }
        paint.setColor(c());
        paint.setAlpha(paintAlpha());
        float radius = Math.min(bounds.width() / 6f, bounds.height() / 2f);
        float centerY = bounds.exactCenterY();
        long time = elapsed();
        for (int dot = 0; dot < 3; dot++) {
            // Each dot lags the one before by a sixth of the period; scale runs 0 -> 1 -> 0.
            float phase = ((time + PERIOD_MS - dot * PERIOD_MS / 6) % PERIOD_MS) / (float) PERIOD_MS;
            float scale = isRunning() ? (phase < 0.5f ? phase * 2f : (1f - phase) * 2f) : 1f;
            float centerX = bounds.exactCenterX() + (dot - 1) * radius * 2f;
            canvas.drawCircle(centerX, centerY, radius * scale, paint);
        }
        if (isRunning()) {
            invalidateSelf();
        }
    }
}
