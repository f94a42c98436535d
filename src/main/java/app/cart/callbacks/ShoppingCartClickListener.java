/*
 * Click listener for the shopping cart fragment: on click it reads the postal code field's current
 * text and passes it to the presenter's delivery address request. Both kinds run the same code, so
 * the kind only tells instances apart.
 */
package app.cart.callbacks;

import android.view.View;

import app.ui.binding.FragmentShoppingCartBinding;

import es.bridavia.tienda.modules.cart.ShoppingCartPresenter;
import es.bridavia.tienda.modules.cart.fragment.ShoppingCartFragment;

public final class ShoppingCartClickListener implements View.OnClickListener {
    public final int kind;
    public final ShoppingCartFragment fragment;

    public ShoppingCartClickListener(ShoppingCartFragment shoppingCartFragment, int i) {
        this.kind = i;
        this.fragment = shoppingCartFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ShoppingCartFragment shoppingCartFragment = this.fragment;
        switch (i) {
            case 0:
                ((ShoppingCartPresenter) shoppingCartFragment.getPresenter()).onDeliveryAddressRequested(((FragmentShoppingCartBinding) shoppingCartFragment.binding).postalCodeInput.getText().toString());
                return;
            default:
                ((ShoppingCartPresenter) shoppingCartFragment.getPresenter()).onDeliveryAddressRequested(((FragmentShoppingCartBinding) shoppingCartFragment.binding).postalCodeInput.getText().toString());
                return;
        }
    }
}
