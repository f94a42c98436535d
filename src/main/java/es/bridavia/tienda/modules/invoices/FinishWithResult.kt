package es.bridavia.tienda.modules.invoices

import android.app.Activity
import es.bridavia.tienda.modules.invoices.fragment.ModifyInvoiceFragment

internal suspend fun ModifyInvoicePresenter.finishWithResult(unit: Unit) {
    view?.let {
        (it as ModifyInvoiceFragment).apply {
            // The result is set before finish so the caller receives RESULT_OK; a detached
            // fragment skips both.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }
}

/** The modifyInvoice request went through: the screen closes with RESULT_OK. */
class `ModifyInvoicePresenter$modifyInvoice$2`(
    private val presenter: ModifyInvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = presenter.finishWithResult(Unit)
}

/** The checkRegistrationStatus request went through: the screen closes with RESULT_OK. */
class `ModifyInvoicePresenter$checkRegistrationStatus$2`(
    private val presenter: ModifyInvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) = presenter.finishWithResult(Unit)
}
