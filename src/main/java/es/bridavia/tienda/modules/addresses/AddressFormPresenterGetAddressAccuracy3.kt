/*
 * Acts on the result of an address accuracy check. On HIGH accuracy, a suggested postal code that
 * differs from the entered one opens a dialog offering that code beside a one-line summary of the
 * address. A HIGH result that has no suggestion or the same code saves the address at the returned
 * location. Any other accuracy opens the map screen through the fragment's launcher.
 */
package es.bridavia.tienda.modules.addresses

import app.model.serializers.AccuracyResponse
import analytics.events.FlowEvent
import androidx.core.os.bundleOf
import app.dialogs.WrongPostalCodeDialog
import es.bridavia.tienda.R
import es.bridavia.tienda.model.profile.Accuracy
import es.bridavia.tienda.model.profile.SuggestedAddress
import es.bridavia.tienda.modules.address.activity.AddressMapActivity
import es.bridavia.tienda.modules.address.fragment.AddressFormFragment

internal fun AddressFormPresenter.onAccuracyResult(
    addressToSave: SuggestedAddress,
    response: AccuracyResponse,
) {
    when (response.accuracy) {
        Accuracy.HIGH -> {
            // takeIf turns a suggestion equal to the entered code into null, so entered 28001 with
            // suggested 28001 goes straight to saving.
            val newPostalCode = response.suggestedPostalCode
                ?.takeIf { it != addressToSave.postalCode }
            if (newPostalCode != null) {
                // Location and suggested code are stored on the presenter, but nothing is saved on
                // this path.
                coordinates = response.location
                lastPostalCode = newPostalCode
                val updatedAddress = addressToSave.copy(postalCode = newPostalCode)
                dependencies.analytics.track(FlowEvent(profileId, newPostalCode, 10))
                (view as AddressFormFragment<*, *>?)?.let { fragment ->
                    val streetLine = listOfNotNull(
                        updatedAddress.street?.trim()?.takeIf { it.isNotEmpty() },
                        updatedAddress.number?.trim()?.takeIf { it.isNotEmpty() },
                    ).joinToString(" ")
                        .takeIf { it.isNotEmpty() }
                    // Blank or missing parts are dropped before joining: street "Mayor", no number
                    // or detail, code 28013 and town "Madrid" give "Mayor, 28013, Madrid". The
                    // street line becomes null when street and number are both blank.
                    val formattedAddress = listOfNotNull(
                        streetLine,
                        updatedAddress.detail?.trim()?.takeIf { it.isNotEmpty() },
                        updatedAddress.postalCode?.trim()?.takeIf { it.isNotEmpty() },
                        updatedAddress.town?.trim()?.takeIf { it.isNotEmpty() },
                    ).joinToString(", ")
                    // Hides the fragment's loading state before the dialog is shown.
                    fragment.hideLoading()
                    val context = fragment.requireContext()
                    val fragmentManager = fragment.childFragmentManager
                    // Only one wrong postal code dialog is shown at a time
                    if (fragmentManager.findFragmentByTag("ba.y0") == null) {
                        val dialog = WrongPostalCodeDialog()
                        // Arguments carry the localized texts, the suggested code and the address
                        // summary.
                        dialog.arguments = bundleOf(
                            "title" to context.getString(R.string.address_modal_wrong_postal_code_title),
                            "content" to context.getString(R.string.address_modal_wrong_postal_code_body),
                            "suggested_postal_code" to newPostalCode,
                            "formatted_address" to formattedAddress,
                            "primary_button" to context.getString(R.string.address_modal_wrong_postal_code_primary_button),
                            "secondary_button" to context.getString(R.string.address_modal_wrong_postal_code_secondary_button),
                        )
                        // commitAllowingStateLoss lets the transaction run even after the
                        // fragment's state is saved, where commit would throw.
                        fragmentManager.beginTransaction()
                            .add(dialog, "ba.y0")
                            .commitAllowingStateLoss()
                    }
                }
            } else {
                saveAddress(addressToSave, response.location)
            }
        }

        else -> (view as AddressFormFragment<*, *>?)?.let { fragment ->
            val params = AddressMapActivity.Params(
                address,
                response.bounds,
                response.flow,
                profileId,
            )
            // The map screen gets the presenter's current address with the response's bounds and
            // flow.
            fragment.mapLauncher.launch(params, null)
        }
    }
}
