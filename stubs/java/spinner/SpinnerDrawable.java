// Stand-in for SpinKit's sprite made from a style (com.github.ybq:Android-SpinKit, JitPack, which no
// registry here serves), under the name the app's loading views use: SpinnerDrawable(style) with
// getColor/setColor. The one style the app asks for, 6 (three bounce), is the three-dot sprite of
// the stand-in h.m_2.
package spinner;

import com.github.ybq.android.spinkit.h.m_2;

public class SpinnerDrawable extends m_2 {

    /** SpinKit's style index of the three-bounce sprite. */
    public static final int THREE_BOUNCE = 6;

    public SpinnerDrawable(int style) {
        if (style != THREE_BOUNCE) {
            throw new IllegalArgumentException("Unsupported spinner style " + style);
        }
    }

    public int getColor() {
        return c();
    }

    public void setColor(int color) {
        u(color);
    }
}
