package android.support.v4.media.session

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** The view helpers of the profile screens' hand-written bindings, under the name they call them by. */
object ViewLookups {

    /** The view with the id under root (root itself included), or null. */
    @JvmStatic
    fun findChild(id: Int, root: View): View? = root.findViewById(id)

    /** Runs the block with the field's text after each change of it. */
    @JvmStatic
    fun addTextListener(editText: EditText, block: (String?) -> Unit) {
        editText.doAfterTextChanged { block(it?.toString()) }
    }
}
