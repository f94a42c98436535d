/*
 * Item decoration that adds a fixed horizontal gap: a left gap before the first item and a right
 * gap after every item.
 */
package es.bridavia.tienda.modules.delivery;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.session.ContextLazyValue;

public final class DeliverySpacingDecoration extends RecyclerView.ItemDecoration {
    public final Lazy spacing;

    public DeliverySpacingDecoration(Context context) {
        // The spacing is resolved from the context lazily, on first use, and then cached.
        this.spacing = LazyKt.lazy(new ContextLazyValue(context, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int childLayoutPosition = recyclerView.getChildLayoutPosition(view);
        Lazy lazy = this.spacing;
        // With spacing 16, item 0 gets left 16 and right 16, and later items get only right 16.
        // Gaps between items are therefore 16, not 32.
        if (childLayoutPosition == 0) {
            rect.left = ((Number) lazy.getValue()).intValue();
        }
        rect.right = ((Number) lazy.getValue()).intValue();
    }
}
