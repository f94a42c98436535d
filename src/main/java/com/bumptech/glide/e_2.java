/*
 * Static helpers the app's screens call for view visibility, clicks, keyboard focus, tinted icons,
 * text formatting, back-press and activity-result registration, and for building fragments,
 * intents and modal dialogs; instance methods give the defaults that emoji text helpers and the
 * emoji metadata callback override. The class holds no fields, so each static helper works only on
 * the views, contexts and managers passed to it. Each dialog helper builds its arguments with the
 * volley toolbox f_2.f bundle builder and shows the dialog under a fixed tag, returning early
 * while a fragment with that tag is in the manager, so repeated calls show one dialog. Several
 * helpers are other names that forward to one another.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.Intent;
import android.os.Trace;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.dialogs.MaxWaterLimitDialog;
import app.dialogs.UserUnregisteredFromInvoiceWebsiteDialog;

import com.android.volley.toolbox.f_2;

import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.common.EventSource;
import es.bridavia.tienda.analytics.events.click.ChatSource;
import es.bridavia.tienda.model.cart.CartUsed;
import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.customersupport.fragment.CustomerSupportActionListFragment;
import es.bridavia.tienda.modules.similars.activity.SimilarProductListActivity;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The app's view helpers (visibility, clicks, focus, back handling), some dialogs and intents, and
 * the base of the emoji text helpers and of the emoji metadata callback, whose defaults leave the
 * text untouched.
 */
public abstract class e_2 {

    // --- Emoji text helper and metadata callback defaults

    public void a0(boolean enabled) {
    }

    /**
     * No state backs this, so it reports false unless a subclass overrides it.
     */
    public boolean I() {
        return false;
    }

    /**
     * The array comes back unchanged, so no emoji input filter is added unless a subclass
     * overrides this.
     */
    public InputFilter[] B(InputFilter[] filters) {
        return filters;
    }

    /**
     * The transformation method passes through as given, null included.
     */
    public TransformationMethod p0(TransformationMethod transformationMethod) {
        return transformationMethod;
    }

    public void Z(boolean allCaps) {
    }

    /** The emoji metadata has loaded. */
    public void N(Object metadataRepo) {
    }

    /** The emoji metadata failed to load. */
    public void M(Throwable error) {
    }

    // --- Visibility

    public static void o0(View view, boolean visible) {
        // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void E0(View view, boolean visible) {
        o0(view, visible);
    }

    public static void G(View view, boolean visible) {
        o0(view, visible);
    }

    /**
     * The flag is the reverse of o0's: E(v, true) and o0(v, false) both end at GONE.
     */
    public static void E(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    public static void n0(View view) {
        // D0 and H0 do the same, forcing VISIBLE whatever the previous state.
        view.setVisibility(View.VISIBLE);
    }

    public static void D0(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Shows the view; a ViewStub inflates here. */
    public static void H0(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void D(View view) {
        // Same as b0(View), e0(View) and j0: GONE, not INVISIBLE.
        view.setVisibility(View.GONE);
    }

    public static void b0(View view) {
        view.setVisibility(View.GONE);
    }

    public static void e0(View view) {
        view.setVisibility(View.GONE);
    }

    public static void j0(View view) {
        view.setVisibility(View.GONE);
    }

    public static boolean K(View view) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false, and the view's own flag is
        // read, so a visible view inside a hidden parent still gives true.
        return view.getVisibility() == View.VISIBLE;
    }

    // --- Clicks, text and focus

    public static void c0(View view, Function0<?> onClick) {
        // The listener ignores the clicked view and the lambda's result; each click calls onClick
        // once.
        view.setOnClickListener(v -> onClick.invoke());
    }

    public static void b0(View view, Function0<?> onClick) {
        // Overload of the hiding b0(View): given a callback, it sets the click listener instead.
        c0(view, onClick);
    }

    public static void B0(View view, Function0<?> onClick) {
        c0(view, onClick);
    }

    public static void H(EditText editText, TextWatcher watcher) {
        // Adds to the field's existing watchers rather than replacing them, so a watcher passed
        // twice fires twice per change.
        editText.addTextChangedListener(watcher);
    }

    /** Focuses the field and opens the keyboard on it. */
    public static void S(View view) {
        // Focus comes first so that the keyboard has a focused view to attach to.
        view.requestFocus();
        InputMethodManager manager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
        // Without the input method service the field is still focused, but no keyboard opens.
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void P(ImageView imageView, int drawableRes, int colorRes) {
        imageView.setImageResource(drawableRes);
        imageView.setImageTintList(ContextCompat.getColorStateList(imageView.getContext(), colorRes));
    }

    /** Two digits, for the countdown's hours, minutes and seconds. */
    public static String y(long value) {
        // Pads to at least two digits: 5 gives "05", 123 stays "123", and -5 gives "-5".
        return String.format(Locale.getDefault(), "%02d", value);
    }

    public static String L(List<?> values) {
        // Joins with commas and no spaces, using each value's toString: [3, 7, 9] gives "3,7,9",
        // an empty list gives an empty string, and a null element is written as "null".
        StringBuilder builder = new StringBuilder();
        for (Object value : values) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(value);
        }
        return builder.toString();
    }

    /** The sorting option's name. */
    public static String e(SortingMethod method, Context context) {
        // Any method other than BY_DATE and BY_CATEGORY gets the importance label; a null method
        // throws when the switch reads it.
        switch (method) {
            case BY_DATE:
                return context.getString(R.string.time_sorting_cart_menu_button);
            case BY_CATEGORY:
                return context.getString(R.string.categories_sorting_cart_menu_button);
            default:
                return context.getString(R.string.product_sorting_by_importance);
        }
    }

    /** The sorting option's spoken description. */
    public static String d(SortingMethod method, Context context) {
        // Same split as e(SortingMethod, Context), with the accessibility strings that screen
        // readers speak.
        switch (method) {
            case BY_DATE:
                return context.getString(R.string.accessibility_time_sorting_cart_menu_button);
            case BY_CATEGORY:
                return context.getString(R.string.accessibility_categories_sorting_cart_menu_button);
            default:
                return context.getString(R.string.accessibility_product_sorting_by_importance);
        }
    }

    public static void k(String sectionName) {
        // The section opens on the calling thread, and a Trace.endSection on that same thread
        // closes it.
        Trace.beginSection(sectionName);
    }

    // --- Back handling and results

    public static OnBackPressedCallback e(OnBackPressedDispatcher dispatcher, LifecycleOwner owner,
                                          Function1<OnBackPressedCallback, Unit> onBackPressed) {
        // Registered enabled (true) and tied to the owner's lifecycle, so the callback gets back
        // presses only while the owner is at least started, and it is removed when the owner is
        // destroyed.
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, onBackPressed);
    }

    public static OnBackPressedCallback f(OnBackPressedDispatcher dispatcher, LifecycleOwner owner,
                                          Function1<OnBackPressedCallback, Unit> onBackPressed) {
        return e(dispatcher, owner, onBackPressed);
    }

    public static ActivityResultLauncher<Intent> t0(Fragment fragment, ActivityResultCallback<ActivityResult> callback) {
        // Registration belongs to the fragment's creation; androidx throws if it is called after
        // the fragment has moved past CREATED.
        return fragment.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    public static ActivityResultLauncher<Intent> L(Fragment fragment, ActivityResultCallback<ActivityResult> callback) {
        // Overload of the list-joining L(List): this one registers the activity-result launcher
        // through t0.
        return t0(fragment, callback);
    }

    // --- Screens and dialogs

    public static CustomerSupportActionListFragment H(ChatSource source) {
        CustomerSupportActionListFragment fragment = new CustomerSupportActionListFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        // Same argument that com.bumptech.glide.f_2.j0 sets: the source, serialized under
        // arg.CHAT_SOURCE.
        arguments.putSerializable("arg.CHAT_SOURCE", source);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static Intent Q(Context context, OrderLine orderLine, CartUsed cartUsed, EventSource eventSource,
                           boolean isConfirmationButtonHidden, boolean isCartEdition) {
        // Explicit intent for SimilarProductListActivity, with each argument under its own extra.*
        // key.
        Intent intent = new Intent(context, SimilarProductListActivity.class);
        intent.putExtra("extra.ORDER_LINE", orderLine);
        intent.putExtra("extra.CART_USED", cartUsed);
        intent.putExtra("extra.EVENT_SOURCE", eventSource);
        intent.putExtra("extra.IS_CONFIRMATION_BUTTON_HIDDEN", isConfirmationButtonHidden);
        intent.putExtra("extra.IS_CART_EDITION", isCartEdition);
        return intent;
    }

    /** Stops the TPV payment page's service. */
    public static void g0(Context context) {
        // stopService on a service that isn't running does nothing and returns false.
        context.stopService(new Intent(context, es.bridavia.tienda.modules.payments.services.TpvWebViewService.class));
    }

    /** The water limit dialog, for a cart over the maximum litres. */
    public static void e0(Context context, FragmentManager manager, double maximumLiters, double waterLiters) {
        // Up to two decimals, none forced: 12.0 gives "12", 12.5 gives "12.5", 12.346 gives
        // "12.35"; the decimal separator follows the default locale.
        DecimalFormat format = new DecimalFormat("0.##");
        // The two formatted amounts fill the content string's placeholders in order, maximum
        // first, then the cart's litres.
        f0(context, manager, context.getString(R.string.water_limit_dialog_content,
                format.format(maximumLiters), format.format(waterLiters)));
    }

    /** The water limit dialog with the server's message. */
    public static void f0(Context context, FragmentManager manager, String message) {
        if (manager.findFragmentByTag("MaxWaterLimitDialog") != null) {
            return;
        }
        MaxWaterLimitDialog dialog = new MaxWaterLimitDialog();
        // Mask 325 only records the defaulted parameters; the bundle gets the alert image, no
        // tint, the title, the message, one button text, a null second text and both flags false.
        dialog.setArguments(f_2.f(R.drawable.img_default_alert, null, context.getString(R.string.water_limit_dialog_title),
                message, context.getString(R.string.confirmation_understood), null, false, false, 325));
        dialog.showModal(manager, "MaxWaterLimitDialog");
    }

    /** The user isn't registered on the invoice website: register there, or not now. */
    public static void d0(Context context, FragmentManager manager) {
        if (manager.findFragmentByTag("UserUnregisteredFromInvoiceWebsiteDialog") != null) {
            return;
        }
        UserUnregisteredFromInvoiceWebsiteDialog dialog = new UserUnregisteredFromInvoiceWebsiteDialog();
        // Unlike the water dialog, both button texts are set, register and not now, and the mask
        // is 261.
        dialog.setArguments(f_2.f(R.drawable.img_default_alert, null,
                context.getString(R.string.invoice_website_unregistered_dialog_title),
                context.getString(R.string.invoice_website_unregistered_dialog_content),
                context.getString(R.string.invoice_website_unregistered_dialog_register),
                context.getString(R.string.invoice_website_unregistered_dialog_not_now), false, false, 261));
        // The tag matches the lookup at the top, which is what lets the next call find this dialog
        // and return early.
        dialog.showModal(manager, "UserUnregisteredFromInvoiceWebsiteDialog");
    }
}
