/*
 * Handles a click on the similar-products screen according to the type fixed at construction.
 * Types 0 and 1 only close the fragment's presenter. Any other value does more: it tracks the
 * close with the products not in the cart, removes the presenter's order line from the cart, and
 * hands the updated cart back to the host activity before finishing it.
 */
package app.similars;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.model.cart.Cart;
import es.bridavia.tienda.modules.similars.SimilarProductListPresenter;
import es.bridavia.tienda.modules.similars.SimilarsView;
import es.bridavia.tienda.modules.similars.fragment.SimilarProductListFragment;

public final class CartResultClickListener implements View.OnClickListener {

    public final int type;

    public final SimilarProductListFragment fragment;

    public CartResultClickListener(SimilarProductListFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        int i = type;
        if (i == 0) {
            ((SimilarProductListPresenter) fragment.getPresenter()).close();
        } else if (i == 1) {
            ((SimilarProductListPresenter) fragment.getPresenter()).close();
        }
        else {
            SimilarProductListPresenter similarProductListPresenter = (SimilarProductListPresenter) fragment.getPresenter();
            similarProductListPresenter.trackClose(similarProductListPresenter.getProductsNotInCart());
            // The cast to CartManagerImpl lets the cart field be read after the removal, so the
            // result carries the cart without that line.
            CartManagerImpl cartManager = (CartManagerImpl) similarProductListPresenter.cartManager;
            cartManager.removeLine(similarProductListPresenter.orderLine);
            SimilarsView view1 = (SimilarsView) similarProductListPresenter.view;
            // With no view attached, the line is still removed and the close tracked, but no
            // result is set and the activity stays open.
            if (view1 != null) {
                Cart cart = cartManager.cart;
                SimilarProductListFragment fragment1 = (SimilarProductListFragment) view1;
                Intent intent = new Intent();
                intent.putExtra("extra.CART_RESULT", cart);
                Activity activity = fragment1.getActivity();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK, so the caller reads the cart from
                    // extra.CART_RESULT.
                    activity.setResult(-1, intent);
                }
                // getActivity is read again for finishing; each null check skips only its own
                // step.
                Activity activity1 = fragment1.getActivity();
                if (activity1 != null) {
                    activity1.finish();
                }
            }
        }
    }
}
