/*
 * Binds the horizontal product card layout. inflate creates the view, attaches it if asked, then
 * passes each required ID with the root to a_2.l in a fixed order. If every result is non-null, it
 * builds a binding rooted at the CardView; otherwise it reports the first missing ID through
 * ErrorReporter2 and returns null. The two guidelines are required but not stored, and getRoot
 * returns the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.media.session.a_2;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.text2.ErrorReporter2;
import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.productquantitycontroller.GridProductQuantityController;

public final class ProductCardBinding implements ViewBinding {
    public final CardView card;
    public final GridProductQuantityController productQuantityController;
    public final ImageView productImage;
    public final TextView priceText;
    public final TextView nameText;
    /**
     * The llUnitPrice container; the unit price text itself is in unitPriceText.
     */
    public final LinearLayout unitPriceRow;
    public final AppCompatTextView unitPriceText;

    /**
     * Argument order is card, image, unit-price row, controller, price, name, then unit price, as
     * inflate passes them. Price and name are both TextViews, so swapping them would still compile
     * and show each text in the other's place.
     */
    public ProductCardBinding(CardView cardView, ImageView imageView, LinearLayout linearLayout, GridProductQuantityController gridProductQuantityController, TextView textView, TextView textView2, AppCompatTextView appCompatTextView) {
        this.card = cardView;
        this.productImage = imageView;
        this.unitPriceRow = linearLayout;
        this.productQuantityController = gridProductQuantityController;
        this.priceText = textView;
        this.nameText = textView2;
        this.unitPriceText = appCompatTextView;
    }

    public static ProductCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attachToParent false so the view gets the parent's layout params; it is
        // added explicitly below only when asked.
        View inflate = layoutInflater.inflate(R.layout.item_product_card_horizontal, viewGroup, false);
        // The view is added before any check runs, so when the bind fails and returns null the
        // view still stays in the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // missingId always holds the ID about to be checked. For example, if ivProduct is absent
        // it still holds R.id.ivProduct when the chain falls through, and the report names it.
        int missingId = R.id.glEnd;
        // The start and end guidelines must be present, but only their presence is checked.
        if (((Guideline) a_2.l(R.id.glEnd, inflate)) != null) {
            missingId = R.id.glStart;
            if (((Guideline) a_2.l(R.id.glStart, inflate)) != null) {
                missingId = R.id.ivProduct;
                ImageView imageView = (ImageView) a_2.l(R.id.ivProduct, inflate);
                if (imageView != null) {
                    missingId = R.id.llUnitPrice;
                    LinearLayout linearLayout = (LinearLayout) a_2.l(R.id.llUnitPrice, inflate);
                    if (linearLayout != null) {
                        missingId = R.id.productQuantityController;
                        GridProductQuantityController gridProductQuantityController = (GridProductQuantityController) a_2.l(R.id.productQuantityController, inflate);
                        if (gridProductQuantityController != null) {
                            missingId = R.id.tvPrice;
                            TextView textView = (TextView) a_2.l(R.id.tvPrice, inflate);
                            if (textView != null) {
                                missingId = R.id.tvProductName;
                                TextView textView2 = (TextView) a_2.l(R.id.tvProductName, inflate);
                                if (textView2 != null) {
                                    missingId = R.id.tvUnitPrice;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) a_2.l(R.id.tvUnitPrice, inflate);
                                    if (appCompatTextView != null) {
                                        // Throws ClassCastException if the inflated layout's root
                                        // is not a CardView.
                                        return new ProductCardBinding((CardView) inflate, imageView, linearLayout, gridProductQuantityController, textView, textView2, appCompatTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports instead of throwing, so callers get null on any missing view and must check for
        // it.
        ErrorReporter2.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final View getRoot() {
        return this.card;
    }

    /** The name the code reads the quantity controller by. */
    public GridProductQuantityController getQuantityController() {
        return productQuantityController;
    }
}
