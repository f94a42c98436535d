/*
 * Reacts to postal code validation only by hiding the keyboard when a view exists.
 */
package es.bridavia.tienda.modules.addresses

import kotlinx.coroutines.flow.FlowCollector

internal fun AddressFormPresenterNew.onPostalCodeValidated(collector: FlowCollector<*>) {
    view?.hideKeyboard()
}
