/*
 * Static helpers that callers use directly; the only state is the a_3 thread field, which this
 * file declares but never sets. The view, precondition, context-fix and entry-point helpers each
 * pass one call on to AndroidX or Hilt. The text helpers attach listeners to an EditText. The two
 * dialog helpers check the fragment manager first, so repeated calls show at most one copy of each
 * dialog.
 */
package android.support.v4.media.session;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import app.dialogs.CartUpdatedDialog;
import app.dialogs.LoginSuggestionDialog;

import com.android.volley.toolbox.f_2;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import es.bridavia.tienda.R;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's shared static helpers: view lookups for bindings, Hilt checks, text field helpers and
 * the cart-updated and login-suggestion dialogs.
 */
public abstract class a_2 {

    // The main-looper thread, cached by CloseableSet on first use
    public static Thread a_3;

    /** The child view with this id under the root, or null. */
    public static <T extends View> T l(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * The same lookup as l.
     */
    public static <T extends View> T n(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * Throws IllegalStateException with the message when expression is false.
     */
    public static void f(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    /**
     * True when Hilt's flag that turns off the fragment getContext fix is set for this context.
     */
    public static boolean w(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static <T> T p(Object component, Class<T> entryPoint) {
        return EntryPoints.get(component, entryPoint);
    }

    /** Runs the block when the keyboard's Send action is pressed in the field. */
    public static void c(EditText editText, Function0<Unit> block) {
        // This replaces any editor-action listener set earlier on this field.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false lets any other action, such as Done, fall through to the field's
            // default handling.
            if (actionId != EditorInfo.IME_ACTION_SEND) {
                return false;
            }
            block.invoke();
            // Returning true marks Send as consumed.
            return true;
        });
    }

    /**
     * This adds rather than replaces, so two calls leave both watchers active.
     */
    public static void c(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    /** Runs the block after each change of the field's text. */
    public static void e(EditText editText, Function0<Unit> block) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs once per edit, after the text has changed, including changes made by
                // setText.
                block.invoke();
            }
        });
    }

    /** Puts the cursor after the last character. */
    public static void F(EditText editText) {
        Editable text = editText.getText();
        // A null text gives 0; "abc" puts the cursor at 3.
        editText.setSelection(text == null ? 0 : text.length());
    }

    public static boolean z(String value) {
        // Blank counts as empty: null, "" and "  " all give true.
        return value == null || value.trim().isEmpty();
    }

    public static boolean v(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static LinkedHashMap h(LinkedHashMap map) {
        // This is a shallow copy that keeps insertion order; the values are shared with the given
        // map.
        return new LinkedHashMap(map);
    }

    /** Registers the contract; its results go to the callback the contract carries. */
    public static <I, O> ActivityResultLauncher<I> y(Fragment fragment, ActivityResultContract<I, O> contract) {
        // Call this before the fragment starts, as registerForActivityResult requires.
        return fragment.registerForActivityResult(contract, result -> { });
    }

    public static void J(Context context, FragmentManager manager) {
        // A dialog already under this tag stops a second copy from being shown.
        if (manager.findFragmentByTag("CartUpdatedDialog") != null) {
            return;
        }
        CartUpdatedDialog dialog = new CartUpdatedDialog();
        // This passes one button label and a null second one.
        dialog.setArguments(f_2.f(R.drawable.img_cart_updated, null, context.getString(R.string.cart_updated_dialog_title),
                context.getString(R.string.cart_updated_dialog_content), context.getString(R.string.confirmation_understood),
                null, false, false, 325));
        // The dialog is shown under the tag the check above looks for, so a later call finds it.
        dialog.showModal(manager, "CartUpdatedDialog");
    }

    public static void I(Context context, FragmentManager manager) {
        if (manager.findFragmentByTag("LoginSuggestionDialog") != null) {
            return;
        }
        LoginSuggestionDialog dialog = new LoginSuggestionDialog();
        // Unlike the cart dialog, this passes both button labels, and true in place of false.
        dialog.setArguments(f_2.f(R.drawable.img_default_alert, null, context.getString(R.string.login_suggestion_dialog_title),
                context.getString(R.string.login_suggestion_dialog_content), context.getString(R.string.login_suggestion_dialog_login),
                context.getString(R.string.login_suggestion_dialog_later), true, false, 325));
        dialog.showModal(manager, "LoginSuggestionDialog");
    }
}
