package h4

import android.content.Context
import android.content.DialogInterface
import com.afollestad.materialdialogs.MaterialDialog

/**
 * The two-button confirmation of the order edition: the first button confirms (confirmCallback),
 * the second one, like leaving the dialog, cancels (cancelCallback).
 */
class ConfirmDialogBuilder(context: Context) : dialogs.ConfirmDialogBuilder(context) {

    var confirmCallback: MaterialDialog.SingleButtonCallback? = null

    var cancelCallback: DialogInterface.OnCancelListener? = null

    fun firstButtonText(textRes: Int) = apply { positiveText(textRes) }

    fun firstButtonColor(color: Int) = apply { positiveColor(color) }

    fun secondButtonText(textRes: Int) = apply { negativeText(textRes) }

    fun secondButtonColor(color: Int) = apply { negativeColor(color) }

    override fun show(): MaterialDialog {
        confirmCallback?.let { onPositive(it) }
        cancelCallback?.let { listener ->
            cancelListener(listener)
            onNegative { dialog, _ -> listener.onCancel(dialog) }
        }
        return super.show()
    }
}
