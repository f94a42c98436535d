/*
 * Shows a text field with a countdown of the characters left under it and tells a listener whether
 * the text is acceptable. Typing, a new limit and the empty-text switch all go through update,
 * which works out the count, its colour and the verdict from the field's current length. The
 * listener hears the verdict on each of these calls, even when it has not changed.
 */
package es.bridavia.tienda.common.view.widgets.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import es.bridavia.tienda.R
import es.bridavia.tienda.databinding.ViewEditTextWithCountdownBinding

/**
 * A text field with the count of characters left under it. [onCharCountChanged] hears whether the
 * text is acceptable: within [charLimit], and not empty unless empty text is allowed. Past the
 * limit the count turns red.
 */
class EditTextWithCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val inputBinding: ViewEditTextWithCountdownBinding

    /**
     * Setting the limit checks the current text again at once.
     */
    var charLimit: Int = 0
        set(value) {
            field = value
            update()
        }

    /**
     * Set this before charLimit or setAllowEmptyText, since the default does nothing and a later
     * listener hears nothing until the text changes again.
     */
    var onCharCountChanged: (Boolean) -> Unit = {}

    private var allowEmptyText = false

    init {
        orientation = VERTICAL
        inputBinding = ViewEditTextWithCountdownBinding.inflate(LayoutInflater.from(context), this)
        inputBinding.editInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                update()
            }
        })
    }

    fun setAllowEmptyText(allow: Boolean) {
        allowEmptyText = allow
        update()
    }

    fun setTextPlacingCursorAtTheEnd(text: String) {
        inputBinding.editInput.setText(text)
        inputBinding.editInput.setSelection(text.length)
    }

    /**
     * Example: with charLimit 10 and 12 characters, left is -2, so -2 shows in red and the
     * listener hears false. With 0 characters and empty text not allowed, left is 10 but the
     * verdict is still false.
     */
    private fun update() {
        val length = inputBinding.editInput.length()
        val left = charLimit - length
        inputBinding.tvCountdown.text = left.toString()
        inputBinding.tvCountdown.setTextColor(
            ContextCompat.getColor(context, if (left < 0) R.color.tomato_100 else R.color.smoked_70)
        )
        onCharCountChanged(left >= 0 && (allowEmptyText || length > 0))
    }
}
