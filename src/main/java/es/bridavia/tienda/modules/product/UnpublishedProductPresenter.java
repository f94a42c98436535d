/*
 * Tracks an analytics view event carrying productId when the view attaches, and offers two exits.
 * closeScreen tracks an action event and finishes the host activity, while
 * onSeeOtherProductsButtonClicked asks the view to navigate home.
 */
package es.bridavia.tienda.modules.product;

import android.app.Activity;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.modules.products.fragment.UnpublishedProductFragment;

import analytics.events.ScreenActionEvent;
import analytics.events2.TypedViewEvent;

public final class UnpublishedProductPresenter extends BasePresenter {
    public final String productId;

    public UnpublishedProductPresenter(String str, PresenterDependencies dependencies) {
        super(dependencies);
        this.productId = str;
    }

    public final void closeScreen() {
        // The event is tracked before the view and activity checks, so it is recorded even when
        // nothing gets closed.
        this.dependencies.analytics.track(new ScreenActionEvent(9));
        UnpublishedProductView unpublishedProductView = (UnpublishedProductView) this.view;
        if (unpublishedProductView != null) {
            UnpublishedProductFragment unpublishedProductFragment = (UnpublishedProductFragment) unpublishedProductView;
            // getActivity is null when the fragment is not attached, and then nothing is finished.
            Activity activity = unpublishedProductFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onViewAttached() {
        this.dependencies.analytics.track(new TypedViewEvent(this.productId, 4));
    }

    /** "See other products": the home opens in place of this product. */
    public final void onSeeOtherProductsButtonClicked() {
        UnpublishedProductView unpublishedProductView = (UnpublishedProductView) this.view;
        if (unpublishedProductView != null) {
            unpublishedProductView.navigateToHome();
        }
    }
}
