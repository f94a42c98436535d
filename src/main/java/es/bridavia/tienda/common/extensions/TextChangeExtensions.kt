package es.bridavia.tienda.common.extensions

import android.widget.TextView
import androidx.core.widget.addTextChangedListener

/** Runs the action with the new text after each change of the field (an emptied field gives ""). */
fun TextView.onTextChange(action: (String) -> Unit) {
    addTextChangedListener(afterTextChanged = { action(it?.toString() ?: "") })
}
