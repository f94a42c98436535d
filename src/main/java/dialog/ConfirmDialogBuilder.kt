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

    fun setNegativeButton(textRes: Int): ConfirmDialogBuilder = apply { negativeText(textRes) }

    /** Whether back and outside taps dismiss the dialog. */
    var cancelable: Boolean
        get() = super.cancelable
        set(value) {
            cancelable(value)
        }

    private var buttonsCallback: MaterialDialog.SingleButtonCallback? = null

    /**
     * Gets both buttons (the address form's alerts: the positive one edits the missing field, the
     * negative one saves as it is, which is the alert's own action with the save kind).
     */
    var callback: MaterialDialog.SingleButtonCallback?
        get() = buttonsCallback
        set(value) {
            buttonsCallback = value
            if (value != null) {
                onPositive(value)
                val save: MaterialDialog.SingleButtonCallback = if (value is es.bridavia.tienda.modules.address.fragment.AddressFormDialogListener) {
                    es.bridavia.tienda.modules.address.fragment.AddressFormDialogListener(value.fragment, 3)
                } else {
                    value
                }
                onNegative(save)
            }
        }

    // The editable my-regulars screen's names for the texts and the positive button's action.
    fun message(textRes: Int): ConfirmDialogBuilder = apply { content(textRes) }

    fun positiveButton(textRes: Int): ConfirmDialogBuilder = apply { positiveText(textRes) }

    fun negativeButton(textRes: Int): ConfirmDialogBuilder = apply { negativeText(textRes) }

    /** Gets the positive button's taps. */
    var positiveAction: MaterialDialog.SingleButtonCallback? = null
        set(value) {
            field = value
            if (value != null) onPositive(value)
        }

    /** Runs when the dialog goes, whichever way. */
    var onDismiss: (() -> Unit)? = null
        set(value) {
            field = value
            if (value != null) dismissListener { value() }
        }

    override fun show(): MaterialDialog {
        message?.let { content(it) }
        onConfirm?.let { action -> onPositive = { action.invoke() } }
        return super.show()
    }
}
