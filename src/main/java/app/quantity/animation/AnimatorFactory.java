/*
 * Builds one of seven objects for a QuantityButtonsHolder, chosen by index. Index 0 gives the
 * listener that resets all four buttons after a transition. Indexes 1 to 6 give the transition
 * objects, each over three or two of the buttons. The holder wraps each index in a Kotlin lazy, so
 * invoke runs at most once per index per holder.
 */
package app.quantity.animation;

import app.animation.CrossFadeSequence;
import app.animation.ThreeViewEnabledSequence;
import app.animation.ThreeViewSequence;
import app.animation.TwoViewFadeIn;
import app.animation.TwoViewFadeOut;
import app.animation.ViewAnimatorGroup;

import kotlin.jvm.functions.Function0;

public final class AnimatorFactory implements Function0 {
    public final int index;
    public final QuantityButtonsHolder buttons;

    public AnimatorFactory(QuantityButtonsHolder holder, int index) {
        this.index = index;
        this.buttons = holder;
    }
    

    @Override
    public final Object invoke() {
        // Each case passes its buttons in a fixed order. For example, index 1 passes add, increase
        // and remove, and index 2 passes add, increase and decrease.
        switch (index) {
            case 0:
                return new ResetViewsListener(this.buttons);
            case 1:
                QuantityButtonsHolder holder = this.buttons;
                return new ViewAnimatorGroup(holder.btnAdd, holder.btnIncrease, holder.btnRemove);
            case 2:
                QuantityButtonsHolder holder_0 = this.buttons;
                return new CrossFadeSequence(holder_0.btnAdd, holder_0.btnIncrease, holder_0.btnDecrease);
            case 3:
                QuantityButtonsHolder holder_1 = this.buttons;
                return new ThreeViewEnabledSequence(holder_1.btnAdd, holder_1.btnIncrease, holder_1.btnRemove);
            case 4:
                QuantityButtonsHolder holder_2 = this.buttons;
                return new TwoViewFadeIn(holder_2.btnDecrease, holder_2.btnRemove);
            case 5:
                QuantityButtonsHolder holder_3 = this.buttons;
                return new TwoViewFadeOut(holder_3.btnDecrease, holder_3.btnRemove);
            // Every index above 5 lands here. The holder uses 6 for the many-to-zero transition,
            // so a new case must not take 6 without changing the holder too.
            default:
                QuantityButtonsHolder holder_4 = this.buttons;
                return new ThreeViewSequence(holder_4.btnAdd, holder_4.btnIncrease, holder_4.btnDecrease);
        }
    }
}
