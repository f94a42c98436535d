/*
 * A frame layout that inflates the design system's loading layout into itself when created, and
 * switches between shown and hidden through its visibility.
 */
package es.bridavia.designsystem.common.views.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import design.system.res.LayoutIds;

public final class LoadingView extends FrameLayout {

    public final void hide() {
        // 8 is View.GONE, so a hidden loader takes up no layout space.
        setVisibility(8);
    }

    public final void show() {
        setVisibility(0);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public LoadingView(Context context, AttributeSet attributeSet, int i2, int i3) {
        super(context, attributeSet, i2, i3);
        // Passing true for attachToRoot adds the inflated views directly as children of this
        // frame.
        LayoutInflater.from(context).inflate(LayoutIds.design_system_loading_view, this, true);
    }
}
