package app.ui.binding;

import android.support.v4.media.session.a_2;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.text2.ErrorReporter2;
import es.bridavia.tienda.R;
import es.bridavia.tienda.modules.shoppinglist.suggestions.ShoppingListSuggestionsLoadingView;
import android.widget.ProgressBar;

/**
 * One class serves several layouts. layoutType picks the cast getRoot applies, and loginButton
 * holds whatever second object that layout passes in.
 */
public final class LoginBinding implements ViewBinding {
    // Selects which layout this shared binding class wraps
    public final int layoutType;
    public final Object loginButton;
    public final View rootView;
    /** The wrapped view under the name the chat's policy row reads it by. */
    public final Object childView;
    /** The toolbar, as the TPV screen's presenter reads it (see getToolbar). */
    public final Toolbar toolbar;

    public LoginBinding(int layoutType, View view, Object obj) {
        this.layoutType = layoutType;
        this.rootView = view;
        this.loginButton = obj;
        this.childView = obj;
        this.toolbar = view == null || view instanceof Toolbar ? (Toolbar) view : (Toolbar) view.findViewById(R.id.toolbar);
    }

    /**
     * The root must be a FrameLayout that holds btnLogin. Type 10 maps to the FrameLayout cast. If
     * btnLogin is missing, the id is reported and null is returned.
     */
    public static LoginBinding bindLogin(View view) {
        AppCompatButton appCompatButton = (AppCompatButton) a_2.l(R.id.btnLogin, view);
        if (appCompatButton != null) {
            return new LoginBinding(10, (FrameLayout) view, (Object) appCompatButton);
        }
        ErrorReporter2.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnLogin)));
        return null;
    }

    @Override
    public final View getRoot() {
        switch (this.layoutType) {
            case 0:
                return (LinearLayout) this.rootView;
            case 1:
                return (FrameLayout) this.rootView;
            case 2:
                return (FrameLayout) this.rootView;
            case 3:
                return (FrameLayout) this.rootView;
            case 4:
                return (ShoppingListSuggestionsLoadingView) this.rootView;
            case 5:
                return (CardView) this.rootView;
            case 6:
                return (Toolbar) this.rootView;
            case 7:
                return (AppBarLayout) this.rootView;
            case 8:
                return (TextView) this.rootView;
            case 9:
                return (FrameLayout) this.rootView;
            case 10:
                return (FrameLayout) this.rootView;
            case 11:
                return (ConstraintLayout) this.rootView;
            // Types 12 and above are cast to ImageView.
            default:
                return (ImageView) this.rootView;
        }
    }

    /**
     * Binds an included toolbar (type 6) or a layout with a login button (type 10 for a
     * FrameLayout root, 0 for a LinearLayout one).
     */
    public static LoginBinding bind(View view) {
        if (view instanceof Toolbar) {
            return new LoginBinding(6, view, view);
        }
        View button = view.findViewById(R.id.loginButton);
        if (button == null) {
            button = view.findViewById(R.id.btnLogin);
        }
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.loginButton)));
        }
        return new LoginBinding(view instanceof FrameLayout ? 10 : 0, view, button);
    }

    // The names the code reads this binding's views by.

    /** The toolbar: the root of a toolbar layout (type 6), or the toolbar inside the root. */
    public Toolbar getToolbar() {
        return rootView instanceof Toolbar ? (Toolbar) rootView : (Toolbar) rootView.findViewById(R.id.toolbar);
    }

    public View getView() {
        return rootView;
    }

    /** The action button of a snackbar layout (type 11). */
    public View getBtnAction() {
        return (View) loginButton;
    }

    /** The bar of a progress layout (type 9). */
    public ProgressBar getProgressBar() {
        return (ProgressBar) loginButton;
    }
}
