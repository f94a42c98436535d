package es.bridavia.tienda.core.ui

import android.app.Activity
import dialog.ConfirmDialogBuilder
import es.bridavia.tienda.R

/** Tells that a product line could not be updated and offers to try again. */
class OrderLineDialog(private val activity: Activity) {

    /** onRetry runs when the retry button is tapped; cancel only closes the dialog. */
    fun show(onRetry: Function0<*>) {
        ConfirmDialogBuilder(activity).apply {
            message(R.string.network_unknown_error)
            positiveButton(R.string.alert_no_available_connectivity_button)
            negativeButton(android.R.string.cancel)
            onConfirm = onRetry
        }.show()
    }
}
