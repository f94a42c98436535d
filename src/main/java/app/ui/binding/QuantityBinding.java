/*
 * One binding type covers several layouts built around quantity controls and product cards. Each
 * constructor fills the same container, frame, image, label and caption slots and sets a classId.
 * getRoot reads classId to pick the root slot and the cast for it, so a classId must match the
 * widgets passed in.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.bridavia.tienda.common.view.widgets.EditQuantityController;
import es.bridavia.tienda.common.view.widgets.QuantityController;
import es.bridavia.tienda.common.view.widgets.ShoppingListIcon;

/** View binding shared by several layouts; [classId] selects which one it holds. */
public final class QuantityBinding implements androidx.viewbinding.ViewBinding {
    public final int classId;

    public final ViewGroup container;

    public final View frame;

    /**
     * Object rather than View; it holds an ImageView or a QuantityController depending on the
     * constructor.
     */
    public final Object image;

    public final View label;

    public final View caption;

    public QuantityBinding(ViewGroup container, View frame, Object image, View label,
            View caption, int classId) {
        this.classId = classId;
        this.container = container;
        this.frame = frame;
        this.image = image;
        this.label = label;
        this.caption = caption;
    }

    /**
     * classId 1 is the one case where getRoot returns frame rather than container.
     */
    public QuantityBinding(FrameLayout frame, ConstraintLayout container, ImageView image,
            TextView label, TextView caption) {
        classId = 1;
        this.frame = frame;
        this.container = container;
        this.image = image;
        this.label = label;
        this.caption = caption;
    }

    /**
     * textView2, constraintLayout and relativeLayout are accepted but not stored; only the other
     * five views reach fields.
     */
    public QuantityBinding(ConstraintLayout container, TextView frame,
            QuantityController image, TextSwitcher label, TextView textView2,
            ConstraintLayout constraintLayout, ConstraintLayout caption,
            RelativeLayout relativeLayout) {
        classId = 6;
        this.container = container;
        this.frame = frame;
        this.image = image;
        this.label = label;
        this.caption = caption;
    }

    @Override
    public final View getRoot() {
        return switch (classId) {
            case 0 -> (ConstraintLayout) container;
            case 1 -> (FrameLayout) frame;
            case 2 -> (CardView) container;
            case 3 -> (ConstraintLayout) container;
            case 4 -> (CardView) container;
            case 5 -> (EditQuantityController) container;
            case 6 -> (ConstraintLayout) container;
            case 7 -> (CardView) container;
            // Any classId outside 0 to 7 lands here and casts container to ShoppingListIcon.
            default -> (ShoppingListIcon) container;
        };
    }
}
