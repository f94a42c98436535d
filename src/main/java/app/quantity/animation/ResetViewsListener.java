/*
 * Animator end listener shared by every stepper transition. When a transition ends, it sets all
 * four buttons back to alpha 1, scale 1 and clickable, whatever the transition changed.
 */
package app.quantity.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ResetViewsListener extends AnimatorListenerAdapter {
    public ResetViewsListener(QuantityButtonsHolder holder) {
        super();
        this.buttons = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        List<View> immutableList = (List<View>) CollectionsKt.listOf(
            new View[]{this.buttons.btnAdd, this.buttons.btnIncrease, this.buttons.btnDecrease, this.buttons.btnRemove}
        );
        for (View element : immutableList) {
            element.setAlpha(1.0f);
            element.setScaleX(1.0f);
            element.setScaleY(1.0f);
            element.setClickable(true);
        }
    }

    public final QuantityButtonsHolder buttons;
}
