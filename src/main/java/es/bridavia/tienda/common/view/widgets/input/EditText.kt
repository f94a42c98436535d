/*
 * An AppCompatEditText whose default style attribute is Material's editTextStyle; @JvmOverloads
 * gives the two-argument constructor that XML inflation calls.
 */
package es.bridavia.tienda.common.view.widgets.input

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.R
import com.google.android.material.textfield.TextInputLayout

open class EditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Returns the grandparent view only when it is a TextInputLayout, and null otherwise.
     */
    private fun getTextInputLayoutParent(): TextInputLayout? = parent?.parent as? TextInputLayout
}
