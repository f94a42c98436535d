package com.bumptech.glide;

/**
 * The app's helpers under this name: o0 is the text an MO analytics property value is sent as; m0 and
 * l0 show the product-limit alert and the cart-updated dialog; L registers a dialog's result callbacks
 * or wraps a file stream for Sentry's file I/O tracing.
 */
public abstract class g_2 {

    /** The value as text; null gives "null". */
    public static String o0(Object value) {
        return es.bridavia.tienda.analytics.moanalytics.PropertyText.o0(value);
    }

    /** The cart already holds the most products an order may have. */
    public static void m0(android.content.Context context, androidx.fragment.app.FragmentManager manager) {
        if (manager.findFragmentByTag("ba.b") != null) {
            return;
        }
        alerts.AlertDialogFragment dialog = new alerts.AlertDialogFragment();
        dialog.setArguments(com.android.volley.toolbox.f_2.f(es.bridavia.tienda.R.drawable.img_default_alert, null,
                context.getString(es.bridavia.tienda.R.string.alert_products_limit_title), null,
                context.getString(es.bridavia.tienda.R.string.alert_products_limit_button), null, false, false, 453));
        dialog.showOnce(manager, "ba.b");
    }

    /** An order's products went into the cart: the cart-updated dialog (shown once). */
    public static void l0(android.content.Context context, androidx.fragment.app.FragmentManager manager) {
        android.support.v4.media.session.a_2.J(context, manager);
    }

    /** The dialog's result callbacks, as h_2.O (the mask's bits 2 and 4 put default callbacks). */
    public static void L(androidx.fragment.app.Fragment fragment, String tag, kotlin.jvm.functions.Function1 onPrimary,
                         kotlin.jvm.functions.Function1 onSecondary, int mask) {
        h_2.O(fragment, tag, onPrimary, onSecondary, mask);
    }

    /** The stream, traced by Sentry's file I/O instrumentation when Sentry is on. */
    public static java.io.FileOutputStream L(java.io.FileOutputStream stream, java.io.File file) throws java.io.FileNotFoundException {
        return io.sentry.instrumentation.file.SentryFileOutputStream.Factory.create(stream, file);
    }

    /** Back presses go to the block (with its callback) while the owner is at least started. */
    public static androidx.activity.OnBackPressedCallback G(androidx.activity.OnBackPressedDispatcher dispatcher,
            androidx.lifecycle.LifecycleOwner owner, kotlin.jvm.functions.Function1<? super androidx.activity.OnBackPressedCallback, ?> block) {
        // The block's result is not used (the address map's listener returns Unit as an Object).
        return androidx.activity.OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, (kotlin.jvm.functions.Function1) block);
    }
    /**
     * The product's price for one unit of sale (pricing.ProductPriceFormatter): the unit price for
     * products sold by units, the bulk price otherwise; 0 without one.
     */
    public static double U(es.bridavia.tienda.model.product.Product product) {
        es.bridavia.tienda.model.product.PriceInstructions instructions = product.getPriceInstructions();
        String price = instructions.isSellingByUnits() ? instructions.getUnitPrice() : instructions.getBulkPrice();
        return price != null ? Double.parseDouble(price) : 0.0;
    }

    /** The price before the drop (the previous unit price) that U is shown against; 0 without one. */
    public static double V(es.bridavia.tienda.model.product.Product product) {
        String price = product.getPriceInstructions().getPreviousUnitPrice();
        return price != null ? Double.parseDouble(price) : 0.0;
    }
}
