package com.afollestad.materialdialogs

/**
 * The MaterialDialog that the app's confirmation dialogs build: it opens the package-private
 * invalidateInputMinMaxIndicator(length, emptyDisabled), which refreshes the input's length
 * indicator, to the app's text watcher.
 */
open class c_2(builder: MaterialDialog.Builder) : MaterialDialog(builder) {
    public override fun invalidateInputMinMaxIndicator(currentLength: Int, emptyDisabled: Boolean) {
        super.invalidateInputMinMaxIndicator(currentLength, emptyDisabled)
    }
}
