/*
 * One binding type serves several row and screen layouts. Each constructor fills the same six view
 * slots with different widgets and either fixes or accepts a classId. getRoot uses classId to
 * decide which slot is the root and what type it is cast to, so a classId must always match the
 * constructor and layout it came from. The two factory methods check each required child in order
 * and build a binding with classId 4 or 5 through the LinearLayout/ImageView constructor. On the
 * first missing child they report its resource name and return null.
 */
package app.ui.binding;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.text2.ErrorReporter2;
import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.widgets.CreditCardIcon;
import es.bridavia.tienda.common.view.widgets.TextArea;
import es.bridavia.tienda.common.view.widgets.loading.LoadingView;

/** View binding shared by several layouts; [classId] selects which one it holds. */
public final class ItemViewBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Selects the getRoot branch: values 0 to 7 read container, and anything else reads content as
     * a ScrollView.
     */
    public final int classId;

    public final ViewGroup container;

    public final View content;

    public final View priceLayout;

    /**
     * Typed Object because the classId 2 constructor stores a LoginBinding here, while the others
     * store a View.
     */
    public final Object extraView;

    public final View secondaryView;

    public final View iconView;

    /**
     * classId 8 layout: getRoot's default branch makes the ScrollView in content the root, and
     * container is kept only as a field.
     */
    public ItemViewBinding(ScrollView content, RelativeLayout priceLayout,
            RelativeLayout secondaryView, RelativeLayout extraView, AppCompatButton iconView,
            LinearLayout container) {
        classId = 8;
        this.content = content;
        this.priceLayout = priceLayout;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
        this.iconView = iconView;
        this.container = container;
    }

    /**
     * The caller supplies classId; it must be one whose getRoot branch casts container to the type
     * actually passed, or getRoot throws ClassCastException.
     */
    public ItemViewBinding(ViewGroup container, TextView content, View priceLayout,
            View secondaryView, TextView extraView, View iconView, int classId) {
        this.classId = classId;
        this.container = container;
        this.content = content;
        this.priceLayout = priceLayout;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
        this.iconView = iconView;
    }

    public ItemViewBinding(LinearLayout container, Button content, TextView priceLayout,
            ImageView iconView, TextView secondaryView, TextView extraView) {
        this.classId = 0;
        this.container = container;
        this.content = content;
        this.priceLayout = priceLayout;
        this.iconView = iconView;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    /**
     * Used by both factories, with inflate passing 4 and bind passing 5; getRoot casts container
     * to LinearLayout for either.
     */
    public ItemViewBinding(LinearLayout container, ImageView iconView, View content,
            View priceLayout, TextView secondaryView, TextView extraView, int classId) {
        this.classId = classId;
        this.container = container;
        this.iconView = iconView;
        this.content = content;
        this.priceLayout = priceLayout;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    /**
     * extraView holds a LoginBinding here rather than a View, so the View cast in getBtnLanguage
     * only holds for the other constructors.
     */
    public ItemViewBinding(ConstraintLayout container, LoadingView content, LoginBinding extraView,
            TextView priceLayout, TextView secondaryView, WebView iconView) {
        this.classId = 2;
        this.container = container;
        this.content = content;
        this.extraView = extraView;
        this.priceLayout = priceLayout;
        this.secondaryView = secondaryView;
        this.iconView = iconView;
    }

    public ItemViewBinding(ConstraintLayout container, ImageButton content, FrameLayout extraView,
            ImageView iconView, TextView priceLayout, TextView secondaryView) {
        this.classId = 3;
        this.container = container;
        this.content = content;
        this.extraView = extraView;
        this.iconView = iconView;
        this.priceLayout = priceLayout;
        this.secondaryView = secondaryView;
    }

    /**
     * Inflates and binds [R.layout.item_payment_method], returning null if the binding cannot be
     * completed.
     */
    public static ItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        final View rootView;
        int id;
        missingId: {
            // parent only supplies layout parameters; the inflated view is never added to it here.
            rootView = inflater.inflate(R.layout.item_payment_method, parent, false);
            ImageView iconView;
            id = R.id.ivCreditCardStatus;
            iconView = (ImageView) a_2.l(id, rootView);
            if (iconView != null) {
                id = R.id.llCardContent;
                // llCardContent must be present, but the binding does not keep it.
                LinearLayout extraView = (LinearLayout) a_2.l(id, rootView);
                if (extraView != null) {
                    id = R.id.paymentMethodIcon;
                    CreditCardIcon priceLayout = (CreditCardIcon) a_2.l(id, rootView);
                    if (priceLayout != null) {
                        // The root itself serves as both container and priceLayout in the new
                        // binding.
                        LinearLayout secondaryView = (LinearLayout) rootView;
                        id = R.id.tvSubtitle;
                        AppCompatTextView extraView2 = (AppCompatTextView) a_2.l(id, rootView);
                        if (extraView2 != null) {
                            id = R.id.tvTitle;
                            AppCompatTextView iconView2 = (AppCompatTextView) a_2.l(id, rootView);
                            if (iconView2 != null) {
                                // Resolves to the LinearLayout/ImageView constructor: content gets
                                // the CreditCardIcon, secondaryView gets tvSubtitle and extraView
                                // gets tvTitle, with classId 4.
                                return new ItemViewBinding(secondaryView, iconView, priceLayout, secondaryView,
                                        extraView2, iconView2, 4);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached by break only; id holds the last ID tried, e.g. R.id.tvTitle when every earlier
        // child was found but tvTitle was not.
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter2.report("Missing required view with ID: ".concat(missingId));
        return null;
    }

    /** Binds a product row rooted at a [LinearLayout]. */
    public static ItemViewBinding bind(View rootView) {
        // Each ID is assigned to id before its lookup, so a failure at any step leaves id naming
        // the child that was absent.
        int id;
        missingId: {
            id = R.id.ivProduct;
            ImageView iconView = (ImageView) a_2.l(id, rootView);
            if (iconView != null) {
                id = R.id.llPrice;
                LinearLayout secondaryView = (LinearLayout) a_2.l(id, rootView);
                if (secondaryView != null) {
                    id = R.id.tvPrice;
                    TextView priceLayout = (TextView) a_2.l(id, rootView);
                    if (priceLayout != null) {
                        id = R.id.tvProductName;
                        TextView extraView = (TextView) a_2.l(id, rootView);
                        if (extraView != null) {
                            id = R.id.tvUnitPrice;
                            TextView container = (TextView) a_2.l(id, rootView);
                            if (container != null) {
                                // ivProduct becomes iconView, llPrice becomes content, tvPrice
                                // becomes priceLayout, tvProductName becomes secondaryView and
                                // tvUnitPrice becomes extraView. classId 5 makes getRoot cast
                                // container to LinearLayout, so rootView must be one.
                                return new ItemViewBinding((LinearLayout) rootView, iconView, secondaryView, priceLayout, extraView, container, 5);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter2.report("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @Override
    public final View getRoot() {
        // Each case casts to the root type its layout uses; a classId outside 0 to 7, such as the
        // 8 set by the ScrollView constructor, falls to default and returns content instead of
        // container.
        return switch (classId) {
            case 0 -> (LinearLayout) container;
            case 1 -> (LinearLayout) container;
            case 2 -> (ConstraintLayout) container;
            case 3 -> (ConstraintLayout) container;
            case 4 -> (LinearLayout) container;
            case 5 -> (LinearLayout) container;
            case 6 -> (ConstraintLayout) container;
            case 7 -> (TextArea) container;
            default -> (ScrollView) content;
        };
    }

    // The names the code reads the not-logged-in profile group's views by (the first constructor).

    public View getBtnHelp() {
        return priceLayout;
    }

    public View getBtnInformation() {
        return secondaryView;
    }

    public View getBtnLanguage() {
        // The cast succeeds for any constructor that stores a View here; with the classId 2
        // constructor it throws ClassCastException.
        return (View) extraView;
    }

    public View getBtnLogin() {
        return iconView;
    }
}
