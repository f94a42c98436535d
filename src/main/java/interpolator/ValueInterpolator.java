package interpolator;

import android.animation.TimeInterpolator;
import android.view.animation.PathInterpolator;

/**
 * The easing of the quantity widgets' slide-and-fade animations (SlideFadeAnimators), by kind:
 * 1 (the only one used) is the standard curve that starts fast and settles slowly
 * (cubic 0.4, 0, 0.2, 1); any other kind is linear.
 */
public final class ValueInterpolator implements TimeInterpolator {
    private final TimeInterpolator curve;

    public ValueInterpolator(int kind) {
        this.curve = kind == 1 ? new PathInterpolator(0.4f, 0f, 0.2f, 1f) : null;
    }

    @Override
    public float getInterpolation(float input) {
        return curve != null ? curve.getInterpolation(input) : input;
    }
}
