/*
 * Drives the address confirmation screen: on start it tracks a screen event and loads the address
 * list, and a tap on an address makes it the default. Each request is a repository flow wrapped in
 * ErrorHandlingFlow for its success step, then in catchErrors with the shared error handler and an
 * AddressConfirmationErrorHandler. The flow is launched in the presenter's scope, so it ends with
 * that scope. The reload listener reruns the same list load.
 */
package es.bridavia.tienda.modules.addresses;

import es.bridavia.tienda.common.base.BasePresenter;
import es.bridavia.tienda.common.base.PresenterDependencies;
import es.bridavia.tienda.common.extensions.ViewExtensions;
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment;
import es.bridavia.tienda.model.delivery.Checkout;
import es.bridavia.tienda.model.profile.Address;
import es.bridavia.tienda.modules.order.ErrorHandlingFlow;
import es.bridavia.tienda.repository.checkout.AddressConfirmationRepository;

import analytics.events.AddressConfirmationClickEvent;
import analytics.events.ScreenActionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KFunction;

import kotlinx.coroutines.flow.FlowKt;

public final class AddressConfirmationPresenter extends BasePresenter {
    public final Checkout checkout;
    /**
     * Wraps fetchAddressList as a no-argument function, so getReloadListener can give the reload
     * button a Function0 that repeats the load.
     */
    public final KFunction reloadListener = new AddressConfirmationPresenter$onReloadButtonListener$1(0, this, AddressConfirmationPresenter.class, "fetchAddressList", "fetchAddressList()V", 0);
    public final AddressConfirmationRepository repository;
    public final boolean fetchOnStart;

    public AddressConfirmationPresenter(Checkout checkout, AddressConfirmationRepository addressConfirmationRepository, PresenterDependencies presenterDependencies) {
        super(presenterDependencies);
        addressConfirmationRepository.getClass();
        presenterDependencies.getClass();
        this.checkout = checkout;
        this.repository = addressConfirmationRepository;
        this.fetchOnStart = true;
    }

    public final void fetchAddressList() {
        // The loading view goes up before the request starts; the onCompletion step runs whether
        // the flow ends normally or with an error.
        AddressConfirmationView addressConfirmationView = (AddressConfirmationView) this.view;
        if (addressConfirmationView != null) {
            ((BaseMvpFragment) addressConfirmationView).showLoadingView();
        }
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(FlowKt.onCompletion(this.repository.getAddressList(), new AddressConfirmationPresenter$fetchAddressList$1(this, null)), new AddressConfirmationPresenter$fetchAddressList$2(this, null), 6), this.dependencies.errorHandler, new AddressConfirmationErrorHandler(this, 0)), this.scope);
    }

    @Override
    public final Function0 getReloadListener() {
        return (Function0) this.reloadListener;
    }

    public final boolean isFetchOnStart() {
        return this.fetchOnStart;
    }

    public final void onAddressClicked(Address address) {
        address.getClass();
        PresenterDependencies presenterDependencies = this.dependencies;
        // The click event gets true when the tapped address was not already the default.
        presenterDependencies.apiClient.track(new AddressConfirmationClickEvent(!address.isDefault()));
        // Failures go to handler kind 1, which only reports them and leaves the view as it was.
        FlowKt.launchIn(ViewExtensions.catchErrors(new ErrorHandlingFlow(this.repository.setDefaultAddress(address), new AddressConfirmationPresenter$onAddressClicked$1(address, this, null), 6), presenterDependencies.errorHandler, new AddressConfirmationErrorHandler(this, 1)), this.scope);
    }

    @Override
    public final void onStart() {
        this.dependencies.apiClient.track(new ScreenActionEvent(21));
        fetchAddressList();
    }
}
