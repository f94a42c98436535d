/*
 * Holds one product suggestion row: the binding's views plus the image loader, click callback and
 * price formatter that SuggestionsAdapter passes in. updateInListIcon is called by both the full
 * bind and the payload bind. That lets an in-list change refresh just the icon without rebinding
 * the whole row.
 */
package suggestions;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;

import errors.CoroutineErrors;

import es.bridavia.tienda.R;

import app.swipe.action.FragmentCallback;
import app.ui.binding.PickerListBinding;

import app.imageview.ImageLoader;

import io.sentry.util.k_2;

import kotlin.jvm.functions.Function1;

import pricing.ProductPriceFormatter;

public final class ProductSuggestionViewHolder extends SuggestionViewHolder {
    public final PickerListBinding binding;
    public final ImageLoader imageLoader;
    public final Function1 onClick;
    public final ProductPriceFormatter priceFormatter;

    public ProductSuggestionViewHolder(PickerListBinding pickerListBinding, ImageLoader imageLoader, FragmentCallback fragmentCallback, ProductPriceFormatter productPriceFormatter) {
        super(pickerListBinding.root);
        // Each argument is dereferenced here, so a null dependency fails at construction rather
        // than later during binding.
        imageLoader.getClass();
        fragmentCallback.getClass();
        productPriceFormatter.getClass();
        ConstraintLayout constraintLayout = pickerListBinding.root;
        constraintLayout.getClass();
        this.binding = pickerListBinding;
        this.imageLoader = imageLoader;
        this.onClick = fragmentCallback;
        this.priceFormatter = productPriceFormatter;
    }

    public final void updateInListIcon(Context context, boolean inList) {
        int iconRes;
        // true picks the filled icon with the cucumber_100 tint, and false the empty icon with the
        // smoked_40 tint. Icon and tint are applied together, so they always match.
        if (inList) {
            iconRes = R.drawable.ic_shoppinglist_filled_24;
        } else if (!inList) {
            iconRes = R.drawable.ic_shoppinglist_empty_24;
        } else {
            k_2.b();
            return;
        }
        int tintRes = inList ? R.color.cucumber_100 : !inList ? R.color.smoked_40 : -1;
        if (tintRes != -1) {
            ColorStateList colorStateList = ContextCompat.getColorStateList(context, tintRes);
            if (colorStateList != null) {
                PickerListBinding binding = this.binding;
                binding.firstIcon.setImageResource(iconRes);
                binding.firstIcon.setImageTintList(colorStateList);
                return;
            }
            // A tint that resolves to null is passed to CoroutineErrors.throwInvalidState, and the
            // icon is left unchanged.
            CoroutineErrors.throwInvalidState("Required value was null.");
            return;
        }
        k_2.b();
    }
}
