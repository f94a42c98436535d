package es.bridavia.tienda.common.view.widgets

import android.content.Context
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.e_2
import databinding.InputTextBinding
import es.bridavia.tienda.R
import org.slf4j.helpers.i

open class InputText : LinearLayout {

    @JvmField val binding: InputTextBinding

    /** The views of the field, for callers that reach its EditText through it. */
    val editTextHolder: InputTextBinding
        get() = binding

    private val focusChangedActions = ArrayList<() -> Unit>()

    var touched = false

    var text: String
        get() = binding.editText.text.toString()
        set(value) {
            binding.editText.setText(value)
            // Blank values such as "" or "  " leave any shown error in place.
            if (value.isNotBlank()) {
                clearError()
            }
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_MODE) {

        LayoutInflater.from(context).inflate(R.layout.view_input_text, this)

        // Each child view is required; the first missing one is reported by its resource name
        var missingId = R.id.editText
        val editText = i.o(R.id.editText, this) as EditText?
        if (editText != null) {
            missingId = R.id.ivClear
            val ivClear = i.o(R.id.ivClear, this) as ImageView?
            if (ivClear != null) {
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
                                // binding is assigned only here, where every lookup succeeded.
                                // Every other path ends at the throw, so the val is always set
                                // before use.
                                binding = InputTextBinding(this, editText, ivClear, tvError, tvHelperText, tvHint, tvOptional)

                                orientation = VERTICAL

                                editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                                    if (hasFocus.not() && touched) {
                                        touched = false
                                        e_2.E0(binding.tvOptional, binding.editText.text.isEmpty())
                                    }
                                    // This runs on both focus gain and focus loss, since the clear
                                    // icon depends on focus.
                                    updateEndIcon()
                                    focusChangedActions.forEach { it() }
                                }

                                a_2.e(editText) {
                                    updateEndIcon()
                                }

                                setOnClickListener {
                                    binding.editText.requestFocus()
                                }

                                ivClear.setOnClickListener {
                                    binding.editText.text.clear()
                                }

                                // Attributes are read by index, so 0, 1 and 2 must match the
                                // attribute order of R.styleable.InputText.
                                val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.InputText, 0, 0)
                                tvHelperText.text = styledAttributes.getString(0)
                                tvHint.text = styledAttributes.getString(1)
                                e_2.E0(tvOptional, styledAttributes.getBoolean(2, false))
                                // The TypedArray must not be read after recycle.
                                styledAttributes.recycle()
                                return
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and missingId then holds the id of
        // that first missing view.
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    /** Puts the focus in the field (the form's "next" key moves on to it). */
    fun activate() {
        binding.editText.requestFocus()
    }

    /** Sets the field's text (as the form fills or resets it), marks whether it counts as edited, then runs afterSet. */
    fun configure(value: String, edited: Boolean, afterSet: () -> Any?) {
        text = value
        touched = edited
        afterSet()
    }

    fun onTextEdited() {
        touched = true
        e_2.E0(binding.tvOptional, binding.editText.text.isEmpty())
    }

    fun clearError() {
        e_2.b0(binding.tvError)
        binding.tvError.text = ""
        e_2.e0(binding.tvHint)
        e_2.e0(binding.tvOptional)
        e_2.D0(binding.tvHelperText)
        e_2.D0(binding.editText)
        updateEndIcon()
    }

    fun updateClearIcon() {
        // Whitespace-only text counts as empty, so "  " never shows the icon.
        if (text.isNotBlank() && binding.editText.hasFocus()) {
            e_2.D0(binding.ivClear)
        } else {
            e_2.e0(binding.ivClear)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs)

    /**
     * Shows the message in the error line and hides the helper text until clearError.
     */
    open fun showError(message: String?) {
        binding.tvError.text = message
        e_2.D0(binding.tvError)
        e_2.e0(binding.tvHelperText)
    }

    /** Shows the helper line with this message. */
    fun showMessage(message: String) {
        binding.tvHelperText.text = message
        e_2.D0(binding.tvHelperText)
    }

    fun hideMessage() {
        e_2.e0(binding.tvHelperText)
    }

    /** Shows or hides the end icon for the current text and focus; the clear icon by default. */
    open fun updateEndIcon() {
        updateClearIcon()
    }

    open fun hideEndIcon() {
        e_2.e0(binding.ivClear)
    }

    /** Runs action each time the field gains or loses focus, after the field's own handling. */
    fun addOnFocusChangedAction(action: () -> Unit) {
        focusChangedActions.add(action)
    }

    /** Runs listener with the text each time it changes (setOnTextChangedListener without the touched flag). */
    fun onChanged(listener: (String) -> Unit) = setOnTextChangedListener { text, _ -> listener(text) }

    /** Runs listener with the text each time it changes. */
    fun setOnTextChangedListener(listener: (String, Boolean) -> Unit) {
        a_2.e(binding.editText) {
            onTextEdited()
            listener(text, touched)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * A defStyleAttr of 0 means no default style attribute is applied.
         */
        private const val DEFAULT_MODE = 0
    }
}
