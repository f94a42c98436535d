package confirmdialog

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

/** The confirmation dialog builder, under the package the my-regulars screen imports it from. */
open class ConfirmDialogBuilder(context: Context) : dialogs.ConfirmDialogBuilder(context) {

    /** Runs when the positive button is tapped. */
    var callback: (() -> Unit)? = null

    override fun show(): MaterialDialog {
        callback?.let { action -> onPositive { _, _ -> action() } }
        return super.show()
    }
}
