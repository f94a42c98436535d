package dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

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

    override fun show(): MaterialDialog {
        onPositive?.let { action -> onPositive { _, _ -> action() } }
        return super.show()
    }
}
