package dialog

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

/** The confirmation dialog builder, under the package the order line list and profile use. */
open class ConfirmDialogBuilder(context: Context) : dialogs.ConfirmDialogBuilder(context) {

    /** The dialog's text, when it is built at run time (the profile's logout names the user). */
    @JvmField
    var message: String? = null

    /** Runs when the positive button is tapped (the profile's logout confirmation). */
    @JvmField
    var onConfirm: Function0<*>? = null

    fun setButtonColor(color: Int): ConfirmDialogBuilder = apply { setColor(color) }

    fun setPositiveText(textRes: Int): ConfirmDialogBuilder = apply { positiveText(textRes) }

    fun setNegativeText(textRes: Int): ConfirmDialogBuilder = apply { negativeText(textRes) }

    override fun show(): MaterialDialog {
        message?.let { content(it) }
        onConfirm?.let { action -> onPositive = { action.invoke() } }
        return super.show()
    }
}
