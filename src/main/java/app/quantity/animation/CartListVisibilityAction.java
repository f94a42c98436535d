/*
 * A Function0 whose kind picks one visibility change on an ItemBinding. Kind 0 shows the first
 * view, 1 hides the second, 2 shows the second, and any other kind hides the first. Each branch
 * returns Unit.INSTANCE, so the object fits wherever a Kotlin lambda with no result is expected.
 */
package app.quantity.animation;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

import es.bridavia.tienda.common.view.widgets.CartOrderLineListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartListVisibilityAction implements Function0 {
    public final ItemBinding views;

    public final int kind;

    public CartListVisibilityAction(ItemBinding views, int kind) {
        this.kind = kind;
        this.views = views;
    }

    @Override
    public Object invoke() {
        // Branch order matters: kinds 0 and 3 act on the LinearLayout, and kinds 1 and 2 act on
        // the RecyclerView.
        Object result = switch (kind) {
            case 0 -> this.invoke_1();
            case 1 -> this.invoke_2();
            case 2 -> this.invoke_3();
            default -> this.invoke_4();
        };
        return result;
    }

    /**
     * Visibility 0 is View.VISIBLE.
     */
    private Unit invoke_1() {
        int defaultValue = CartOrderLineListView.DEFAULT_VALUE;
        ((LinearLayout) views.firstView).setVisibility(0);
        return Unit.INSTANCE;
    }

    /**
     * Visibility 8 is View.GONE, so the hidden list takes no layout space.
     */
    private Unit invoke_2() {
        int defaultValue = CartOrderLineListView.DEFAULT_VALUE;
        ((RecyclerView) views.secondView).setVisibility(8);
        return Unit.INSTANCE;
    }

    private Unit invoke_3() {
        int defaultValue = CartOrderLineListView.DEFAULT_VALUE;
        ((RecyclerView) views.secondView).setVisibility(0);
        return Unit.INSTANCE;
    }

    private Unit invoke_4() {
        int defaultValue = CartOrderLineListView.DEFAULT_VALUE;
        ((LinearLayout) views.firstView).setVisibility(8);
        return Unit.INSTANCE;
    }
}
