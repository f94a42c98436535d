/*
 * One Function1 class backs six fragment callbacks, picked by the index given at construction, and
 * each returns Unit. Index 0 takes a result Bundle and shows a shopping-list confirmation dialog.
 * Index 1 tracks an analytics event and opens login behind a click guard, and index 2 tracks
 * another event. Index 3 increases the current order line, 4 decreases it, and any other index
 * removes it, all through the presenter with its event properties.
 */
package app.productdetail;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import analytics2.AnalyticsEvent;
import app.dialogs.ProductAddedToShoppingListAutoCloseDialog;
import clicks.ClickGuard;
import scheduling.DelayedActions;

import es.bridavia.tienda.R;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.result.PendingJobs;
import es.bridavia.tienda.manager.session.LoginEntryPoint;
import es.bridavia.tienda.modules.product.ProductDetailPresenter;
import es.bridavia.tienda.modules.product.ProductDetailPresenter;
import es.bridavia.tienda.modules.product.ProductView;
import es.bridavia.tienda.modules.products.fragment.ProductDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductDetailLambda implements Function1 {
    public final int index;
    public final ProductDetailFragment fragment;

    public ProductDetailLambda(ProductDetailFragment productDetailFragment, int n) {
        this.index = n;
        this.fragment = productDetailFragment;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.index;
        Unit unit = Unit.INSTANCE;
        ProductDetailFragment productDetailFragment = this.fragment;
        switch (n) {
            case (0): {
                Bundle result = (Bundle) object;
                // A missing name becomes an empty string, so the message still formats.
                String shoppingListName = result.getString("shopping_list_name", "");
                Context context = productDetailFragment.requireContext();
                FragmentManager childFragmentManager = productDetailFragment.getChildFragmentManager();
                // Opens the dialog only when no fragment with this tag is already in the child
                // fragment manager, which prevents two overlapping dialogs.
                if (childFragmentManager.findFragmentByTag("ba.l0") == null) {
                    ProductAddedToShoppingListAutoCloseDialog productAddedToShoppingListAutoCloseDialog = new ProductAddedToShoppingListAutoCloseDialog();
                    Integer icon = R.drawable.ic_shoppinglist_filled_24;
                    Integer color = R.color.cucumber_100;
                    String string = context.getString(R.string.saved_in_shoppinglist, shoppingListName);
                    Bundle bundle = com.android.volley.toolbox.f_2.f(icon, color, string, null, null, null, true, false, 369);
                    // Adds a 2000 ms autoclose_delay to the arguments built on the line above.
                    bundle.putLong("autoclose_delay", 2000L);
                    productAddedToShoppingListAutoCloseDialog.setArguments(bundle);
                    productAddedToShoppingListAutoCloseDialog.l0(childFragmentManager, "ba.l0");
                }
                return unit;
            }
            case (1): {
                BasePresenter presenter = (ProductDetailPresenter) productDetailFragment.getPresenter();
                // The event is tracked before the view check, so it is recorded even when no view
                // is attached.
                presenter.analytics.tracker.track(new AnalyticsEvent(1));
                ProductView productView = (ProductView) presenter.view;
                if (productView != null) {
                    ProductDetailFragment detailFragment = (ProductDetailFragment) productView;
                    ClickGuard clickGuard = detailFragment.getClickGuard();
                    // While the guard is locked, repeated calls skip launching login. The guard is
                    // locked before the launch and then handed, with its pending jobs and a 700 ms
                    // delay, to DelayedActions.releaseAfter.
                    if (!clickGuard.locked) {
                        clickGuard.locked = true;
                        detailFragment.loginLauncher.launch(LoginEntryPoint.SUGGESTED_DIALOG, null);
                        DelayedActions.releaseAfter(clickGuard, (PendingJobs) clickGuard.pendingJobs, 700L);
                    }
                }
                return unit;
            }
            case (2): {
                ((ProductDetailPresenter) productDetailFragment.getPresenter()).analytics.tracker.track(new AnalyticsEvent(0));
                return unit;
            }
            case (3): {
                ProductDetailPresenter productDetailPresenter = (ProductDetailPresenter) productDetailFragment.getPresenter();
                ProductDetailPresenter.Config config = productDetailPresenter.config;
                // Config supplies both the order line and the analytics properties, so the
                // increase, decrease and remove actions all work from the same inputs.
                productDetailPresenter.increaseProduct(config.getOrderLine(), config.buildEventProperties());
                return unit;
            }
            case (4): {
                ProductDetailPresenter productDetailPresenter = (ProductDetailPresenter) productDetailFragment.getPresenter();
                ProductDetailPresenter.Config config = productDetailPresenter.config;
                productDetailPresenter.decreaseProduct(config.getOrderLine(), config.buildEventProperties());
                return unit;
            }
        }
        // Every index other than 0 through 4 ends here and removes the order line.
        ProductDetailPresenter productDetailPresenter = (ProductDetailPresenter) productDetailFragment.getPresenter();
        ProductDetailPresenter.Config config = productDetailPresenter.config;
        productDetailPresenter.removeProduct(config.getOrderLine(), config.buildEventProperties());
        return unit;
    }
}
