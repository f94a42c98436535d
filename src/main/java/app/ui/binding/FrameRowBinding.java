/*
 * Holds a row rooted in a LinearLayout: a FrameLayout, an image, two inner LinearLayout rows, a
 * footer kept as a LoginBinding, and title, subtitle and price text views. The constructor only
 * stores the nine references, matching them by position, so callers must pass the views in its
 * parameter order; getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout secondRow;

    /**
     * A nested binding object, not a View.
     */
    @NonNull
    public final LoginBinding footer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    public FrameRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout frame,
            @NonNull ImageView image,
            @NonNull LinearLayout firstRow,
            @NonNull LinearLayout secondRow,
            @NonNull LoginBinding footer,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView priceText) {
        this.rootView = rootView;
        this.frame = frame;
        this.image = image;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.footer = footer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
