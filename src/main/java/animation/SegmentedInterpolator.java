/*
 * Maps an animation fraction through a path curve, piecewise when two or more breakpoints are set.
 * If the input falls inside some [breakpoints[i], breakpoints[i+1]], the curve is rescaled to that
 * interval; otherwise the whole curve is applied to the raw input.
 */
package animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class SegmentedInterpolator implements Interpolator {
    public final PathInterpolator pathInterpolator;
    public float[] breakpoints;

    public SegmentedInterpolator(PathInterpolator pathInterpolator, float... breakpoints) {
        this.pathInterpolator = pathInterpolator;
        this.breakpoints = breakpoints;
    }

    @Override
    public final float getInterpolation(float input) {
        if (breakpoints.length > 1) {

            for (int i = 0; i < breakpoints.length - 1; i++) {

                final float intervalLowerBound = breakpoints[i];
                final float intervalUpperBound = breakpoints[i + 1];
                final float intervalWidth = intervalUpperBound - intervalLowerBound;

                // Within a breakpoint interval the path curve is applied to the interval alone
                if (input >= intervalLowerBound && input <= intervalUpperBound) {
                    // Example with breakpoints {0, 0.5, 1} and input 0.75: width 0.5,
                    // modifiedInput 0.5, result path(0.5) × 0.5 + 0.5. Both bounds are inclusive,
                    // so an input equal to a shared breakpoint goes to the earlier interval.
                    final float modifiedInput = (input - intervalLowerBound) / (intervalWidth);
                    return (pathInterpolator.getInterpolation(modifiedInput) * intervalWidth) + intervalLowerBound;
                }
            }
        }

        return pathInterpolator.getInterpolation(input);
    }
}
