package dialogs

import android.content.Context
import android.content.DialogInterface
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.c_2

/**
 * The app's confirmation dialog: Material Dialogs' builder under the names the screens call it
 * by. The positive button confirms and the negative one cancels; the colours are those of the
 * button texts.
 */
open class ConfirmDialogBuilder(context: Context) : MaterialDialog.Builder(context) {

    /** Runs when the positive button is tapped. */
    var onPositive: (() -> Unit)? = null

    fun setTitle(titleRes: Int): ConfirmDialogBuilder = apply { title(titleRes) }

    fun setMessage(messageRes: Int): ConfirmDialogBuilder = apply { content(messageRes) }

    fun setBody(bodyRes: Int): ConfirmDialogBuilder = setMessage(bodyRes)

    fun setPositiveButton(textRes: Int): ConfirmDialogBuilder = apply { positiveText(textRes) }

    /** The colour of the positive button's text. */
    fun setColor(color: Int): ConfirmDialogBuilder = apply { positiveColor(color) }

    // The text input (PostalCodeDialog): the builder's input fields under property names.
    var inputType: Int
        get() = super.inputType
        set(value) {
            super.inputType = value
        }

    var inputMinLength: Int
        get() = super.inputMinLength
        set(value) {
            super.inputMinLength = value
        }

    var inputMaxLength: Int
        get() = super.inputMaxLength
        set(value) {
            super.inputMaxLength = value
        }

    /** The colour of the length counter when the text is too short or too long. */
    var inputErrorColor: Int
        get() = inputRangeErrorColor
        set(value) {
            inputRangeErrorColor = value
        }

    var inputHint: CharSequence?
        get() = super.inputHint
        set(value) {
            super.inputHint = value
        }

    var inputPrefill: CharSequence?
        get() = super.inputPrefill
        set(value) {
            super.inputPrefill = value
        }

    /** Gets the typed text when the positive button is tapped; setting it makes the dialog an input one. */
    var inputCallback: ((CharSequence) -> Unit)? = null
        set(value) {
            field = value
            super.inputCallback = value?.let { callback -> MaterialDialog.InputCallback { _, input -> callback(input) } }
        }

    /** The negative button cancels: its text and colour (the cart's "keep the products"). */
    fun setCancelText(textRes: Int): ConfirmDialogBuilder = apply { negativeText(textRes) }

    fun setCancelTextColor(color: Int): ConfirmDialogBuilder = apply { negativeColor(color) }

    /** The positive button confirms: its text and colour. */
    fun setConfirmText(textRes: Int): ConfirmDialogBuilder = apply { positiveText(textRes) }

    fun setConfirmTextColor(color: Int): ConfirmDialogBuilder = setColor(color)

    // The my-regulars screen's names for the two buttons and the confirm action.
    fun setPositiveButtonText(textRes: Int): ConfirmDialogBuilder = apply { positiveText(textRes) }

    fun setPositiveButtonColor(color: Int): ConfirmDialogBuilder = setColor(color)

    fun setNegativeButtonText(textRes: Int): ConfirmDialogBuilder = setCancelText(textRes)

    fun setNegativeButtonColor(color: Int): ConfirmDialogBuilder = setCancelTextColor(color)

    // The my-regulars home screen's names for the two buttons and the confirm action.
    fun setPositive(textRes: Int): ConfirmDialogBuilder = setPositiveButtonText(textRes)

    fun setPositiveColor(color: Int): ConfirmDialogBuilder = setColor(color)

    fun setNegative(textRes: Int): ConfirmDialogBuilder = setCancelText(textRes)

    fun setNegativeColor(color: Int): ConfirmDialogBuilder = setCancelTextColor(color)

    var onPositiveClick: (() -> Unit)?
        get() = onPositive
        set(value) {
            onPositive = value
        }

    /** Called with the dialog when the positive button is tapped. */
    var onConfirmClickListener: MaterialDialog.SingleButtonCallback? = null

    /** Called when the dialog is shown. */
    var onShowListener: DialogInterface.OnShowListener? = null

    /** The dialog is the app's c_2 (a MaterialDialog whose input length indicator the app's text watcher refreshes). */
    override fun build(): MaterialDialog = c_2(this)

    override fun show(): MaterialDialog {
        onPositive?.let { action -> onPositive { _, _ -> action() } }
        onConfirmClickListener?.let { onPositive(it) }
        onShowListener?.let { showListener(it) }
        return super.show()
    }
}
