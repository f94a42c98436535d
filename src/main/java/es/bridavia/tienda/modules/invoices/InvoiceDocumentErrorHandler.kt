package es.bridavia.tienda.modules.invoices

import analytics.events2.ScreenViewEvent
import es.bridavia.tienda.common.base.BasePresenter
import es.bridavia.tienda.common.result.ResultException
import es.bridavia.tienda.common.view.fragment.BaseMvpFragment

/**
 * A request with an invoice document failed. NotFound means the document isn't registered on the
 * invoice website: the document is kept to be sent again on return from the website, and the
 * not-registered dialog offers the registration. Any other error is shown as it is.
 */
class InvoiceDocumentErrorHandler(
    private val presenter: BasePresenter<*>,
    private val document: String,
) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        val resultException = error as ResultException
        val fragment = presenter.view as BaseMvpFragment<*, *, *>?
        if (resultException is ResultException.NotFound) {
            when (presenter) {
                is RequestInvoicePresenter -> presenter.pendingInvoiceNumber = document
                is ModifyInvoicePresenter -> presenter.pendingInvoiceNumber = document
            }
            fragment?.let { com.bumptech.glide.e_2.d0(it.requireContext(), it.childFragmentManager) }
            presenter.dependencies.tracker.track(ScreenViewEvent(4))
        } else {
            fragment?.showError(presenter.dependencies.errorMessageMapper.toUserMessage(resultException))
        }
    }
}
