/*
 * Value holder of a merged Cart and two int counts, with equality, hashing and text built from all
 * three fields.
 */
package app.shoppinglist;

import es.bridavia.tienda.model.cart.Cart;

import text.StringBuilderHelpers;

public final class AddProductsToCartResult {
    public final Cart mergedCart;
    public final int unitsAdded;
    public final int limitedQuantityLines;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AddProductsToCartResult) {
                AddProductsToCartResult addProductsToCartResult = (AddProductsToCartResult) other;
                // Equal only when the other object is an AddProductsToCartResult whose cart is
                // equal and whose two counts match.
                if (this.mergedCart.equals(addProductsToCartResult.mergedCart) && this.unitsAdded == addProductsToCartResult.unitsAdded && this.limitedQuantityLines == addProductsToCartResult.limitedQuantityLines) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int n = this.mergedCart.hashCode();

        // Uses the usual 31 multiplier: a cart hash of 1 with unitsAdded 2 and
        // limitedQuantityLines 1 gives (1*31+2)*31+1 = 1024.
        return (n * 31 + this.unitsAdded) * 31 + this.limitedQuantityLines;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AddProductsToCartResult(mergedCart=");
        sb.append(this.mergedCart).append(", unitsAdded=");
        sb.append(this.unitsAdded).append(", limitedQuantityLines=");

        // The last field and the closing parenthesis are handed to
        // StringBuilderHelpers.appendAndBuild along with the builder.
        return StringBuilderHelpers.appendAndBuild(sb, this.limitedQuantityLines, ")");
    }

    /**
     * n becomes unitsAdded and n2 becomes limitedQuantityLines.
     */
    public AddProductsToCartResult(Cart cart, int n, int n2) {
        this.mergedCart = cart;
        this.unitsAdded = n;
        this.limitedQuantityLines = n2;
    }
}
