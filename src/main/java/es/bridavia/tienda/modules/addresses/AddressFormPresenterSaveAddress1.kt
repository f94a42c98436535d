/*
 * Shows the loading dialog as saving starts; no-op without a view.
 */
package es.bridavia.tienda.modules.addresses

import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

internal fun AddressFormPresenter.showLoadingOnSaveStart() {
    (view as BaseMvpFragment<*, *, *>?)?.showLoadingDialog()
}
