/*
 * Returns a callback that fetches the address list again each time it runs.
 */
package es.bridavia.tienda.modules.addresses

internal fun AddressConfirmationPresenter.reloadButtonListener(): () -> Unit {
    return {
        fetchAddressList()
    }
}
