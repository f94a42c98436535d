/*
 * Screen for the cart, exposed as the shared CART constant.
 */
package analytics.events;

public final class CartScreen extends Screen {
    public static final CartScreen CART = new CartScreen("cart");

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1015365399;
    }

    @Override
    public String toString() {
        return "Cart";
    }

    public CartScreen(String name) {
        super(name);
    }
}
