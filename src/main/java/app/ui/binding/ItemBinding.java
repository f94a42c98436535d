/*
 * One binding class shared by many item layouts. layoutType records which layout it wraps, and the
 * root and two child views are stored loosely typed so one class can hold all of them. Each static
 * bind method passes the required IDs, with the root, to a_2.l and treats a null result as a
 * missing view. On success it builds a binding with a fixed type number; otherwise it reports the
 * first missing ID through ErrorReporter2 and returns null. getRoot casts the root to the
 * container class of its type, and the accessors read the same two slots under the names callers
 * use.
 */
package app.ui.binding;

import android.support.v4.media.session.a_2;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.text2.ErrorReporter2;
import es.bridavia.tienda.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ItemBinding implements ViewBinding {
    // Selects which layout this shared binding class wraps
    public final int layoutType;
    /**
     * The layout's first child: the title view for type 1, the icon for 11, the image for 17 and
     * the subtitle text for 18.
     */
    public final View firstView;
    /**
     * Declared as Object so a layout can keep a nested binding here instead of a view; getBodyView
     * casts it to View, which fails for such a layout.
     */
    public final Object secondView;
    /**
     * Stored as a ViewGroup; getRoot narrows it to the class that layoutType implies.
     */
    public final ViewGroup rootView;

    /**
     * Stores the views without checks. The root's class must match what getRoot casts for
     * layoutType, or getRoot throws ClassCastException.
     */
    public ItemBinding(ViewGroup viewGroup, View view, Object obj, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = viewGroup;
        this.firstView = view;
        this.secondView = obj;
    }

    /**
     * Requires the subtitle and then the title under a FrameLayout root, and binds them as type 18
     * with the subtitle first.
     */
    public static ItemBinding bindEmptyView(View view) {
        // missingId is set before each lookup, so if the subtitle is found but the title is not,
        // it holds tvEmptyViewTitle when the report is built.
        int missingId = R.id.tvEmptyViewSubtitle;
        AppCompatTextView appCompatTextView = (AppCompatTextView) a_2.l(R.id.tvEmptyViewSubtitle, view);
        if (appCompatTextView != null) {
            missingId = R.id.tvEmptyViewTitle;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) a_2.l(R.id.tvEmptyViewTitle, view);
            if (appCompatTextView2 != null) {
                // Throws ClassCastException if the root is not a FrameLayout; type 18 takes
                // getRoot's default branch, which casts to FrameLayout again.
                return new ItemBinding((FrameLayout) view, appCompatTextView, appCompatTextView2, 18);
            }
        }
        // Reports instead of throwing, so every caller gets null on a missing view and must check
        // for it.
        ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * clRoot must exist but is only checked and not stored. The icon and text become the first and
     * second views under a CardView root as type 11, which getRoot casts back to CardView.
     */
    public static ItemBinding bindIconCard(View view) {
        int missingId = R.id.clRoot;
        if (((ConstraintLayout) a_2.l(R.id.clRoot, view)) != null) {
            missingId = R.id.ivIcon;
            ImageView imageView = (ImageView) a_2.l(R.id.ivIcon, view);
            if (imageView != null) {
                missingId = R.id.tvText;
                TextView textView = (TextView) a_2.l(R.id.tvText, view);
                if (textView != null) {
                    return new ItemBinding((CardView) view, imageView, textView, 11);
                }
            }
        }
        ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    /**
     * Needs ivImage and then tvText under a ConstraintLayout root; type 17 matches getRoot's
     * ConstraintLayout case.
     */
    public static ItemBinding bindImageText(View view) {
        int missingId = R.id.ivImage;
        ImageView imageView = (ImageView) a_2.l(R.id.ivImage, view);
        if (imageView != null) {
            missingId = R.id.tvText;
            TextView textView = (TextView) a_2.l(R.id.tvText, view);
            if (textView != null) {
                return new ItemBinding((ConstraintLayout) view, imageView, textView, 17);
            }
        }
        ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public final View getRoot() {
        // Each case casts to the container class of that layout. A type outside 0 to 17, such as
        // 18 from bindEmptyView, reaches default and is cast to FrameLayout.
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 1:
                return (LinearLayout) this.rootView;
            case 2:
                return (LinearLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            case 5:
                return (LinearLayout) this.rootView;
            case 6:
                return (LinearLayout) this.rootView;
            case 7:
                return (LinearLayout) this.rootView;
            case 8:
                return (ConstraintLayout) this.rootView;
            case 9:
                return (FrameLayout) this.rootView;
            case 10:
                return (LinearLayout) this.rootView;
            case 11:
                return (CardView) this.rootView;
            case 12:
                return (CardView) this.rootView;
            case 13:
                return (LinearLayout) this.rootView;
            case 14:
                return (AppBarLayout) this.rootView;
            case 15:
                return (ConstraintLayout) this.rootView;
            case 16:
                return (ConstraintLayout) this.rootView;
            case 17:
                return (ConstraintLayout) this.rootView;
            default:
                return (FrameLayout) this.rootView;
        }
    }

    /**
     * Binds a layout by the views it holds: a title and a body text (type 1), a card with an icon
     * and a text (type 11), an image and a text (type 17), or the empty-view texts (type 18).
     */
    public static ItemBinding bind(View view) {
        // The title and body pair is checked first, so a root holding both is bound as type 1 even
        // if it is a card. The LinearLayout cast then throws if the root is of another class.
        View titleView = view.findViewById(R.id.titleView);
        if (titleView != null) {
            View bodyView = view.findViewById(R.id.bodyView);
            if (bodyView != null) {
                return new ItemBinding((LinearLayout) view, titleView, bodyView, 1);
            }
        }
        // A CardView root without that pair goes to bindIconCard, which may report a missing view
        // and return null; no other binding is tried for it.
        if (view instanceof CardView) {
            return bindIconCard(view);
        }
        // A root holding ivImage goes to bindImageText. Anything else falls through to the
        // empty-view binding, so a root of no known kind ends with tvEmptyViewSubtitle reported as
        // missing and null returned.
        if (view.findViewById(R.id.ivImage) != null) {
            return bindImageText(view);
        }
        return bindEmptyView(view);
    }

    // The names the code reads this binding's views by.

    public View getFirst() {
        // Returns the raw first slot whatever the layout type.
        return firstView;
    }

    /**
     * Returns the raw second slot untyped; it may be a view or a nested binding, depending on the
     * type.
     */
    public Object getSecond() {
        return secondView;
    }

    /**
     * Reads the same slot as getFirst.
     */
    public View getTitleView() {
        return firstView;
    }

    /**
     * Casts the second slot to View, so it throws ClassCastException for a layout that stores a
     * nested binding there.
     */
    public View getBodyView() {
        return (View) secondView;
    }

    /** activity_main (type 0): the bottom navigation and the included toolbar's binding. */
    public BottomNavigationView getBottomNavigationView() {
        // The cast is unconditional, so it throws ClassCastException for any type whose first view
        // is not a BottomNavigationView.
        return (BottomNavigationView) firstView;
    }

    public Object getLayoutToolbar() {
        // Left untyped, so the caller must cast it to the toolbar's binding class.
        return secondView;
    }

    /** The positive button: the second view of a two-button layout (type 7), else the first. */
    public View getBtnPositive() {
        return layoutType == 7 ? (View) secondView : firstView;
    }
}
