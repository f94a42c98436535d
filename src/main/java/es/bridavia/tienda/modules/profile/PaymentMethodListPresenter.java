/*
 * Manages the profile's payment-method list. It tracks a screen view and fetches the list when the
 * view attaches, and fetches again on refresh, reload or an added method. It also launches removal
 * and set-as-default calls against the repository. Each call is a flow launched in the presenter's
 * scope, wrapped in ErrorHandlingFlow and catchErrors, with PaymentMethodListCallback receiving
 * the errors.
 */
package es.bridavia.tienda.modules.profile;

import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.base.ScreenPresenter;
import es.bridavia.tienda.common.extensions.FlowExtensions;
import es.bridavia.tienda.model.payment.PaymentMethodContext;
import es.bridavia.tienda.model.profile.PaymentMethod;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.modules.profile.fragment.PaymentMethodListFragment;
import es.bridavia.tienda.repository.profile.PaymentMethodListRepositoryImpl;

import androidx.core.os.BundleKt;

import app.fragments.hilt.PaymentMethodActionsFragment;

import kotlin.Pair;

import analytics.events.PaymentMethodClickEvent;
import analytics.events2.ScreenViewEvent;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.flow.FlowKt;

public final class PaymentMethodListPresenter extends ScreenPresenter<PaymentMethodListView> {
    public final PaymentMethodListRepositoryImpl repository;
    /**
     * A reference to fetchPaymentMethodList, returned as the reload action.
     */
    public final KFunction reloadRef;

    public PaymentMethodListPresenter(PaymentMethodListRepositoryImpl repository, PresenterDependencies dependencies) {
        super(dependencies);
        this.repository = repository;
        this.reloadRef = new PaymentMethodListPresenter$onReloadButtonListener$1(0, this, PaymentMethodListPresenter.class, "fetchPaymentMethodList", "fetchPaymentMethodList()V", 0);
    }

    /** The same, under the name the add/change result (FragmentResultListener 5) calls. */
    public final void fetchPaymentMethods() {
        // Both names run the same fetch, including its start and completion callbacks.
        fetchPaymentMethodList();
    }

    public final void fetchPaymentMethodList() {
        // The onStart and onCompletion callbacks run before the fetch starts and after it ends, on
        // success or failure, and caught errors go to callback variant 0. Each call launches
        // another collection and nothing here cancels an earlier one, so rapid refreshes can
        // overlap.
        FlowKt.launchIn(FlowExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(FlowKt.onStart(this.repository.getPaymentMethodList(), new PaymentMethodListPresenter$fetchPaymentMethodList$1(this, null)), new PaymentMethodListPresenter$fetchPaymentMethodList$2(this, null)), new PaymentMethodListPresenter$fetchPaymentMethodList$3(this, null), 6), this.dependencies.errorHandler, new PaymentMethodListCallback(this, 0)), this.scope);
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final Function0 getReloadAction() {
        return (Function0) this.reloadRef;
    }

    @Override // es.bridavia.tienda.common.base.BasePresenter
    public final void onViewAttached() {
        this.dependencies.analytics.track(new ScreenViewEvent(13));
        fetchPaymentMethodList();
    }

    @Override // es.bridavia.tienda.common.base.ScreenPresenter
    public final void onButtonClicked() {
        PaymentMethodListView paymentMethodListView = (PaymentMethodListView) this.view;
        if (paymentMethodListView != null) {
            PaymentMethodContext.Profile profileContext = PaymentMethodContext.Profile.INSTANCE;
            ((PaymentMethodListFragment) paymentMethodListView).launchAddPaymentMethod();
        }
    }

    @Override // es.bridavia.tienda.common.base.ScreenPresenter
    public final void onRefresh() {
        fetchPaymentMethodList();
    }

    public final void removePaymentMethod(PaymentMethod method) {
        // The analytics event is tracked before the request, so it is sent even if the deletion
        // fails.
        this.dependencies.analytics.track(new PaymentMethodClickEvent(0, method));
        // Only the method's id is sent; failures go to callback variant 2, which just hands them
        // to handleError.
        FlowKt.launchIn(FlowExtensions.catchErrors(new ErrorHandlingFlow(this.repository.deletePaymentMethod(method.getId()), new PaymentMethodListPresenter$onRemovePaymentMethodActionClicked$1(this, null), 6), this.dependencies.errorHandler, new PaymentMethodListCallback(this, 2)), this.scope);
    }

    public final void setDefaultPaymentMethod(PaymentMethod method) {
        this.dependencies.analytics.track(new PaymentMethodClickEvent(1, method));
        // Same shape as removal, but the repository call makes the id the default and errors use
        // callback variant 1.
        FlowKt.launchIn(FlowExtensions.catchErrors(new ErrorHandlingFlow(this.repository.makePaymentMethodDefault(method.getId()), new PaymentMethodListPresenter$onSetPaymentMethodAsDefaultActionClicked$1(this, null), 6), this.dependencies.errorHandler, new PaymentMethodListCallback(this, 1)), this.scope);
    }

    /** A tap on a listed method opens its actions sheet; a default method offers no set-as-default. */
    public final void onPaymentMethodClicked(PaymentMethod method) {
        PaymentMethodListView paymentMethodListView = (PaymentMethodListView) this.view;
        // With no view the tap is ignored and no sheet is created.
        if (paymentMethodListView != null) {
            PaymentMethodActionsFragment actions = new PaymentMethodActionsFragment();
            // HIDE_SET_AS_DEFAULT_ACTION is true exactly when the tapped method is already the
            // default.
            actions.setArguments(BundleKt.bundleOf(new Pair("arg.ARG_PAYMENT_METHOD", method),
                    new Pair("arg.HIDE_SET_AS_DEFAULT_ACTION", method.isDefault())));
            // Shown on the list's child fragment manager, where its result listener waits.
            actions.show(((PaymentMethodListFragment) paymentMethodListView).getChildFragmentManager(),
                    "PaymentMethodActionListFragment");
        }
    }

    /**
     * Both entry points to the add flow share onButtonClicked, so the null-view check lives in one
     * place.
     */
    public final void onAddPaymentMethodButtonClicked() {
        onButtonClicked();
    }

    /** Whatever the add-payment flow returned, the list is fetched again. */
    public final void onPaymentMethodAdded() {
        fetchPaymentMethodList();
    }
}
