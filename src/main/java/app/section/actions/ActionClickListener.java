/*
 * Routes a view click to a handler chosen by an integer action code fixed at construction, with
 * the target cast to the type that code expects. Most codes invoke a callback held by a list
 * renderer, sometimes with data taken from the renderer's current content. Others post fragment
 * results, call presenters, dismiss a dialog or finish an activity. A mismatched code and target
 * type fails with a ClassCastException at click time. In several cases a null view, fragment or
 * callback turns the click into a no-op.
 */
package app.section.actions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.actions.ActionThunk;
import app.cart.callbacks.CategoryDetailView;
import app.cart.model.BaseRenderable;
import app.cart.model.HeaderWithSubtitleClickableItem;
import app.cart.model.KeyedRenderable;
import app.cart.model.UnpublishedCartProductRenderable;
import app.order.renderable.OrderStatusTextRenderable;
import bundles.BundleBuilder;

import analytics.events.ScreenActionEvent;

import es.bridavia.tienda.common.renderers.AddNewItemRenderer;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.modules.calendar.renderer.CalendarDayRenderer;
import es.bridavia.tienda.modules.cart.CartBannerPresenter;
import es.bridavia.tienda.modules.cart.CartBannerView;
import es.bridavia.tienda.modules.cart.fragment.CartBannerFragment;
import es.bridavia.tienda.modules.edit.EditOrderNavigationAction;
import es.bridavia.tienda.modules.velritia.fragment.VelriTiaFragment;
import es.bridavia.tienda.modules.velritia.fragment.NewVelriTiaFragment;
import es.bridavia.tienda.modules.velritia.fragment.renderer.EditionGarvaNixProductRenderer;
import es.bridavia.tienda.modules.order.renderer.HelpRenderer;
import es.bridavia.tienda.modules.order.renderer.IncidenceByCustomerRenderer;
import es.bridavia.tienda.modules.order.renderer.IncidenceByPaymentRenderer;
import es.bridavia.tienda.modules.order.renderer.LastEditMessageRenderer;
import es.bridavia.tienda.modules.order.renderer.OrderListItemRenderer;
import es.bridavia.tienda.modules.order.renderer.RepreparedWithPaymentPendingRenderer;
import es.bridavia.tienda.modules.order.renderer.ServiceRatingRenderer;
import es.bridavia.tienda.modules.payments.ChangePaymentMethodEmptyPresenter;
import es.bridavia.tienda.modules.payments.PaymentDialogView;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationEvent;
import es.bridavia.tienda.modules.payments.PaymentMethodPresenter;
import es.bridavia.tienda.modules.payments.fragment.ChangePaymentMethodResult;
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumDialog;
import es.bridavia.tienda.modules.payments.fragment.ChangeToBizumFragment;
import es.bridavia.tienda.modules.payments.fragment.IncidenceDetailFragment;
import es.bridavia.tienda.modules.section.renderable.MyRegularProductOutOfStockRenderable;
import es.bridavia.tienda.modules.section.renderable.ProductGridRenderable;
import es.bridavia.tienda.modules.section.renderable.ProductHighlightedRenderable;
import es.bridavia.tienda.modules.section.renderable.TrendingProductRenderable;
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment;
import es.bridavia.tienda.modules.sections.renderers.CategoryFacetRenderer;
import es.bridavia.tienda.modules.sections.renderers.FacetSelectorRenderer;
import es.bridavia.tienda.modules.sections.renderers.HeaderWithSubtitleSectionClickableRenderer;
import es.bridavia.tienda.modules.sections.renderers.HomeBannerRenderer;
import es.bridavia.tienda.modules.sections.renderers.GarvaNixListOutOfStockRenderer;
import es.bridavia.tienda.modules.sections.renderers.ProductGridRenderer;
import es.bridavia.tienda.modules.sections.renderers.ProductHighlightedListItemRenderer;
import es.bridavia.tienda.modules.sections.renderers.ProductHighlightedRenderer;
import es.bridavia.tienda.modules.sections.renderers.TopSearchRenderer;
import es.bridavia.tienda.modules.sections.renderers.TrendingProductRenderer;
import es.bridavia.tienda.modules.sections.renderers.UnpublishedCartProductRenderer;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 through 25 map to specific targets, and any other value
     * goes to the payment-incidence handler.
     */
    public final int action;
    /**
     * Receiver of the click, whose concrete type must match the action code.
     */
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are final, so one listener instance always performs the same action on the
        // same target.
        int i = this.action;
        // Looked up on every click but used only by codes 2 and 3.
        EditOrderNavigationAction.SearchProductNavigationAction searchProductNavigationAction = EditOrderNavigationAction.SearchProductNavigationAction.INSTANCE;
        Object obj = this.target;
        switch (i) {
            // The stored action is cast to Function0, so it must take no arguments.
            case 0:
                ((Function0) ((AddNewItemRenderer) obj).clickAction).invoke();
                return;
            case 1:
                CalendarDayRenderer calendarDayRenderer = (CalendarDayRenderer) obj;
                Object content = calendarDayRenderer.content;
                // Null content throws here, before the view model sees it.
                content.getClass();
                calendarDayRenderer.viewModel.invoke((calendar.CalendarDayRenderable) content);
                return;
            case 2:
                // Posts a result under the key navigation to the parent fragment manager, so
                // whatever listener the parent registered for that key receives the search-product
                // navigation action.
                VelriTiaFragment velriTiaFragment = (VelriTiaFragment) obj;
                FragmentManager fragmentManager = velriTiaFragment.getParentFragmentManager();
                Bundle bundle = new Bundle();
                // The singleton action is stored as Serializable under navigation_action; a
                // receiver must read it back by that same key.
                bundle.putSerializable("navigation_action", searchProductNavigationAction);
                fragmentManager.setFragmentResult("navigation", bundle);
                return;
            case 3:
                NewVelriTiaFragment newVelriTiaFragment = (NewVelriTiaFragment) obj;
                FragmentManager parentFragmentManager = newVelriTiaFragment.getParentFragmentManager();
                // Builds the same one-entry bundle as code 2 through a helper, giving the parent
                // an identical result.
                Bundle navigationBundle = BundleBuilder.bundleOf(new Pair<>("navigation_action", searchProductNavigationAction));
                parentFragmentManager.setFragmentResult("navigation", navigationBundle);
                return;
            // Codes 4 through 7, 9, 10, 13 and 14 only forward the click to a no-argument renderer
            // callback.
            case 4:
                ((HelpRenderer) obj).onHelpClick.invoke();
                return;
            case 5:
                ((IncidenceByCustomerRenderer) obj).onIncidenceClick.invoke();
                return;
            case 6:
                ((IncidenceByPaymentRenderer) obj).onPaymentClick.invoke();
                return;
            case 7:
                ((LastEditMessageRenderer) obj).onLastEditClick.invoke();
                return;
            case 8:
                // content must be an OrderStatusTextRenderable, which the listener gets.
                OrderListItemRenderer orderListItemRenderer = (OrderListItemRenderer) obj;
                orderListItemRenderer.onItemClick.invoke((OrderStatusTextRenderable) orderListItemRenderer.content);
                return;
            case 9:
                ((RepreparedWithPaymentPendingRenderer) obj).onEditClick.invoke();
                return;
            case 10:
                ((ServiceRatingRenderer) obj).onRateClick.invoke();
                return;
            case 11:
                EditionGarvaNixProductRenderer editionGarvaNixProductRenderer = (EditionGarvaNixProductRenderer) obj;
                // The current order line and the content's event properties go together to the
                // repository; the content must be a ProductGridRenderable.
                editionGarvaNixProductRenderer.orderRepository.onLineClicked(editionGarvaNixProductRenderer.getOrderLine(), ((ProductGridRenderable) editionGarvaNixProductRenderer.content).getEventProperties());
                return;
            case 12:
                CartBannerFragment cartBannerFragment = (CartBannerFragment) obj;
                // The presenter's view and the fragment's callbacks can each be null, and either
                // one drops the click.
                CartBannerPresenter cartBannerPresenter = (CartBannerPresenter) cartBannerFragment.getPresenter();
                CartBannerView cartBannerView = (CartBannerView) cartBannerPresenter.view;
                if (cartBannerView != null) {
                    // The view is cast back to CartBannerFragment to reach its callbacks field.
                    CategoryDetailView categoryDetailView = ((CartBannerFragment) cartBannerView).callbacks;
                    if (categoryDetailView != null) {
                        categoryDetailView.onBannerClick();
                        return;
                    }
                    return;
                }
                return;
            case 13:
                ((CategoryFacetRenderer) obj).onFacetClick.invoke();
                return;
            case 14:
                ((FacetSelectorRenderer) obj).onFacetSelected.invoke();
                return;
            case 15:
                HeaderWithSubtitleSectionClickableRenderer headerWithSubtitleSectionClickableRenderer = (HeaderWithSubtitleSectionClickableRenderer) obj;
                Function2 onHeaderClick = headerWithSubtitleSectionClickableRenderer.onItemClick;
                HeaderWithSubtitleClickableItem headerWithSubtitleClickableItem = (HeaderWithSubtitleClickableItem) headerWithSubtitleSectionClickableRenderer.content;
                String title = headerWithSubtitleClickableItem.title;
                String subtitle = headerWithSubtitleClickableItem.subtitle;
                // A missing subtitle is replaced by an empty string, so a header titled X with no
                // subtitle produces the call (X, empty string).
                if (subtitle == null) {
                    subtitle = "";
                }
                onHeaderClick.invoke(title, subtitle);
                return;
            case 16:
                HomeBannerRenderer homeBannerRenderer = (HomeBannerRenderer) obj;
                // Passes the keyed content's value rather than the whole renderable.
                homeBannerRenderer.onClick.invoke(((KeyedRenderable) homeBannerRenderer.content).value);
                return;
            case 17:
                GarvaNixListOutOfStockRenderer garvaNixListOutOfStockRenderer = (GarvaNixListOutOfStockRenderer) obj;
                // Hands the out-of-stock content's order line to the click handler.
                garvaNixListOutOfStockRenderer.clickHandler.invoke(((MyRegularProductOutOfStockRenderable) garvaNixListOutOfStockRenderer.content).getOrderLine());
                return;
            case 18:
                ProductGridRenderer productGridRenderer = (ProductGridRenderer) obj;
                SectionGenericListFragment gridListFragment = productGridRenderer.listFragment;
                // Codes 18, 19, 20 and 22 open product detail for the content's order line only
                // when the renderer holds a list fragment; otherwise the click is ignored.
                if (gridListFragment != null) {
                    gridListFragment.openProductDetail(((ProductGridRenderable) productGridRenderer.content).getOrderLine());
                    return;
                }
                return;
            case 19:
                ProductHighlightedListItemRenderer productHighlightedListItemRenderer = (ProductHighlightedListItemRenderer) obj;
                SectionGenericListFragment highlightedItemListFragment = productHighlightedListItemRenderer.listFragment;
                if (highlightedItemListFragment != null) {
                    highlightedItemListFragment.openProductDetail(((ProductHighlightedRenderable) productHighlightedListItemRenderer.content).getOrderLine());
                    return;
                }
                return;
            case 20:
                ProductHighlightedRenderer productHighlightedRenderer = (ProductHighlightedRenderer) obj;
                SectionGenericListFragment highlightedListFragment = productHighlightedRenderer.listFragment;
                if (highlightedListFragment != null) {
                    highlightedListFragment.openProductDetail(((ProductHighlightedRenderable) productHighlightedRenderer.content).getOrderLine());
                    return;
                }
                return;
            case 21:
                TopSearchRenderer topSearchRenderer = (TopSearchRenderer) obj;
                // The callback is optional, and with none set the click is ignored; the getter is
                // read twice.
                if (topSearchRenderer.getOnItemClick() != null) {
                    topSearchRenderer.getOnItemClick().invoke((BaseRenderable) topSearchRenderer.content);
                }
                return;
            case 22:
                TrendingProductRenderer trendingProductRenderer = (TrendingProductRenderer) obj;
                SectionGenericListFragment trendingListFragment = trendingProductRenderer.sectionFragment;
                if (trendingListFragment != null) {
                    trendingListFragment.openProductDetail(((TrendingProductRenderable) trendingProductRenderer.content).getOrderLine());
                    return;
                }
                return;
            case 23:
                UnpublishedCartProductRenderer unpublishedCartProductRenderer = (UnpublishedCartProductRenderer) obj;
                // Forwards the unpublished content's product, not the renderable itself.
                unpublishedCartProductRenderer.onItemClick.invoke(((UnpublishedCartProductRenderable) unpublishedCartProductRenderer.content).product);
                return;
            case 24:
                ChangeToBizumDialog changeToBizumDialog = (ChangeToBizumDialog) obj;
                PaymentDialogView paymentDialogView = (PaymentDialogView) ((ChangePaymentMethodEmptyPresenter) changeToBizumDialog.getPresenter()).view;
                // Dismisses only while the presenter still has a view attached.
                if (paymentDialogView != null) {
                    paymentDialogView.dismiss();
                    return;
                }
                return;
            case 25:
                // Typed as BaseMvpFragment to reach getDoubleTapBlocker.
                BaseMvpFragment changeToBizumFragment = (ChangeToBizumFragment) obj;
                // Wraps action 22 in a thunk bound to the fragment and runs it through the
                // fragment's double-tap blocker.
                changeToBizumFragment.getDoubleTapBlocker().execute(new ActionThunk(changeToBizumFragment, 22));
                return;
            default:
                // The default branch, reached by 26 and any other unmatched code, expects an
                // IncidenceDetailFragment.
                IncidenceDetailFragment incidenceDetailFragment = (IncidenceDetailFragment) obj;
                // Uses requirePresenter, unlike the getPresenter calls in codes 12 and 24.
                PaymentMethodPresenter paymentMethodPresenter = (PaymentMethodPresenter) incidenceDetailFragment.requirePresenter();
                PaymentMethod paymentMethod = paymentMethodPresenter.paymentMethod;
                // Without a selected payment method nothing happens, not even tracking.
                if (paymentMethod != null) {
                    PaymentAuthenticationEvent paymentAuthenticationEvent = (PaymentAuthenticationEvent) paymentMethodPresenter.view;
                    // With a view attached, the activity stores a Changed result that carries the
                    // method under extra.RESULT with result code -1, then finishes.
                    if (paymentAuthenticationEvent != null) {
                        ChangePaymentMethodResult.Changed changed = new ChangePaymentMethodResult.Changed(paymentMethod);
                        // The view is cast back to the fragment to reach its hosting activity.
                        Fragment fragment = (IncidenceDetailFragment) paymentAuthenticationEvent;
                        Intent intent = new Intent();
                        intent.putExtra("extra.RESULT", changed);
                        // Setting the result before finish makes it the value handed back to the
                        // calling activity.
                        fragment.requireActivity().setResult(-1, intent);
                        fragment.requireActivity().finish();
                    }
                    // Tracking runs whenever a method exists, even if no view was attached to
                    // deliver the result.
                    paymentMethodPresenter.dependencies.tracker.track(new ScreenActionEvent(6));
                    return;
                }
                return;
        }
    }
}
