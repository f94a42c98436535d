/*
 * A ModalDialog whose button click reads the order_lines list from its arguments and forwards it
 * to the parent fragment manager under requestKey with button index 0, then dismisses itself.
 */
package app.dialogs

import android.os.Build
import android.os.Bundle
import es.bridavia.tienda.common.view.dialogs.ModalDialog
import es.bridavia.tienda.model.orderline.OrderLine

class UpdateCartDialog : ModalDialog() {

    override val dialogTag = "UpdateCartDialog"

    override fun onButtonClicked() {
        val arguments = requireArguments()
        // The getSerializable overload that takes a class only exists from API 33, so older
        // devices use the untyped call; either branch fails if order_lines is missing.
        val orderLines = if (Build.VERSION.SDK_INT >= 33) {
            requireNotNull(arguments.getSerializable("order_lines", ArrayList::class.java))
        } else {
            arguments.getSerializable("order_lines") as ArrayList<OrderLine>
        }
        parentFragmentManager.setFragmentResult(
            requestKey,
            Bundle().apply {
                // ordinal of the first ModalDialogButton
                putInt("button_clicked_result", 0)
                putSerializable("order_lines", orderLines)
            }
        )
        dismiss()
    }
}
