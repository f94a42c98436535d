/*
 * Handles a tap on an address: the default address finishes the checkout at once, and any other
 * address first goes through repository validation. Only a value emitted by that validation flow
 * finishes the checkout.
 */
package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.profile.Address
import es.bridavia.tienda.modules.address.fragment.AddressConfirmationFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun AddressConfirmationPresenter.handleAddressClicked(address: Address) {
    // If the view is null, the safe cast gives null and nothing is finished. Errors from validate
    // go to onValidateFailure instead of finishing.
    if (address.isDefault) {
        (view as AddressConfirmationFragment?)?.finishWithCheckout(
            checkout = Checkout.withAddress(
                checkout,
                address
            )
        )
    } else {
        // Addresses that are not the default one are validated before finishing
        repository
            .validate(
                checkout,
                address
            )
            .onEach { validateAddressAndFinish(address) }
            .catchErrors(dependencies.errorHandler) { error ->
                (view as AddressConfirmationFragment?)?.onValidateFailure(error)
            }
            .launchIn(scope)
    }
}
