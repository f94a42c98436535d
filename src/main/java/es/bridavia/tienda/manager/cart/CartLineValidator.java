/*
 * Checks an order line before it goes into the cart. It throws CartManager.CartResultException
 * subtypes for three cases: a per-product quantity limit, a water-liters cap read from remote
 * config, or a product that cannot be delivered on a given day.
 */
package es.bridavia.tienda.manager.cart;

import app.config.RemoteConfigManager;
import es.bridavia.tienda.common.extensions.DateUtils2;
import es.bridavia.tienda.manager.remote.DoubleRemoteConfig;
import es.bridavia.tienda.model.orderline.OrderLine;
import es.bridavia.tienda.model.product.Product;
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager;

import java.util.Date;

import org.joda.time.LocalDate;

public final class CartLineValidator {
    public final RemoteConfigManager remoteConfig;

    public CartLineValidator(RemoteConfigManager remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public final void checkQuantityLimits(double cartWaterLiters, OrderLine orderLine, double quantityToAdd) {
        try {
            Product product = orderLine.getProduct();
            // A limit of 0 or less means no limit applies. With a limit of 6, a line at 5 and 2
            // more to add gives 7 > 6, which throws ProductLimitExceed.
            if (product.getLimit() > 0 && orderLine.getQuantity() + quantityToAdd > product.getLimit()) {
                throw new CartManager.CartResultException.ProductLimitExceed(orderLine.getProduct());
            }
            if (orderLine.getProduct().hasBadge()) {
                Double waterLiters = orderLine.getPriceInstructions().getWaterLiters();
                double doubleValue = waterLiters != null ? waterLiters.doubleValue() : 0.0d;
                // Only badged products count toward water, and the config must be an
                // UnleashRemoteConfigManager. With 1.5 L per unit, 4 units to add and 20 L already
                // in the cart, the total is 26 L. That is above a cap of 24, so WaterLimitExceed
                // is thrown, carrying the cart's current liters.
                if (((UnleashRemoteConfigManager) this.remoteConfig).getDouble(DoubleRemoteConfig.MaximumWaterLitersForCartOrder) < (doubleValue * quantityToAdd) + cartWaterLiters) {
                    throw new CartManager.CartResultException.WaterLimitExceed(cartWaterLiters);
                }
            }
        } catch (Throwable throwable) {
            // Whatever was caught is rethrown unchanged, including the limit exceptions thrown
            // above.
            throw sneakyThrow(throwable);
        }
    }

    public static void checkBlinkingProduct(OrderLine orderLine, Date date) {
        try {
            // A null date checks nothing. Otherwise the date is cut to its calendar day, then
            // checked against the product's non-available weekdays and against isUnavailableOn. A
            // match in either throws BlinkingProductAdded with the product id and that day.
            if (date != null) {
                Product product = orderLine.getProduct();
                LocalDate fromDateFields = LocalDate.fromDateFields(date);
                Date date2 = fromDateFields.toDate();
                if (product.getNonAvailableWeekdays().contains(DateUtils2.dayOfWeek(date2))) {
                    throw new CartManager.CartResultException.BlinkingProductAdded(product.getId(), fromDateFields);
                }
                Date date3 = fromDateFields.toDate();
                if (product.isUnavailableOn(date3)) {
                    throw new CartManager.CartResultException.BlinkingProductAdded(product.getId(), fromDateFields);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A product added to a cart that belongs to an ongoing order must be available on that order's
     * delivery day (see checkBlinkingProduct).
     */
    public final void checkOrderDate(OrderLine orderLine, Date orderDate) {
        checkBlinkingProduct(orderLine, orderDate);
    }

    // Rethrows checked cart exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
