package com.amplitude.android.utilities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.widget.ImageView;

import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;

import app.dialogs.NotPossibleAddBlinkingProductDialog;

import com.bumptech.glide.e_2;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.view.picker.PickerFragment;
import es.bridavia.tienda.model.cart.SortingMethod;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.modules.categories.activity.CategoryDetailActivity;
import es.bridavia.tienda.modules.section.category.CategoryDetailPresenter;

import kotlin.comparisons.ComparisonsKt;

/**
 * The app's helpers for HTML text, tinted icons, the sorting picker, the category screen, the ids
 * of the cart's products and two dialogs. The app's Glide module extends it.
 */
public abstract class f_2 extends com.bumptech.glide.module.AppGlideModule {

    public static Spanned t(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public static void E(ImageView imageView, int drawableRes, int colorRes) {
        e_2.P(imageView, drawableRes, colorRes);
    }

    public static int l(String first, String second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /** The ids of the lines' products, comma-separated, as the API's exclude parameter takes them. */
    public static String y(Iterable<? extends OrderLine> lines) {
        StringBuilder builder = new StringBuilder();
        for (OrderLine line : lines) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(line.getProduct().getId());
        }
        return builder.toString();
    }

    /** The picker of sorting methods, with the current one checked. */
    public static PickerFragment<SortingMethod> z(SortingMethod current) {
        PickerFragment<SortingMethod> picker = new PickerFragment<>();
        Bundle arguments = new Bundle();
        arguments.putSerializable("EXTRA_DEFAULT_OPTION", current);
        picker.setArguments(arguments);
        return picker;
    }

    public static Intent u(Context context, CategoryDetailPresenter.Config config) {
        Intent intent = new Intent(context, CategoryDetailActivity.class);
        intent.putExtra("extra.CONFIG", config);
        return intent;
    }

    /** The user isn't registered on the invoice website: register there, or not now. */
    public static void H(Context context, FragmentManager manager) {
        e_2.d0(context, manager);
    }

    /** The product is sold only on some days and can't go into this order. */
    public static void G(Context context, FragmentManager manager) {
        if (manager.findFragmentByTag("NotPossibleAddBlinkingProductDialog") != null) {
            return;
        }
        NotPossibleAddBlinkingProductDialog dialog = new NotPossibleAddBlinkingProductDialog();
        dialog.setArguments(com.android.volley.toolbox.f_2.f(R.drawable.img_default_alert, null,
                context.getString(R.string.blinking_product_not_added_dialog_title),
                context.getString(R.string.blinking_product_not_added_dialog_content),
                context.getString(R.string.confirmation_understood), null, false, false, 325));
        dialog.showModal(manager, "NotPossibleAddBlinkingProductDialog");
    }

    /** Glide's options for the app (GlideBuilder), as the app's Glide module sets them. */
    public void c(Context context, com.bumptech.glide.GlideBuilder builder) {
    }

    @Override
    public final void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder) {
        c(context, builder);
    }
}
