/*
 * Modal dialog that, on its button, hands the order draft from its arguments back to the caller
 * with ordinal 0, the first ModalDialogButton, then dismisses.
 */
package app.dialogs

import android.os.Build
import android.os.Bundle

import es.bridavia.tienda.common.view.dialogs.ModalDialog
import es.bridavia.tienda.common.view.dialogs.ModalDialogButton
import es.bridavia.tienda.model.order.OrderDraft

class PendingDraftDialog : ModalDialog() {
    override val dialogTag = "PendingDraftDialog"

    override fun onButtonClicked() {
        val args = requireArguments()
        // API 33 adds the typed getSerializable; older versions use the untyped call with a safe
        // cast, so a missing or mismatched value gives null.
        val orderDraft = if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable("order_draft", OrderDraft::class.java)
        } else {
            args.getSerializable("order_draft") as? OrderDraft
        }

        val requestKey = requestKey
        val bundle = Bundle().apply {
            putInt("button_clicked_result", ModalDialogButton.values().first().ordinal)
            putSerializable("order_draft", orderDraft)
        }

        parentFragmentManager.setFragmentResult(requestKey, bundle)
        dismiss()
    }
}
