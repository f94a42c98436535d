package es.bridavia.tienda.common.view.widgets.input

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.form.DocumentFocusListener
import app.ui.form.HintTextInputLayout
import es.bridavia.tienda.R

/**
 * The field of an invoice's document number (its EditText is the child in the layout). A document
 * set with [setText] and its overlay shows an edit icon over the field's end while the field is
 * not focused; focusing the field hides it and starts the editing.
 */
class DocumentTextInputLayout(context: Context, attrs: AttributeSet?) : HintTextInputLayout(context, attrs) {

    /** The edit icon over the field, once a document was set with it. */
    @JvmField
    var overlayView: View? = null

    val text: CharSequence
        get() = editText?.text ?: ""

    fun setText(text: String) {
        editText?.setText(text)
    }

    /**
     * Shows the document; with showOverlay the edit icon marks it as editable, and onEditing runs
     * each time the field gains focus.
     */
    fun setText(text: String, showOverlay: Boolean, onEditing: () -> Unit) {
        val field = editText ?: return
        field.setText(text)
        if (!showOverlay) {
            return
        }
        val overlay = overlayView ?: ImageView(context).apply {
            setImageResource(R.drawable.ic_edit_16)
            contentDescription = hint
            setOnClickListener { field.requestFocus() }
            (field.parent as ViewGroup).addView(
                this,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.END or Gravity.CENTER_VERTICAL
                )
            )
        }.also { overlayView = it }
        overlay.visibility = if (field.hasFocus()) View.GONE else View.VISIBLE
        field.onFocusChangeListener = DocumentFocusListener(this, onEditing)
    }

    /** A shown error goes once the field has focus again, for the user to mend the number. */
    fun updateState() {
        if (editText?.hasFocus() == true) {
            error = null
        }
    }

    companion object {
        @JvmField
        val stability = 0
    }
}
