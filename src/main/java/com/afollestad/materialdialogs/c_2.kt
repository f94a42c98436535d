package com.afollestad.materialdialogs

import android.view.View
import android.widget.EditText

/**
 * MaterialDialog under the short name the app's code uses for it and its members: built from a
 * builder; g is the input field, v the positive button, and b(length, emptyDisabled) refreshes the
 * input's length indicator and the positive button.
 */
open class c_2(builder: MaterialDialog.Builder) : MaterialDialog(builder) {
    @JvmField
    val g: EditText? = input

    @JvmField
    val v: View = positiveButton

    fun b(currentLength: Int, emptyDisabled: Boolean) {
        invalidateInputMinMaxIndicator(currentLength, emptyDisabled)
    }
}
