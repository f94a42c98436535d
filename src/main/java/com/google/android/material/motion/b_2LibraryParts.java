/*
 * Passes a ValueAnimator update to the object in target, with type choosing how: types 0 and 1
 * forward the target and animator to static helpers, and type 3 copies the animated value into a
 * ProgressIndicatorView and redraws it. Any other type returns without effect, and target must be
 * of the class its case casts to.
 */
package com.google.android.material.motion;

import android.animation.ValueAnimator;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.progressindicator.DeterminateDrawable;
import es.bridavia.tienda.modules.shoppinglist.suggestions.ShoppingListSuggestionsLoadingView;
import progress.ProgressIndicatorView;

// Library code R8 merged into b_2 (the kinds that no app code builds), moved here verbatim (left out of the build).
final class b_2LibraryParts {
    Object target; int type;

    void run(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                MaterialMainContainerBackHelper.b((ClippableRoundedCornerLayout) target, valueAnimator);
                return;
            case 1:
                DeterminateDrawable.b((DeterminateDrawable) target, valueAnimator);
                return;
            case 3:
                ProgressIndicatorView progressIndicatorView = (ProgressIndicatorView) target;
                // The animated value must be a Float here, or the cast throws ClassCastException.
                progressIndicatorView.animationProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                progressIndicatorView.invalidate(progressIndicatorView.drawable);
                return;
        }
    }
}
