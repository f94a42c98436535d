/*
 * No-argument callback for the shopping cart fragment whose result depends on kind: 0 asks the
 * presenter to create a checkout and returns Unit, any other kind returns a new price formatter
 * built from the fragment's resources.
 */
package app.cart.callbacks;

import android.content.res.Resources;

import es.bridavia.tienda.modules.cart.ShoppingCartPresenter;
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.price.PriceSpanFormatter;

public final class ShoppingCartLazyAction implements Function0 {
    public final int kind;
    public final ShoppingCartFragment fragment;

    public ShoppingCartLazyAction(ShoppingCartFragment shoppingCartFragment, int i) {
        this.kind = i;
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ShoppingCartPresenter) this.fragment.getPresenter()).createCheckout();
                return Unit.INSTANCE;
            default:
                // requireContext throws IllegalStateException if the fragment is not attached when
                // this runs.
                Resources resources = this.fragment.requireContext().getResources();
                return new PriceSpanFormatter(resources);
        }
    }
}
