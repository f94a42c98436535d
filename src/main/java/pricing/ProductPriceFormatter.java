/*
 * Formats a product's prices for display and accessibility, using a span-based price formatter and
 * a unit formatter built from the same Resources. Each method takes the unit size from the
 * product's price instructions, using 1.0 when it is absent, together with the product's price
 * type. formatAccessibleDescription and formatSpannablePrice both branch on hasUnitPrice. With a
 * unit price they render two values taken from the product; without one they render a single
 * value.
 */
package pricing;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.bumptech.glide.g_2;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.utils.formatters.PriceFormatterType;
import es.bridavia.tienda.model.product.Product;

import io.sentry.util.k_2;

import org.slf4j.helpers.i;

import app.price.PriceSpanFormatter;
import app.price.UnitPriceFormatter;

import app.product.serializers.PricingVariant;

public final class ProductPriceFormatter {
    public final PriceSpanFormatter priceFormatter;
    public final UnitPriceFormatter unitFormatter;

    /**
     * Both formatters are created once per instance and reused for every product passed in.
     */
    public ProductPriceFormatter(Resources resources) {
        this.priceFormatter = new PriceSpanFormatter(resources);
        this.unitFormatter = new UnitPriceFormatter(resources);
    }

    public final String formatAccessibleDescription(Product product) {
        // getClass() throws NullPointerException for a null product before any formatting.
        product.getClass();
        Double d = product.getPriceInstructions().getUnitSize();
        // A missing unit size falls back to 1.0, so the suffix is formatted as for a single unit.
        double unitSize = d != null ? d.doubleValue() : 1.0;
        PricingVariant pricingVariant = product.getPriceType();
        String unitSuffix = unitFormatter.formatUnitSuffix(unitSize, pricingVariant);

        boolean hasUnitPrice = product.hasUnitPrice();
        if (hasUnitPrice) {
            double price = g_2.V(product);
            double referencePrice = g_2.U(product);

            PriceSpanFormatter priceSpanFormatter = priceFormatter;
            priceSpanFormatter.getClass();
            PriceFormatterType priceFormatterType = PriceFormatterType.PRICE;
            // Both values get the same PRICE type and unit suffix; the first value from the
            // product becomes the first argument of price_drop_contentdescription and the second
            // becomes the second.
            String previousPriceFormatted = priceSpanFormatter.formatPrice(price, priceFormatterType, unitSuffix);
            String priceFormatted = priceSpanFormatter.formatPrice(referencePrice, priceFormatterType, unitSuffix);
            String string = priceSpanFormatter.resources.getString(R.string.price_drop_contentdescription, previousPriceFormatted, priceFormatted);
            string.getClass();
            return string;
        }
        if (!hasUnitPrice) {
            double price = g_2.U(product);
            // Without a unit price only one value is formatted, together with the same unit suffix
            // used in the other branch.
            return PriceSpanFormatter.formatPriceWithDefaults(priceFormatter, price, null, unitSuffix, 2);
        }

        k_2.b();
        return null;
    }

    public final String formatUnitPrice(Product product) {
        product.getClass();
        Double d = product.getPriceInstructions().getUnitSize();
        double unitSize = d != null ? d.doubleValue() : 1.0;
        PricingVariant pricingVariant = product.getPriceType();
        // Uses formatUnit instead of the suffix form used for descriptions, with the same 1.0
        // fallback for a missing size.
        String unitPrice = unitFormatter.formatUnit(unitSize, pricingVariant);
        return unitPrice;
    }

    public final SpannableStringBuilder formatSpannablePrice(Product product, int priceTextSizeResId, int bestPriceTextSizeResId) {
        product.getClass();
        boolean hasUnitPrice = product.hasUnitPrice();
        if (!hasUnitPrice) {
            double price = g_2.U(product);
            PriceSpanFormatter priceSpanFormatter = priceFormatter;
            priceSpanFormatter.getClass();
            SpannableStringBuilder priceFormatted = new SpannableStringBuilder();
            // StyleSpan(1) is Typeface.BOLD, so the single price is appended in bold and carries
            // no size resources.
            PriceSpanFormatter.appendSpans(priceFormatted, PriceSpanFormatter.formatPriceWithDefaults(priceSpanFormatter, price, null, null, 6), i.y(new StyleSpan(1)));
            return priceFormatted;
        }
        if (hasUnitPrice) {
            double previousPrice = g_2.V(product);
            double referencePrice = g_2.U(product);
            // With a unit price the two text size resource ids are passed on with the two values,
            // so each value can be sized separately.
            SpannableStringBuilder priceChanged = priceFormatter.formatPriceWithUnit(previousPrice, priceTextSizeResId, referencePrice, bestPriceTextSizeResId);
            return priceChanged;
        }

        k_2.b();
        return null;
    }
}
