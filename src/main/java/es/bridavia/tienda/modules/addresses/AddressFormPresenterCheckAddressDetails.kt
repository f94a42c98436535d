/*
 * Checks whether the form's address can be saved: when both street and number hold text it saves;
 * otherwise it tracks an analytics event and shows one of three alert dialogs on the form
 * fragment. Each alert branch passes its own code to both the event and the AddressAlertListener.
 * Progress is then hidden for the alert cases.
 */
package es.bridavia.tienda.modules.addresses

import analytics.events.AnalyticsEvent
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.address.fragment.AddressAlertListener
import es.bridavia.tienda.modules.address.fragment.AddressFormFragmentNew

internal fun AddressFormPresenterNew.checkAddressDetails() {
    val streetIsEmpty = address.street.isNullOrEmpty()
    val doorAndFloorIsEmpty = address.number.isNullOrEmpty()
    val tracker = eventTracker
    when {
        !streetIsEmpty && !doorAndFloorIsEmpty -> saveAddress()
        // This both-empty case must stay above the single-field cases, because when takes the
        // first matching branch; moved lower, an address missing both would get only the street
        // alert.
        streetIsEmpty && doorAndFloorIsEmpty -> {
            tracker.dispatcher.track(
                AnalyticsEvent(inputSessionId, 17)
            )
            (view as AddressFormFragmentNew?)?.let { fragment ->
                fragment.showAlertDialog(
                    R.string.address_alert_no_details_title,
                    R.string.address_alert_no_details_body,
                    AddressAlertListener(fragment, 2)
                )
            }
        }

        // Here number has text, since the both-empty branch already matched otherwise.
        streetIsEmpty -> {
            tracker.dispatcher.track(
                AnalyticsEvent(inputSessionId, 18)
            )
            (view as AddressFormFragmentNew?)?.let { fragment ->
                fragment.showAlertDialog(
                    R.string.address_alert_no_number_title,
                    R.string.address_alert_no_number_body,
                    AddressAlertListener(fragment, 1)
                )
            }
        }

        // Likewise reached only with a non-empty street.
        doorAndFloorIsEmpty -> {
            tracker.dispatcher.track(
                AnalyticsEvent(inputSessionId, 16)
            )
            (view as AddressFormFragmentNew?)?.let { fragment ->
                fragment.showAlertDialog(
                    R.string.address_alert_no_doorfloor_title,
                    R.string.address_alert_no_doorfloor_body,
                    AddressAlertListener(fragment, 0)
                )
            }
        }
    }
    // Progress is only hidden here when an alert was shown; saving handles it otherwise
    if (streetIsEmpty || doorAndFloorIsEmpty) {
        view?.hidePresenterProgress()
    }
}
