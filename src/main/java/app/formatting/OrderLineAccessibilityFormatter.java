/*
 * Turns an OrderLine into localized text: accessibility descriptions, add-button labels and styled
 * price text. OrderLineCalculator supplies the quantities and prices. UnitPriceFormatter turns
 * quantities into text and PriceSpanFormatter turns prices into text; both are built once from the
 * Context's resources and shared by every method. The Context's string and plural resources supply
 * the sentences around those values. Most methods call getClass on the order line first, so a null
 * line throws NullPointerException. The last four methods only forward to priceSpannable or
 * priceDropDescription.
 */
package app.formatting;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.utils.formatters.PriceFormatterType;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.orderline.OrderLineCalculator;
import es.bridavia.tienda.modules.order.view.AddButtonTextMode;

import app.price.PriceSpanFormatter;
import app.price.UnitPriceFormatter;
import app.product.serializers.PricingVariant;

import io.sentry.util.k_2;

import java.util.Objects;

import org.slf4j.helpers.i;

public final class OrderLineAccessibilityFormatter {
    public final Context context;
    public final PriceSpanFormatter priceFormatter;
    public final UnitPriceFormatter quantityFormatter;

    public OrderLineAccessibilityFormatter(Context context) {
        this.context = context;
        // requireNonNull makes construction throw NullPointerException if the Context returns null
        // resources.
        this.priceFormatter = new PriceSpanFormatter(Objects.requireNonNull(context.getResources()));
        this.quantityFormatter = new UnitPriceFormatter(Objects.requireNonNull(context.getResources()));
    }

    /**
     * Picks the quantity in two ways. If useRecommendedQuantity is true and the line has a
     * recommended quantity, that value is used; for example, a recommended 3.0 gives a text for 3.
     * If the flag is false or the recommended value is null, OrderLineCalculator.getQuantityToAdd
     * decides.
     */
    public final String addProductsDescription(OrderLine orderLine, boolean useRecommendedQuantity) {
        double quantity;
        orderLine.getClass();
        if (useRecommendedQuantity) {
            Double recommendedQuantity = orderLine.getRecommendedQuantity();
            if (recommendedQuantity != null) {
                quantity = recommendedQuantity.doubleValue();
            } else {
                quantity = OrderLineCalculator.getQuantityToAdd(orderLine);
            }
        } else if (!useRecommendedQuantity) {
            quantity = OrderLineCalculator.getQuantityToAdd(orderLine);
        } else {
            k_2.b();
            return null;
        }
        UnitPriceFormatter unitPriceFormatter = this.quantityFormatter;
        PricingVariant pricingVariant = orderLine.getPricingVariant();
        // The quantity is formatted with a third argument of false here. addButtonText passes true
        // for the same string resource.
        Object[] formatArgs = {unitPriceFormatter.formatQuantity(quantity, pricingVariant, false)};
        String string = this.context.getString(R.string.add_n_products_to_cart, formatArgs);
        string.getClass();
        return string;
    }

    public final String removeProductsDescription(OrderLine orderLine) {
        orderLine.getClass();
        // The amount comes from getQuantityToRemove, not from the line's current quantity.
        double quantity = OrderLineCalculator.getQuantityToRemove(orderLine);
        UnitPriceFormatter unitPriceFormatter = this.quantityFormatter;
        PricingVariant pricingVariant = orderLine.getPricingVariant();
        Object[] formatArgs = {unitPriceFormatter.formatQuantity(quantity, pricingVariant, false)};
        String string = this.context.getString(R.string.accessibility_remove_n_products_from_cart, formatArgs);
        string.getClass();
        return string;
    }

    /**
     * The quantity comes from the caller, not from the order line. The plural form is chosen by
     * ViewExtensions.toQuantity(quantity), while the formatted quantity text is what gets
     * inserted.
     */
    public final String quantityDecreasedDescription(double quantity, OrderLine orderLine) {
        orderLine.getClass();
        UnitPriceFormatter unitPriceFormatter = this.quantityFormatter;
        PricingVariant pricingVariant = orderLine.getPricingVariant();
        String format = unitPriceFormatter.formatQuantity(quantity, pricingVariant, false);
        String quantityString = this.context.getResources().getQuantityString(R.plurals.accessibility_quantity_decreased, ViewExtensions.toQuantity(quantity), format);
        quantityString.getClass();
        return quantityString;
    }

    public final String addRecommendedDescription(OrderLine orderLine) {
        orderLine.getClass();
        // Uses the same resource as addProductsDescription, but takes the amount from
        // getSuggestedQuantity and never looks at the recommended quantity.
        double quantity = OrderLineCalculator.getSuggestedQuantity(orderLine);
        UnitPriceFormatter unitPriceFormatter = this.quantityFormatter;
        PricingVariant pricingVariant = orderLine.getPricingVariant();
        Object[] formatArgs = {unitPriceFormatter.formatQuantity(quantity, pricingVariant, false)};
        String string = this.context.getString(R.string.add_n_products_to_cart, formatArgs);
        string.getClass();
        return string;
    }

    public final String quantityIncreasedDescription(double quantity, OrderLine orderLine) {
        orderLine.getClass();
        UnitPriceFormatter unitPriceFormatter = this.quantityFormatter;
        PricingVariant pricingVariant = orderLine.getPricingVariant();
        String format = unitPriceFormatter.formatQuantity(quantity, pricingVariant, false);
        String quantityString = this.context.getResources().getQuantityString(R.plurals.accessibility_quantity_increased, ViewExtensions.toQuantity(quantity), format);
        quantityString.getClass();
        return quantityString;
    }

    public final String priceDropDescription(OrderLine orderLine, boolean showPriceDrop) {
        orderLine.getClass();
        Double unitSize = orderLine.getPriceInstructions().getUnitSize();
        // A missing unit size falls back to 1.0 before the unit text is built.
        double unitSizeValue = unitSize != null ? unitSize.doubleValue() : 1.0;
        UnitPriceFormatter unitPriceFormatter = this.quantityFormatter;
        PricingVariant pricingVariant = orderLine.getPricingVariant();
        String unit = unitPriceFormatter.formatQuantityUnit(unitSizeValue, pricingVariant);
        // Both conditions must hold. With showPriceDrop true but no previous unit price, only the
        // current price is described.
        boolean hasPriceDrop = showPriceDrop && orderLine.getPriceInstructions().getPreviousUnitPrice() != null;
        if (hasPriceDrop) {
            double previousPrice = OrderLineCalculator.getPreviousPrice(orderLine);
            double price = OrderLineCalculator.getPrice(orderLine);
            PriceSpanFormatter priceSpanFormatter = this.priceFormatter;
            priceSpanFormatter.getClass();
            PriceFormatterType type = PriceFormatterType.PRICE;
            // The old and new prices are formatted with the same unit text so the sentence
            // compares like with like.
            String formatPrice = priceSpanFormatter.formatPrice(previousPrice, type, unit);
            String formatPrice2 = priceSpanFormatter.formatPrice(price, type, unit);
            String string = priceSpanFormatter.resources.getString(R.string.price_drop_contentdescription, formatPrice, formatPrice2);
            string.getClass();
            return string;
        } else if (!hasPriceDrop) {
            // Without a drop, only the current price is returned, still formatted with the unit
            // text.
            double price = OrderLineCalculator.getPrice(orderLine);
            // The last argument is the mask of parameters left at their default values
            return PriceSpanFormatter.formatPriceWithDefaults(this.priceFormatter, price, null, unit, 2);
        } else {
            k_2.b();
            return null;
        }
    }

    public final String productRemovedDescription() {
        String string = this.context.getString(R.string.accessibility_product_removed_from_cart);
        string.getClass();
        return string;
    }

    public final String productsInCartDescription(OrderLine orderLine) {
        orderLine.getClass();
        double quantity = orderLine.getQuantity();
        // An empty line (quantity exactly 0.0) returns null instead of text, so callers must
        // handle null.
        if (quantity == 0.0d) {
            return null;
        }
        Object[] formatArgs = {this.quantityFormatter.formatQuantity(quantity, orderLine.getPricingVariant(), false)};
        return this.context.getString(R.string.accessibility_nproducts_in_the_cart, formatArgs);
    }

    public final String addButtonText(OrderLine orderLine, AddButtonTextMode addButtonTextMode, boolean useRecommendedQuantity) {
        orderLine.getClass();
        addButtonTextMode.getClass();
        // The label depends on the enum's declaration order: ordinal 0 gives action_add, 1 gives
        // add_to_cart, 2 gives a text with a quantity. Reordering AddButtonTextMode changes which
        // label each mode shows.
        int ordinal = addButtonTextMode.ordinal();
        Context context = this.context;
        if (ordinal == 0) {
            String string = context.getString(R.string.action_add);
            string.getClass();
            return string;
        } else if (ordinal != 1) {
            if (ordinal != 2) {
                k_2.b();
                return null;
            }
            double quantity;
            // The quantity is chosen the same way as in addProductsDescription.
            if (useRecommendedQuantity) {
                Double recommendedQuantity = orderLine.getRecommendedQuantity();
                if (recommendedQuantity != null) {
                    quantity = recommendedQuantity.doubleValue();
                } else {
                    quantity = OrderLineCalculator.getQuantityToAdd(orderLine);
                }
            } else if (!useRecommendedQuantity) {
                quantity = OrderLineCalculator.getQuantityToAdd(orderLine);
            } else {
                k_2.b();
                return null;
            }
            // Unlike the accessibility texts, the quantity here is formatted with true as the
            // third argument.
            String string = context.getString(R.string.add_n_products_to_cart, new Object[]{this.quantityFormatter.formatQuantity(quantity, orderLine.getPricingVariant(), true)});
            string.getClass();
            return string;
        } else {
            String string = context.getString(R.string.add_to_cart);
            string.getClass();
            return string;
        }
    }

    public final SpannableStringBuilder priceSpannable(OrderLine orderLine, int previousPriceColor, int priceColor) {
        orderLine.getClass();
        // Unlike priceDropDescription, there is no flag here: any previous unit price turns on the
        // two-price form.
        boolean isDiscount = orderLine.getPriceInstructions().getPreviousUnitPrice() != null;
        if (isDiscount) {
            double previousPrice = OrderLineCalculator.getPreviousPrice(orderLine);
            double price = OrderLineCalculator.getPrice(orderLine);
            // Both prices and both int arguments go to formatPriceWithUnit unchanged.
            return this.priceFormatter.formatPriceWithUnit(previousPrice, previousPriceColor, price, priceColor);
        } else if (!isDiscount) {
            double price = OrderLineCalculator.getPrice(orderLine);
            PriceSpanFormatter priceSpanFormatter = this.priceFormatter;
            priceSpanFormatter.getClass();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The whole current-price text is wrapped in a single bold StyleSpan.
            PriceSpanFormatter.appendWithSpans(builder, PriceSpanFormatter.formatPriceWithDefaults(priceSpanFormatter, price, null, null, 6), i.y(new StyleSpan(Typeface.BOLD)));
            return builder;
        } else {
            k_2.b();
            return null;
        }
    }
    // The same texts under the names the product and cart rows use.

    /** The price, struck-through previous price first when there is one; sizes in dip. */
    public final SpannableStringBuilder formatPrice(OrderLine orderLine, int previousPriceSize, int priceSize) {
        // The two ints are passed straight through as priceSpannable's second and third arguments.
        return priceSpannable(orderLine, previousPriceSize, priceSize);
    }

    /**
     * This method and the next two all return priceDropDescription with the same arguments, so
     * they always give identical text.
     */
    public final String formatPriceContentDescription(OrderLine orderLine, boolean showPriceDrop) {
        return priceDropDescription(orderLine, showPriceDrop);
    }

    public final String formatPriceDescription(OrderLine orderLine, boolean showPriceDrop) {
        return priceDropDescription(orderLine, showPriceDrop);
    }

    public final String formatAccessibility(OrderLine orderLine, boolean showPriceDrop) {
        return priceDropDescription(orderLine, showPriceDrop);
    }
}
