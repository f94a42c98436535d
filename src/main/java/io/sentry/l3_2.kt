package io.sentry

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.c_2

/**
 * Material Dialogs' button callback under the short name the app's callbacks implement it by:
 * e(dialog, which) is onClick. The app's dialogs are built as c_2 (see dialogs.ConfirmDialogBuilder).
 */
interface l3_2 : MaterialDialog.SingleButtonCallback {
    fun e(dialog: c_2, which: DialogAction)

    override fun onClick(dialog: MaterialDialog, which: DialogAction) = e(dialog as c_2, which)
}
