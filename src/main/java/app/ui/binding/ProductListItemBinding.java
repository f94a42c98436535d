/*
 * Inflates the product list row layout and binds eight required children under a FrameLayout root:
 * a more button, a LinearLayout foreground, the product image, a ListProductQuantityController,
 * and text views for price, name, size and unit price. inflate checks the IDs one by one in a
 * fixed order. On the first lookup that yields null it reports that ID's resource name through
 * ErrorReporter2 and returns null; otherwise it builds the binding from every view it found, also
 * storing moreButton as actionButton.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.text2.ErrorReporter2;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.productquantitycontroller.ListProductQuantityController;

import androidx.viewbinding.ViewBinding;

public final class ProductListItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageButton moreButton;

    /** moreButton, under the name the row binders read it by (TaggedFunction kinds 15 and 16). */
    public final ImageButton actionButton;

    @NonNull
    public final LinearLayout foreground;

    @NonNull
    public final ImageView productImage;

    @NonNull
    public final ListProductQuantityController quantityController;

    @NonNull
    public final AppCompatTextView price;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView size;

    @NonNull
    public final AppCompatTextView unitPrice;

    public ProductListItemBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageButton moreButton,
            @NonNull LinearLayout foreground,
            @NonNull ImageView productImage,
            @NonNull ListProductQuantityController quantityController,
            @NonNull AppCompatTextView price,
            @NonNull TextView productName,
            @NonNull TextView size,
            @NonNull AppCompatTextView unitPrice) {
        this.rootView = rootView;
        this.moreButton = moreButton;
        // The same object as moreButton, not a copy, so a listener set through either field
        // applies to the one button.
        this.actionButton = moreButton;
        this.foreground = foreground;
        this.productImage = productImage;
        this.quantityController = quantityController;
        this.price = price;
        this.productName = productName;
        this.size = size;
        this.unitPrice = unitPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the inflated row as the returned view; parent, when given, only
        // supplies its layout parameters.
        View root = inflater.inflate(R.layout.item_product_list, parent, false);
        // attachToParent true requires a non-null parent; the row joins the parent before the
        // lookups, so it remains there even if a required view then proves missing.
        if (attachToParent) {
            parent.addView(root);
        }
        // Each step sets id before its lookup, so at a break id names the view that failed.
        int id;
        missingId: {
            id = R.id.btnMore;
            ImageButton moreButton = (ImageButton) android.support.v4.media.session.a_2.l(id, root);
            if (moreButton == null) {
                break missingId;
            }

            id = R.id.foreground_view;
            LinearLayout foreground = (LinearLayout) android.support.v4.media.session.a_2.l(id, root);
            if (foreground == null) {
                break missingId;
            }

            id = R.id.ivProduct;
            ImageView productImage = (ImageView) android.support.v4.media.session.a_2.l(id, root);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.productQuantityController;
            // The cast needs the element at this ID to be a ListProductQuantityController or a
            // subclass; otherwise ClassCastException is thrown instead of a report.
            ListProductQuantityController quantityController =
                    (ListProductQuantityController) android.support.v4.media.session.a_2.l(id, root);
            if (quantityController == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            AppCompatTextView price = (AppCompatTextView) android.support.v4.media.session.a_2.l(id, root);
            if (price == null) {
                break missingId;
            }

            id = R.id.tvProductName;
            TextView productName = (TextView) android.support.v4.media.session.a_2.l(id, root);
            if (productName == null) {
                break missingId;
            }

            id = R.id.tvSize;
            TextView size = (TextView) android.support.v4.media.session.a_2.l(id, root);
            if (size == null) {
                break missingId;
            }

            id = R.id.tvUnitPrice;
            AppCompatTextView unitPrice = (AppCompatTextView) android.support.v4.media.session.a_2.l(id, root);
            if (unitPrice == null) {
                break missingId;
            }

            // The root cast to FrameLayout relies on the layout's top element, and the nine
            // arguments go to the constructor in its parameter order.
            return new ProductListItemBinding((FrameLayout) root, moreButton, foreground,
                    productImage, quantityController, price, productName, size, unitPrice);
        }
        // Reports only the first missing view in the search order; for example, with tvSize and
        // tvUnitPrice both absent, only tvSize is named.
        ErrorReporter2.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

}
