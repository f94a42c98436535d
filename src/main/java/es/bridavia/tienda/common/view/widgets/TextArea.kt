/*
 * A multi-line text field built as a vertical LinearLayout: the constructor inflates its layout,
 * looks up each required child view, builds the binding from them and applies the helper text,
 * hint and optional flag given in XML. Every later call works through that binding. setText writes
 * the EditText and, for non-blank text, resets the message lines through hideMessages, which
 * clear() also uses.
 */
package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.e_2
import databinding.TextAreaBinding
import es.bridavia.tienda.R
import org.slf4j.helpers.i

class TextArea : LinearLayout {

    @JvmField
    val binding: TextAreaBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_STYLE) {
        LayoutInflater.from(context).inflate(R.layout.view_text_area, this)

        // Each child view is required; the first missing one is reported by its resource name
        var missingId = R.id.editText
        val editText = i.o(R.id.editText, this) as EditText?
        if (editText != null) {
            missingId = R.id.tvError
            val tvError = i.o(R.id.tvError, this) as TextView?
            if (tvError != null) {
                missingId = R.id.tvHelperText
                val tvHelperText = i.o(R.id.tvHelperText, this) as TextView?
                if (tvHelperText != null) {
                    missingId = R.id.tvHint
                    val tvHint = i.o(R.id.tvHint, this) as TextView?
                    if (tvHint != null) {
                        missingId = R.id.tvOptional
                        val tvOptional = i.o(R.id.tvOptional, this) as TextView?
                        if (tvOptional != null) {
                            binding = TextAreaBinding(this, editText, tvError, tvHelperText, tvHint, tvOptional, 5)

                            orientation = VERTICAL

                            // Only losing focus is handled: tvOptional is passed whether the text
                            // is empty, with no touched check as InputText has.
                            editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                                if (hasFocus.not()) {
                                    e_2.E0(binding.tvOptional, binding.editText.text.isEmpty())
                                }
                            }

                            setOnClickListener {
                                binding.editText.requestFocus()
                            }

                            // The InputText styleable is read, so index 0 gives the helper text, 1
                            // the hint and 2 the optional flag, which defaults to false; recycle
                            // returns the pooled TypedArray.
                            val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.InputText, 0, 0)
                            tvHelperText.text = styledAttributes.getString(0)
                            tvHint.text = styledAttributes.getString(1)
                            e_2.E0(tvOptional, styledAttributes.getBoolean(2, false))
                            styledAttributes.recycle()
                            // Returning here leaves the throw below for the case where any lookup
                            // came back null.
                            return
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    fun getText() = binding.editText.text.toString()

    fun setText(text: String) {
        binding.editText.setText(text)
        // Blank text, such as "" or only spaces, leaves any current error in place.
        if (text.isNotBlank()) {
            hideMessages()
        }
    }

    fun hideMessages() {
        e_2.b0(binding.tvError)
        // The error text is emptied as well, so the old message does not remain in tvError.
        binding.tvError.text = ""
        e_2.e0(binding.tvHint)
        e_2.e0(binding.tvOptional)
        e_2.D0(binding.tvHelperText)
        e_2.D0(binding.editText)
    }

    /** Puts the focus in the field, as a tap on the view does. */
    fun activate() {
        binding.editText.requestFocus()
    }

    /** Takes the field back to its neutral look: no error, the hint and helper text shown. */
    fun clear() {
        hideMessages()
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
