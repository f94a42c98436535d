/*
 * Gives each layout's views typed fields. One constructor per layout fills its own fields and
 * nulls the rest, and each alias field points at the very same view, so code using either name
 * sees one view. inflate merges view_total_estimated into a parent and hands that parent to bind.
 * bind looks up six views by id and builds the binding, or throws naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.loading.LoadingButton;

/**
 * View binding shared by two layouts: the shopping list detail header
 * (viewgroup_shoppinglist_detail_header, classId 0) and the cart's total bar merged into
 * TotalEstimatedView (view_total_estimated, classId 1). The fields of the other layout are null.
 */
public final class TotalEstimatedBinding implements ViewBinding {
    /**
     * Only the constructors set it, so it always matches the group of fields that holds views.
     */
    public final int classId;

    /**
     * For the total bar this is the parent the layout was merged into, not a view from inside the
     * layout.
     */
    public final View rootView;

    // viewgroup_shoppinglist_detail_header
    public final ImageView ivOptions;
    /**
     * ivOptions has no alias field; each of the other five header views has one.
     */
    public final LinearLayout llAddAllToCart;
    public final LinearLayout llOptions;
    public final LinearLayout llSearchProducts;
    public final TextView tvDescription;
    public final TextView tvTitle;
    /** The same view as tvTitle. */
    public final TextView titleView;
    /** The same view as tvDescription. */
    public final TextView quantityView;
    /** The same view as llAddAllToCart. */
    public final LinearLayout addAllToCartView;
    /** The same view as llSearchProducts. */
    public final LinearLayout searchProductsView;
    /** The same view as llOptions. */
    public final LinearLayout optionsView;

    // view_total_estimated
    public final RelativeLayout rlTotalEstimated;
    /**
     * Of the six total bar views, only the two buttons have alias fields.
     */
    public final TextView tvTotalEstimatedInfo;
    public final ImageButton ibTotalEstimatedInfo;
    public final TextView tvTotalPrice;
    public final LoadingButton btnPrimary;
    public final LoadingButton btnSecondary;
    /** The same view as btnPrimary. */
    public final LoadingButton primaryButton;
    /** The same view as btnSecondary. */
    public final LoadingButton secondaryButton;

    /**
     * Header constructor: classId is 0 and the root is the header's ConstraintLayout.
     * tvDescription is also exposed as quantityView, and every total bar field is null.
     */
    public TotalEstimatedBinding(ConstraintLayout rootView, ImageView ivOptions, LinearLayout llAddAllToCart,
            LinearLayout llOptions, LinearLayout llSearchProducts, TextView tvDescription, TextView tvTitle) {
        this.classId = 0;
        this.rootView = rootView;
        this.ivOptions = ivOptions;
        this.llAddAllToCart = llAddAllToCart;
        this.llOptions = llOptions;
        this.llSearchProducts = llSearchProducts;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
        this.titleView = tvTitle;
        this.quantityView = tvDescription;
        this.addAllToCartView = llAddAllToCart;
        this.searchProductsView = llSearchProducts;
        this.optionsView = llOptions;
        this.rlTotalEstimated = null;
        this.tvTotalEstimatedInfo = null;
        this.ibTotalEstimatedInfo = null;
        this.tvTotalPrice = null;
        this.btnPrimary = null;
        this.btnSecondary = null;
        this.primaryButton = null;
        this.secondaryButton = null;
    }

    /**
     * Total bar constructor, which bind calls with the merge parent as root. classId is 1 and
     * every header field is null.
     */
    public TotalEstimatedBinding(ViewGroup rootView, LoadingButton btnPrimary, LoadingButton btnSecondary,
            ImageButton ibTotalEstimatedInfo, RelativeLayout rlTotalEstimated, TextView tvTotalEstimatedInfo,
            TextView tvTotalPrice) {
        this.classId = 1;
        this.rootView = rootView;
        this.ivOptions = null;
        this.llAddAllToCart = null;
        this.llOptions = null;
        this.llSearchProducts = null;
        this.tvDescription = null;
        this.tvTitle = null;
        this.titleView = null;
        this.quantityView = null;
        this.addAllToCartView = null;
        this.searchProductsView = null;
        this.optionsView = null;
        this.rlTotalEstimated = rlTotalEstimated;
        this.tvTotalEstimatedInfo = tvTotalEstimatedInfo;
        this.ibTotalEstimatedInfo = ibTotalEstimatedInfo;
        this.tvTotalPrice = tvTotalPrice;
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.primaryButton = btnPrimary;
        this.secondaryButton = btnSecondary;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Merges view_total_estimated into parent (the TotalEstimatedView) and binds it. */
    public static TotalEstimatedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A merge layout can only be inflated into an existing parent, so a null parent fails here
        // with the message "parent" rather than inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this two-argument inflate attaches the layout's views to parent.
        // Its return value is not needed because bind reads the views from parent.
        inflater.inflate(R.layout.view_total_estimated, parent);
        return bind(parent);
    }

    /** Binds the views of view_total_estimated under parent. */
    public static TotalEstimatedBinding bind(ViewGroup parent) {
        // id always holds the id being looked up, so after a break it names the view that was
        // missing.
        int id;
        // Each lookup stores its id before searching, and a null result leaves the labeled block
        // at once, skipping the rest. Example: btnPrimary is found but btnSecondary is not, so id
        // stays R.id.btnSecondary and the four later lookups never run.
        missingId: {
            id = R.id.btnPrimary;
            LoadingButton btnPrimary = ViewBindings.findChildViewById(parent, id);
            if (btnPrimary == null) {
                break missingId;
            }
            id = R.id.btnSecondary;
            LoadingButton btnSecondary = ViewBindings.findChildViewById(parent, id);
            if (btnSecondary == null) {
                break missingId;
            }
            id = R.id.ibTotalEstimatedInfo;
            ImageButton ibTotalEstimatedInfo = ViewBindings.findChildViewById(parent, id);
            if (ibTotalEstimatedInfo == null) {
                break missingId;
            }
            id = R.id.rlTotalEstimated;
            RelativeLayout rlTotalEstimated = ViewBindings.findChildViewById(parent, id);
            if (rlTotalEstimated == null) {
                break missingId;
            }
            id = R.id.tvTotalEstimatedInfo;
            TextView tvTotalEstimatedInfo = ViewBindings.findChildViewById(parent, id);
            if (tvTotalEstimatedInfo == null) {
                break missingId;
            }
            id = R.id.tvTotalPrice;
            TextView tvTotalPrice = ViewBindings.findChildViewById(parent, id);
            if (tvTotalPrice == null) {
                break missingId;
            }
            // Reached only when all six views were found; parent becomes the binding's root.
            return new TotalEstimatedBinding(parent, btnPrimary, btnSecondary, ibTotalEstimatedInfo, rlTotalEstimated,
                    tvTotalEstimatedInfo, tvTotalPrice);
        }
        // getResourceName turns the numeric id into its resource name for the message. The
        // exception means the caller never gets a binding with some views missing.
        String missingId = parent.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
