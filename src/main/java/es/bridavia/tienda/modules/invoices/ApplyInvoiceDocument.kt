/*
 * Shows the order's invoice document on ModifyInvoiceFragment. It stores the document as
 * lastInvoiceNumber and makes the label visible. For document type 1 it puts the number in a
 * locked, greyed field. For other types it passes the number to setDocument. The
 * $getInvoiceDocument$2 class forwards each emitted value here.
 */
package es.bridavia.tienda.modules.invoices

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import es.bridavia.tienda.R
import es.bridavia.tienda.modules.invoices.fragment.ModifyInvoiceFragment
import es.bridavia.tienda.databinding.FragmentModifyInvoiceBinding as DocumentFormBinding
internal suspend fun ModifyInvoicePresenter.applyInvoiceDocument(invoice: String) {
    // Stored even when no view is attached, so the value stays on the presenter.
    lastInvoiceNumber = invoice
    // With no attached view, every UI step in this function is skipped.
    view?.let {
        (it as ModifyInvoiceFragment).apply {
            with(binding as DocumentFormBinding) {
                documentLabel.visibility = View.VISIBLE
            }
        }
    }
    // Type 1 shows the number read-only. Every other value goes to the else branch.
    if (order.documentType() == 1) {
        view?.let {
            it as ModifyInvoiceFragment
        }?.apply {
            with(binding as DocumentFormBinding) {
                documentText.setText(invoice)
                documentInputLayout.apply {
                    // Disabled so the user can't edit the number. The colours below make the field
                    // look inactive.
                    isEnabled = false
                    editText?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.smoked_70
                        )
                    )
                    setDefaultHintTextColor(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context, R.color.smoked_40
                            )
                        )
                    )
                    editText?.backgroundTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                context,
                                R.color.white_cream
                            )
                        )
                    hint = ContextCompat.getString(requireContext(), R.string.request_bill_hint)
                }
            }
        }
    } else {
        // For other types, the fragment decides how to show the document.
        view?.let {
            it as ModifyInvoiceFragment
        }?.setDocument(invoice)
    }
}

/** The order's current document arrived: the screen shows it. */
class `ModifyInvoicePresenter$getInvoiceDocument$2`(
    private val presenter: ModifyInvoicePresenter,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (Any?) -> Unit {
    /**
     * A null or non-String value makes this cast throw, and applyInvoiceDocument is not called.
     */
    override suspend fun invoke(document: Any?) = presenter.applyInvoiceDocument(document as String)
}
