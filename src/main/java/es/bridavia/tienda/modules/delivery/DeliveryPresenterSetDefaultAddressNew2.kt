/*
 * Runs address validation as a flow launched in the presenter scope, with a loading dialog shown
 * for its duration. Each emitted result selects the address, and failures open a dialog or are
 * logged.
 */
package es.bridavia.tienda.modules.delivery

import es.bridavia.tienda.common.extensions.catchErrors
import es.bridavia.tienda.model.delivery.Checkout
import es.bridavia.tienda.model.profile.Address
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

/**
 * Validates the address and, once it is valid, selects it and fetches its slots.
 */
internal fun DeliveryPresenter.setDefaultAddressNew2(address: Address, checkout: Checkout) {
    deliveryRepository.validateAddress(checkout = checkout, address = address)
        .onStart {
            validateAddress1()
        }
        .onCompletion {
            // onCompletion runs on normal completion, on error and on cancellation, so the dialog
            // is hidden on every path.
            validateAddress2()
        }
        .onEach {
            // Runs once for each emitted value, so a flow that emits nothing leaves the current
            // selection unchanged.
            validateAddress3(address)
        }
        .catchErrors(
            dependencies.stringRepository
        ) { error ->

            when (error) {
                is ApiError.NetworkError,
                is ApiError.UnknownError -> dependencies.router.openDialogActivity(
                    OrderDialogModel.ErrorDeliveryOption,
                    RequestCode.ERROR_DELIVERY_OPTION,
                    this
                )
                is ApiError.BadRequestError -> {
                    // A bad request opens the address conflict dialog, while network and unknown
                    // errors open the delivery option error dialog. Any other error is only
                    // logged.
                    dependencies.router.openDialogActivity(
                        OrderDialogModel.AddressConflict,
                        RequestCode.ADDRESS_CONFLICT,
                        this
                    )
                }
                else -> Timber.e(error.message)
            }
        }.launchIn(scope)
}
