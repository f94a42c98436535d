/*
 * Hides the loading dialog when saving fails; no-op without a view.
 */
package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal fun AddressFormPresenter.hideLoadingOnSaveError() {
    (view as BaseMvpFragment<*, *, *>?)?.hideLoadingDialog()
}
