/*
 * Runs the floating order-edition screen. While attached it observes the cart, draws the total and
 * the loading state into the EditionFloatingFragment view, and sends the edited cart, a cancel, a
 * payment-method change or an order reload to the repositories. These requests are coroutine flows
 * launched in the presenter's scope. Failures go to the error tracker and, except on the
 * size-limited save, to an EditionErrorHandler whose index chooses handleError or handleError2.
 * The cartModified flag is shared state: setLoading writes it, onAttach and onClose read it, and
 * saveState and restoreState carry it across recreation.
 */
package es.bridavia.tienda.modules.edit;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.binding.EditionFloatingBinding;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.base.ScreenPresenter;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.result.ErrorCode;
import es.bridavia.tienda.common.result.ResultError;
import es.bridavia.tienda.common.result.ResultException;
import es.bridavia.tienda.manager.cart.CartDependencies;
import es.bridavia.tienda.manager.cart.CartManagerImpl;
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig;
import es.bridavia.tienda.model.payment.AuthenticationContext;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.modules.cart.ReviewOrderLinesPresenter$Config;
import es.bridavia.tienda.modules.edit.fragment.EditionFloatingFragment;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.payments.PaymentAuthenticationStartPoint;
import es.bridavia.tienda.repository.edit.EditionFloatingRepository;
import es.bridavia.tienda.repository.order.OrderDetailRepository;
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager;

import analytics.events.ScreenActionEvent;

import bundles.BundleBuilder;

import app.reporting.ErrorReporter2;

import java.io.Serializable;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;

public final class EditionFloatingPresenter extends ScreenPresenter {
    public final ErrorReporter2 analytics;
    /**
     * Written by setLoading and restoreState. When true, the loading view is shown and onClose
     * asks before leaving, so setLoading(false) also lets onClose finish the activity directly.
     */
    public boolean cartModified;
    public final ReviewOrderLinesPresenter$Config config;
    public final CartDependencies cart;
    /**
     * This is a ModuleUpdateObserver. The same instance is added to the cart in onAttach and
     * removed in detach, so each removal matches its registration.
     */
    public final ModuleUpdateObserver errorHandler = new ModuleUpdateObserver(this, 0);
    public final EditionFloatingRepository editionFloatingRepository;
    public final OrderDetailRepository orderDetailRepository;
    /**
     * Inside this class only restoreState writes it and only saveState reads it.
     */
    public AuthenticationContext pendingAuthenticationContext;

    public EditionFloatingPresenter(ReviewOrderLinesPresenter$Config reviewOrderLinesPresenter$Config, CartDependencies cartDependencies, EditionFloatingRepository editionFloatingRepository, OrderDetailRepository orderDetailRepository, ErrorReporter2 errorReporter, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        this.config = reviewOrderLinesPresenter$Config;
        this.cart = cartDependencies;
        this.editionFloatingRepository = editionFloatingRepository;
        this.orderDetailRepository = orderDetailRepository;
        this.analytics = errorReporter;
    }

    @Override
    public final CartDependencies cartManager() {
        return this.cart;
    }

    @Override
    public final Serializable saveState() {
        // Saves both mutable fields in one object, and restoreState reads them back as the same
        // pair.
        return new EditionFloatingSavedState(this.cartModified, this.pendingAuthenticationContext);
    }

    @Override
    public final void restoreState(Serializable serializable) {
        EditionFloatingSavedState editionFloatingSavedState;
        // Any other type, including null, leaves both fields at their current values; for example,
        // a first launch keeps cartModified false.
        if (serializable instanceof EditionFloatingSavedState) {
            editionFloatingSavedState = (EditionFloatingSavedState) serializable;
        } else {
            editionFloatingSavedState = null;
        }
        if (editionFloatingSavedState != null) {
            this.cartModified = editionFloatingSavedState.isCartModified();
            this.pendingAuthenticationContext = editionFloatingSavedState.getPendingAuthenticationContext();
        }
    }

    /**
     * The steps run in order. First the cart observer is added. Then the review lines and the
     * formatted cart total are shown. The loading view is set to VISIBLE (0) if a pending edit was
     * restored, and an empty cart pops back to the first fragment. The view is read again before
     * each step, and a null view skips that step. A view that is not null must be an
     * EditionFloatingFragment for the casts to succeed.
     */
    @Override
    public final void onAttach() {
        ((CartManagerImpl) this.cart).addObserver(this.errorHandler);
        EditionFloatingView editionFloatingView = (EditionFloatingView) this.view;
        if (editionFloatingView != null) {
            ((EditionFloatingFragment) editionFloatingView).showReviewOrderLines();
        }
        editionFloatingView = (EditionFloatingView) this.view;
        if (editionFloatingView != null) {
            double totalPrice = ((CartManagerImpl) this.cart).cart.getTotalPrice();
            ((EditionFloatingBinding) ((EditionFloatingFragment) editionFloatingView).binding).totalText.setText(BundleBuilder.formatPrice(totalPrice));
        }
        if (this.cartModified) {
            editionFloatingView = (EditionFloatingView) this.view;
            if (editionFloatingView != null) {
                ((EditionFloatingBinding) ((EditionFloatingFragment) editionFloatingView).binding).loadingView.setVisibility(0);
            }
        }
        if (((CartManagerImpl) this.cart).cart.getLines().isEmpty()) {
            editionFloatingView = (EditionFloatingView) this.view;
            if (editionFloatingView != null) {
                ((EditionFloatingFragment) editionFloatingView).popToFirstFragment();
            }
        }
    }

    @Override
    public final void detach() {
        // Together with onAttach, this keeps this presenter's observer on the cart only while the
        // presenter is attached.
        super.detach();
        ((CartManagerImpl) this.cart).removeObserver(this.errorHandler);
    }

    @Override
    public final void retryPaymentOperation() {
        // Reloads the order by the config's id, and errors reach handleError through index 3. The
        // chain is built as onStart, then onCompletion, then ErrorHandlingFlow with the third
        // callback, then catchErrors, and nothing runs until launchIn starts it in this.scope.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(FlowKt.onStart(this.orderDetailRepository.getOrder(this.config.getOrderId()), new EditionFloatingPresenter$onPaymentOperationRetried$1(this, null)), new EditionFloatingPresenter$onPaymentOperationRetried$2(this, null)), new EditionFloatingPresenter$onPaymentOperationRetried$3(this), 6), this.dependencies.errorTracker, new EditionErrorHandler(this, 3)), this.scope);
    }

    @Override
    public final void onRefresh() {
        // A refresh sends the edited cart again; it does not reload the order.
        updateOrder();
    }

    /**
     * Handles failures of the payment-method update, which come through index 1. A BadRequest
     * whose first error code is AUTHENTICATION_REQUIRED reloads the order. Every other exception
     * goes either to the authentication launcher or to handleError.
     */
    public final void handleError2(ResultException resultException) {
        ResultError resultError = resultException.getResultError();
        // Stays null when there is no ResultError, no error list, an empty list or a null first
        // entry. A BadRequest in any of those cases therefore skips the order reload.
        ErrorCode errorCode = null;
        if (resultError != null) {
            List errors = resultError.getErrors();
            if (errors != null && !errors.isEmpty()) {
                ResultError.ErrorDetail errorDetail = (ResultError.ErrorDetail) errors.get(0);
                if (errorDetail != null) {
                    errorCode = errorDetail.getCode();
                }
            }
        }
        // Example: a BadRequest whose first code is AUTHENTICATION_REQUIRED skips this block and
        // reloads the order at the end. A BadRequest with any other code, or any other exception
        // type, enters the block.
        if (!(resultException instanceof ResultException.BadRequest) || errorCode != ErrorCode.AUTHENTICATION_REQUIRED) {
            int i;
            CartDependencies cartManager = this.cart;
            ReviewOrderLinesPresenter$Config reviewOrderLinesPresenter$Config = this.config;
            // The empty default keeps the detail text non-null when there is no ResultError or
            // joinDetails returns null.
            String str = "";
            resultError = resultException.getResultError();
            if (resultError != null) {
                String joinDetails = resultError.joinDetails();
                if (joinDetails != null) {
                    str = joinDetails;
                }
            }
            boolean mitAuthenticationRequired = resultException instanceof ResultException.MITAuthenticationRequired;
            PaymentAuthenticationStartPoint.VelriTia velriTia = new PaymentAuthenticationStartPoint.VelriTia(reviewOrderLinesPresenter$Config.getOrderId(), ((CartManagerImpl) cartManager).cart, str, mitAuthenticationRequired);
            // PSD2 or MIT authentication starts the authentication flow for the edited cart. The
            // MIT flag is passed along in VelriTia. Any other failure gets the default
            // handling.
            if (resultException instanceof ResultException.PSD2AuthenticationRequired || mitAuthenticationRequired) {
                i = 1;
            } else {
                i = 0;
            }
            if (i == 1) {
                // With no view attached, nothing is launched and handleError is not called either.
                EditionFloatingView editionFloatingView = (EditionFloatingView) this.view;
                if (editionFloatingView != null) {
                    ((EditionFloatingFragment) editionFloatingView).getRegisterForCartResult().launch(velriTia, null);
                }
                return;
            } else if (i == 0) {
                handleError(resultException);
                return;
            } else {
                io.sentry.util.k_2.b();
                return;
            }
        }
        // Reloads the order with the onAuthenticationRequired hooks. The third hook receives the
        // original exception, and reload errors go to handleError through index 4.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(FlowKt.onStart(this.orderDetailRepository.getOrder(this.config.getOrderId()), new EditionFloatingPresenter$onAuthenticationRequired$1(this, null)), new EditionFloatingPresenter$onAuthenticationRequired$2(this, null)), new EditionFloatingPresenter$onAuthenticationRequired$3(resultException, this), 6), this.dependencies.errorTracker, new EditionErrorHandler(this, 4)), this.scope);
    }

    /**
     * If cartModified is set, it tracks ScreenActionEvent 29 and shows the cancel dialog;
     * otherwise it finishes the host activity. A missing view skips either action.
     */
    public final void onClose() {
        EditionFloatingView editionFloatingView;
        if (this.cartModified) {
            this.dependencies.analytics.track(new ScreenActionEvent(29));
            editionFloatingView = (EditionFloatingView) this.view;
            if (editionFloatingView != null) {
                ((EditionFloatingFragment) editionFloatingView).showCancelDialog();
            }
        } else if (this.cartModified) {
            io.sentry.util.k_2.b();
        } else {
            editionFloatingView = (EditionFloatingView) this.view;
            if (editionFloatingView != null) {
                Activity activity = ((EditionFloatingFragment) editionFloatingView).getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        }
    }

    public final void cancelOrder() {
        // Cancels the config's order through editionFloatingRepository, and failures get the
        // default handling through index 0.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(FlowKt.onStart(this.editionFloatingRepository.cancelOrder(this.config.getOrderId()), new EditionFloatingPresenter$onCancelOrder$1(this, null)), new EditionFloatingPresenter$onCancelOrder$2(this, null)), new EditionFloatingPresenter$onCancelOrder$3(this), 6), this.dependencies.errorTracker, new EditionErrorHandler(this, 0)), this.scope);
    }

    public final void onPaymentMethodSelected(PaymentMethod paymentMethod) {
        // Because failures use index 1, a PSD2 or MIT answer can start authentication instead of
        // only showing an error.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(FlowKt.onStart(this.orderDetailRepository.updatePaymentMethod(this.config.getOrderId(), paymentMethod), new EditionFloatingPresenter$onPaymentMethodSelected$1(this, null)), new EditionFloatingPresenter$onPaymentMethodSelected$2(this, null)), new EditionFloatingPresenter$onPaymentMethodSelected$3(this, null), 6), this.dependencies.errorTracker, new EditionErrorHandler(this, 1)), this.scope);
    }

    public final void showPaymentSettings() {
        EditionFloatingView editionFloatingView = (EditionFloatingView) this.view;
        if (editionFloatingView != null) {
            Fragment editionFloatingFragment = (EditionFloatingFragment) editionFloatingView;
            // requireContext throws IllegalStateException if the fragment has no context, so the
            // null check above only guards against a detached presenter.
            Context requireContext = editionFloatingFragment.requireContext();
            FragmentManager childFragmentManager = editionFloatingFragment.getChildFragmentManager();
            io.sentry.config.a_2.P(requireContext, childFragmentManager);
        }
    }

    /**
     * The flag and the loading view change together. true sets loadingView to VISIBLE (0) and
     * false sets it to GONE (8). The flag is written even when no view is attached, so onAttach
     * can redraw the state later.
     */
    public final void setLoading(boolean z) {
        EditionFloatingView editionFloatingView;
        this.cartModified = z;
        if (z) {
            editionFloatingView = (EditionFloatingView) this.view;
            if (editionFloatingView != null) {
                ((EditionFloatingBinding) ((EditionFloatingFragment) editionFloatingView).binding).loadingView.setVisibility(0);
            }
        } else if (z) {
            io.sentry.util.k_2.b();
        } else {
            editionFloatingView = (EditionFloatingView) this.view;
            if (editionFloatingView != null) {
                ((EditionFloatingBinding) ((EditionFloatingFragment) editionFloatingView).binding).loadingView.setVisibility(8);
            }
        }
    }

    public final void updateOrder() {
        // The EditionUnifiedLines remote flag chooses the request: updateOrderLines when it is
        // enabled, otherwise updateCartForOrderWithSizeLimit. Both send the order id and the
        // current cart object. Unlike the other chains here, onCompletion wraps the
        // ErrorHandlingFlow.
        if (((UnleashRemoteConfigManager) this.dependencies.remoteConfig).isBooleanEnabled(BooleanRemoteConfig.EditionUnifiedLines)) {
            FlowKt.launchIn(ViewExtensions.catchErrors(FlowKt.onCompletion(new ErrorHandlingFlow(FlowKt.onStart(this.editionFloatingRepository.updateOrderLines(this.config.getOrderId(), ((CartManagerImpl) this.cart).cart), new EditionFloatingPresenter$updateOrderLines$1(this, null)), new EditionFloatingPresenter$updateOrderLines$2(this, null), 6), new EditionFloatingPresenter$updateOrderLines$3(this, null)), this.dependencies.errorTracker, new EditionErrorHandler(this, 2)), this.scope);
            return;
        }
        // On this size-limited path, failures go to updateOrder$4 instead of an
        // EditionErrorHandler.
        FlowKt.launchIn(ViewExtensions.catchErrors(FlowKt.onCompletion(new ErrorHandlingFlow(FlowKt.onStart(this.editionFloatingRepository.updateCartForOrderWithSizeLimit(this.config.getOrderId(), ((CartManagerImpl) this.cart).cart), new EditionFloatingPresenter$updateOrder$1(this, null)), new EditionFloatingPresenter$updateOrder$2(this, null), 6), new EditionFloatingPresenter$updateOrder$3(this, null)), this.dependencies.errorTracker, new EditionFloatingPresenter$updateOrder$4(this)), this.scope);
    }

    /** The cart changed in one of the edition's screens: the save bar shows it. */
    public final void onCartModified() {
        // Goes through setLoading so that cartModified and the loading view stay in step.
        setLoading(true);
    }

    /** The total: the payment settings of the order. */
    public final void onTotalClicked() {
        showPaymentSettings();
    }

    /** Save: an emptied order asks to be cancelled, else the limits are checked, else the edited lines become the order's. */
    public final void onSaveClicked() {
        // Builds an ActionThunk on the current view with 4 and invokes it at once, without keeping
        // a reference.
        new app.actions.ActionThunk(this.view, 4).invoke();
    }

    /** The customer confirmed being of age: the save goes on. */
    public final void onAgeRestrictionAccepted() {
        // Tracks AnalyticsEvent 8, then sends the cart again by the same path as a refresh.
        this.dependencies.analytics.track(new analytics2.AnalyticsEvent(8));
        updateOrder();
    }

    /** The customer did not confirm being of age: the edition is left. */
    public final void onAgeRestrictionRejected() {
        // Tracks AnalyticsEvent 7, then closes without sending anything and without clearing
        // cartModified.
        this.dependencies.analytics.track(new analytics2.AnalyticsEvent(7));
        exitEdition();
    }

    /** The order is to be cancelled (the edition emptied it). */
    public final void onCancelDialogAccepted() {
        cancelOrder();
    }

    /** The order stays as it is. */
    public final void onCancelDialogCanceled() {
    }

    /** "Stay" in the discard dialog: the edition goes on. */
    public final void onConfirmDiscardChangesClicked() {
    }

    /** "Leave without saving": the changes are dropped and the screen closes. */
    public final void onCancelDiscardChangesClicked() {
        exitEdition();
    }

    /** The screen closes; the order keeps its lines. */
    public final void exitEdition() {
        // Does nothing if there is no view or no activity. Unlike onClose, it never checks
        // cartModified.
        EditionFloatingView editionFloatingView = (EditionFloatingView) this.view;
        if (editionFloatingView != null) {
            Activity activity = ((EditionFloatingFragment) editionFloatingView).getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
