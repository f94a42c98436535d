/*
 * Inflates the item_product_list_unavailable layout and binds six required children under a
 * FrameLayout root: a more button, the btnSeeSimilarProductList button, a ConstraintLayout
 * foreground, the product image and two text views. inflate looks the IDs up in a fixed order. On
 * the first null result it reports that ID's resource name through ErrorReporter2 and returns
 * null; moreButton is also kept as actionButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import es.bridavia.tienda.R;

import app.text2.ErrorReporter2;

import androidx.viewbinding.ViewBinding;

public final class UnavailableProductItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageButton moreButton;

    /** moreButton, under the name the row binders read it by (TaggedFunction kinds 15 and 16). */
    public final ImageButton actionButton;

    @NonNull
    public final AppCompatButton similarButton;

    /**
     * A ConstraintLayout here, whereas ProductListItemBinding binds foreground_view as a
     * LinearLayout; each cast must match its own layout's element.
     */
    @NonNull
    public final ConstraintLayout foreground;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView subtitle;

    public UnavailableProductItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageButton moreButton,
            @NonNull AppCompatButton similarButton,
            @NonNull ConstraintLayout foreground,
            @NonNull ImageView productImage,
            @NonNull TextView productName,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        // The same object as moreButton, so either field reaches the one button.
        this.actionButton = moreButton;
        this.similarButton = similarButton;
        this.foreground = foreground;
        this.productImage = productImage;
        this.productName = productName;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UnavailableProductItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes the inflated row the returned view, which the FrameLayout cast
        // below needs; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.item_product_list_unavailable, parent, false);
        // attachToParent true needs a non-null parent, and the row is added before the lookups, so
        // it stays attached even when a later check fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // id is set before each lookup, so after any break it names the failing view.
        int id;
        missingId: {
            id = R.id.btnMore;
            ImageButton moreButton = (ImageButton) android.support.v4.media.session.a_2.l(id, root);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.btnSeeSimilarProductList;
            // The element at this ID must be an AppCompatButton or a subclass, or a
            // ClassCastException is thrown in place of the report.
            AppCompatButton similarButton = (AppCompatButton) android.support.v4.media.session.a_2.l(id, root);
            if (similarButton == null) {
                break missingId;
            }

            id = R.id.foreground_view;
            ConstraintLayout foreground = (ConstraintLayout) android.support.v4.media.session.a_2.l(id, root);
            if (foreground == null) {
                break missingId;
            }

            id = R.id.ivProduct;
            ImageView productImage = (ImageView) android.support.v4.media.session.a_2.l(id, root);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            TextView productName = (TextView) android.support.v4.media.session.a_2.l(id, root);
            if (productName == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView subtitle = (TextView) android.support.v4.media.session.a_2.l(id, root);
            if (subtitle == null) {
                break missingId;
            }

            return new UnavailableProductItemBinding((FrameLayout) root, moreButton,
                    similarButton, foreground, productImage, productName, subtitle);
        }
        // Only the first missing ID in order is named; with btnMore present and both
        // foreground_view and tvSubtitle absent, the message names foreground_view.
        ErrorReporter2.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

}
