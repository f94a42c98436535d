/*
 * Image view that shows a card-type icon in an active or inactive variant. The companion of
 * CardIconType turns an int code into a type, and that type supplies the drawable resource for the
 * chosen variant, which applyIcon sets on the view. Until setCardIcon is called, the constructor
 * shows the inactive icon of the default type.
 */
package es.bridavia.designsystem.widgets.indicators;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import ui.design.system.widgets.indicators.CardIconType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreditCardIcon extends AppCompatImageView {

    // Default-arguments constructor: mask bit 2 drops attrs, mask bit 4 drops defStyleAttr.
    public CreditCardIcon(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private final void applyIcon(boolean isActive, CardIconType cardIconType) {
        setImageResource(cardIconType.getIconRes(isActive));
    }

    /**
     * Each call replaces the current image, so calling again with the same code and a different
     * isActive switches the variant.
     */
    public final void setCardIcon(int value, boolean isActive) {
        CardIconType.Companion companion = CardIconType.Companion;

        applyIcon(isActive, companion.fromValue(value));

    }

    public CreditCardIcon(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        applyIcon(false, CardIconType.Default.INSTANCE);
    }

    public CreditCardIcon(Context context, AttributeSet attrs) {

        // Mask 4 turns defStyleAttr into 0 before the three-argument constructor runs.
        this(context, attrs, 0, 4, null);
    }
}
