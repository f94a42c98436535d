/*
 * A ModalDialog that, when its button is clicked, reports button index 0 together with the
 * document argument to the parent fragment manager under requestKey and then closes.
 */
package app.dialogs

import android.os.Bundle
import es.bridavia.tienda.common.view.dialogs.ModalDialog

class InvoiceRequestSuccessWithAutomationDialog : ModalDialog() {

    override val dialogTag = "InvoiceRequestSuccessWithAutomationDialog"

    override fun onButtonClicked() {
        // If the arguments hold no document, this is null and is put into the result bundle as
        // null.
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
