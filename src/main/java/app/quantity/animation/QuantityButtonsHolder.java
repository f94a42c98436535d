/*
 * Holds the four stepper buttons of a QuantityStepperView. For each transition between the zero,
 * one and multiple states it keeps a lazy that builds the animation object through AnimatorFactory
 * on first use. resetListener is the single end listener added to every transition; it restores
 * alpha, scale and clickability. The constructor builds none of these objects.
 */
package app.quantity.animation;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;

import kotlin.Lazy;

public final class QuantityButtonsHolder {
    public final View btnAdd;
    public final View btnIncrease;
    public final View btnDecrease;
    public final View btnRemove;
    public final Lazy resetListener;
    public final Lazy zeroToOneAnimation;
    public final Lazy zeroToMultipleAnimation;
    public final Lazy oneToZeroAnimation;
    public final Lazy oneToMultipleAnimation;
    public final Lazy multipleToOneAnimation;
    public final Lazy multipleToZeroAnimation;

    public QuantityButtonsHolder(
        AppCompatButton addView,
        AppCompatImageButton increaseView,
        AppCompatImageButton decreaseView,
        AppCompatImageButton removeView
    ) {
        super();
        this.btnAdd = addView;
        this.btnIncrease = increaseView;
        this.btnDecrease = decreaseView;
        this.btnRemove = removeView;
        
        // These indexes must match the cases in AnimatorFactory.invoke. A mismatch hands
        // animateToState an object of another type, and its cast there fails.
        this.resetListener = kotlin.LazyKt.lazy(new AnimatorFactory(this, 0));
        this.zeroToOneAnimation = kotlin.LazyKt.lazy(new AnimatorFactory(this, 1));
        this.zeroToMultipleAnimation = kotlin.LazyKt.lazy(new AnimatorFactory(this, 2));
        this.oneToZeroAnimation = kotlin.LazyKt.lazy(new AnimatorFactory(this, 3));
        this.oneToMultipleAnimation = kotlin.LazyKt.lazy(new AnimatorFactory(this, 4));
        this.multipleToOneAnimation = kotlin.LazyKt.lazy(new AnimatorFactory(this, 5));
        this.multipleToZeroAnimation = kotlin.LazyKt.lazy(new AnimatorFactory(this, 6));
    }
}
