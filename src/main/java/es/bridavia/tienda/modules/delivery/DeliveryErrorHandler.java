/*
 * Error callbacks for delivery presenter requests, picked by type; each receives a ResultException
 * and returns Unit. Type 0 handles a load failure and shows the reload view. Type 1 turns a
 * minimum-order-amount BadRequest into a dialog. Type 2 hides the loading dialog before generic
 * handling. Any other type routes warehouse-related errors to dialogs. Each branch touches the
 * presenter's view only when one is attached. Errors that no branch matches go to the presenter's
 * handleError.
 */
package es.bridavia.tienda.modules.delivery;

import androidx.viewbinding.ViewBinding;

import analytics.events.AnalyticsEvent;
import analytics.events.UnavailableProductsMinimumPriceEvent;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import es.bridavia.tienda.databinding.FragmentDeliveryBinding;

import app.dialogs.MinTotalCostAfterCleanDialog;

import es.bridavia.tienda.R;
import es.bridavia.tienda.analytics.events.view.WarehouseChangedReason;
import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.result.ErrorCode;
import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.common.view.dialogs.modaldialog.WhChangedDialogType;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.modules.delivery.fragment.DeliveryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeliveryErrorHandler implements Function1 {
    public final int type;
    public final DeliveryPresenter presenter;

    public DeliveryErrorHandler(DeliveryPresenter deliveryPresenter, int i) {
        this.type = i;
        this.presenter = deliveryPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DeliveryPresenter deliveryPresenter = this.presenter;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                ResultException throwSafely = (ResultException) obj;
                // handleError runs before any view change, so generic handling happens even with
                // no view attached.
                deliveryPresenter.handleError(throwSafely);
                DeliveryView deliveryView = (DeliveryView) ((BasePresenter) deliveryPresenter).view;
                if (deliveryView != null) {
                    // 8 is View.GONE, so the summary layout is hidden while the reload view is
                    // shown.
                    ViewBinding viewBinding = ((DeliveryFragment) deliveryView).binding;
                    ((FragmentDeliveryBinding) viewBinding).summaryLayout.setVisibility(8);
                }
                // The view is read again here, so the null check is repeated before showing the
                // reload view.
                DeliveryView deliveryView2 = (DeliveryView) ((BasePresenter) deliveryPresenter).view;
                if (deliveryView2 != null) {
                    ((BaseMvpFragment) deliveryView2).showReloadView();
                }
                return unit;
            case 1:
                ResultException throwSafely2 = (ResultException) obj;
                // The non-short-circuit & evaluates hasErrorCode even when the exception is not a
                // BadRequest. Both conditions must hold for the dialog path.
                if ((throwSafely2 instanceof ResultException.BadRequest) & throwSafely2.hasErrorCode(ErrorCode.MIN_ORDER_AMOUNT_NOT_REACHED)) {
                    // Tracking comes before the view check, so the event, with the presenter's
                    // origin, is recorded even with no view attached.
                    deliveryPresenter.dependencies.apiClient.track(new UnavailableProductsMinimumPriceEvent(deliveryPresenter.origin));
                    DeliveryView deliveryView3 = (DeliveryView) ((BasePresenter) deliveryPresenter).view;
                    if (deliveryView3 != null) {
                        ResultError resultError = throwSafely2.getResultError();
                        // With no ResultError or no joined details, the dialog text falls back to
                        // an empty string.
                        String joinDetails = resultError != null ? resultError.joinDetails() : null;
                        if (joinDetails == null) {
                            joinDetails = "";
                        }
                        DeliveryFragment deliveryFragment = (DeliveryFragment) deliveryView3;
                        Context context = deliveryFragment.requireContext();
                        FragmentManager childFragmentManager = deliveryFragment.getChildFragmentManager();
                        // The tag check stops a second dialog from stacking while one tagged ba.x
                        // is still in the child fragment manager. A repeated error then shows
                        // nothing new.
                        if (childFragmentManager.findFragmentByTag("ba.x") == null) {
                            MinTotalCostAfterCleanDialog minTotalCostAfterCleanDialog = new MinTotalCostAfterCleanDialog();
                            // The arguments are built from the min-price image, the title string,
                            // the joined details and the continue-shopping string.
                            minTotalCostAfterCleanDialog.setArguments(com.android.volley.toolbox.f_2.f(R.drawable.img_min_price, null, context.getString(R.string.title_min_cost_dialog), joinDetails, context.getString(R.string.continue_shopping), null, false, false, 453));
                            minTotalCostAfterCleanDialog.showModal(childFragmentManager, "ba.x");
                        }
                    }
                } else {
                    // Any other error, including a BadRequest without that code, goes to generic
                    // handling.
                    deliveryPresenter.handleError(throwSafely2);
                }
                return unit;
            case 2:
                ResultException throwSafely3 = (ResultException) obj;
                DeliveryView deliveryView4 = (DeliveryView) ((BasePresenter) deliveryPresenter).view;
                // The loading dialog is dismissed first, whatever handleError then does.
                if (deliveryView4 != null) {
                    ((BaseMvpFragment) deliveryView4).hideLoadingDialog();
                }
                deliveryPresenter.handleError(throwSafely3);
                return unit;
            default:
                ResultException throwSafely4 = (ResultException) obj;
                // Unlike case 1, this uses &&, so hasErrorCode is checked only for a BadRequest.
                if ((throwSafely4 instanceof ResultException.BadRequest) && throwSafely4.hasErrorCode(ErrorCode.ADDRESS_NOT_IN_WAREHOUSE)) {
                    DeliveryView deliveryView5 = (DeliveryView) ((BasePresenter) deliveryPresenter).view;
                    if (deliveryView5 != null) {
                        DeliveryFragment deliveryFragment2 = (DeliveryFragment) deliveryView5;
                        Context requireContext = deliveryFragment2.requireContext();
                        FragmentManager childFragmentManager2 = deliveryFragment2.getChildFragmentManager();
                        com.bumptech.glide.f_2.p0(requireContext, childFragmentManager2, WhChangedDialogType.ADDRESS);
                    }
                } else if (throwSafely4.hasErrorCode(ErrorCode.UNPUBLISHED_PRODUCTS)) {
                    // UNPUBLISHED_PRODUCTS is checked for any exception kind, not only BadRequest.
                    // The event is tracked before the view check, so it is recorded even without a
                    // view.
                    deliveryPresenter.dependencies.apiClient.track(new AnalyticsEvent(WarehouseChangedReason.UNPUBLISHED_PRODUCTS, 20));
                    DeliveryView deliveryView6 = (DeliveryView) ((BasePresenter) deliveryPresenter).view;
                    if (deliveryView6 != null) {
                        ((BaseMvpFragment) deliveryView6).showWarehouseChangedDialog();
                    }
                } else {
                    // Everything else falls through to the presenter's generic handleError.
                    deliveryPresenter.handleError(throwSafely4);
                }
                return unit;
        }
    }
}
