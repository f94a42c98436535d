/*
 * A ModalDialog whose button click sends button index 0 and its document argument to the parent
 * fragment manager under requestKey, then dismisses itself.
 */
package app.dialogs

import android.os.Bundle
import es.bridavia.tienda.common.view.dialogs.ModalDialog

class InvoiceAutomationDialog : ModalDialog() {

    override val dialogTag = "InvoiceAutomationDialog"

    override fun onButtonClicked() {
        // getString gives null when the caller set no document, and that null is sent on as it is.
        val document = requireArguments().getString("document")
        parentFragmentManager.setFragmentResult(
            requestKey,
            Bundle().apply {
                // ordinal of the first ModalDialogButton
                putInt("button_clicked_result", 0)
                putString("document", document)
            }
        )
        dismiss()
    }
}
