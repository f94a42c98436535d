/*
 * Turns payment-method fetch progress and results into view calls. After a removal or a default
 * change, the handlers fetch the list again so the view is rebuilt from fresh data.
 */
package es.bridavia.tienda.modules.profile

import es.bridavia.tienda.model.profile.PaymentMethod

 fun PaymentMethodListNewPresenter.onFetchPaymentMethodListStarted() {
    view?.showLoading()

}

 fun PaymentMethodListNewPresenter.onFetchPaymentMethodListFailed() {
    view?.hideLoading()
}

 // The default payment method is shown apart from the remaining ones.
 fun PaymentMethodListNewPresenter.onPaymentMethodListLoaded(paymentMethods: List<PaymentMethod>) {
    if (paymentMethods.isEmpty()) {
        view?.showEmptyView()
        view?.hideList()
    } else {
        // A non-empty list must hold an item with isDefault set, or first throws
        // NoSuchElementException.
        val defaultItem = paymentMethods.first { it.isDefault }
        val items = paymentMethods.filterNot { it.isDefault }
         view?.updateListInfo(defaultItem, items)
         view?.showList()
         view?.hideEmptyView()
    }
}

 /**
  * The returned reference is bound to this presenter, so each call fetches again.
  */
 fun PaymentMethodListNewPresenter.onReloadButtonListener(): () -> Unit = this::fetchPaymentMethodList

 fun PaymentMethodListNewPresenter.onRemovePaymentMethodActionClicked() {
    fetchPaymentMethodList()
 }

 fun PaymentMethodListNewPresenter.onSetPaymentMethodAsDefaultActionClicked(paymentMethod: PaymentMethod) {
    fetchPaymentMethodList()
}
