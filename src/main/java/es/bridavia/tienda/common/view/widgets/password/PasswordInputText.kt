/*
 * Extends the base InputText for passwords: it forces password input and turns the end icon into a
 * show/hide toggle. When the hasMargins attribute is set, it also inserts a PasswordStrengthBar
 * above the helper text and rates the text on each edit and on focus. updateStrength is the hub:
 * it asks the checker for a PasswordStrength, passes it to the bar, and shows a colored helper
 * message or hides it. Messages come from the password styleable with string resources as
 * fallbacks, so none of them is null.
 */
package es.bridavia.tienda.common.view.widgets.password

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.support.v4.media.session.a_2
import androidx.core.content.ContextCompat
import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.widgets.InputText
import styleable.PasswordStyleable
import validation.PasswordStrengthChecker

/**
 * [InputText] for passwords with a visibility toggle and, when enabled, a strength bar and message.
 */
class PasswordInputText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InputText(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Text class plus the password variation. The toggle keeps this type in both states and
         * shows or hides characters only through the transformation method.
         */
        const val DEFAULT_FLAGS = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    private val strengthChecker = PasswordStrengthChecker(5)

    /** Rates the text; its word list holds the words a password must not contain. */
    @JvmField
    val checker: PasswordStrengthChecker = strengthChecker
    /**
     * Created in code and attached only when hasMargins is set. updateStrength still sets its
     * strength when it is detached.
     */
    private val strengthBar = PasswordStrengthBar(context)

    /** The bar showing the last strength rated. */
    @JvmField
    val strengthMeter: PasswordStrengthBar = strengthBar
    /**
     * False at the start, matching the hidden text and the visibility-off icon set in init.
     */
    var passwordVisible = false

    private val invalidCharactersError: String
    private val invalidError: String
    private val weakError: String
    private val strongError: String
    private val errorDescription: String
    private val hasMargins: Boolean


    init {
        val attrsD = context.theme.obtainStyledAttributes(attrs, PasswordStyleable.attributes, 0, 0)

        // Indices follow the attribute order of the password styleable
        invalidCharactersError =
            attrsD.getString(4)
                ?: context.getString(R.string.password_invalid_characters)
        invalidError = attrsD.getString(5)
            ?: context.getString(R.string.password_strength_invalid_description)
        weakError = attrsD.getString(6)
            ?: context.getString(R.string.password_strength_weak_description)
        strongError = attrsD.getString(3)
            ?: context.getString(R.string.password_strength_strong_description)
        // Falls back to the same resource as invalidError.
        errorDescription =
            attrsD.getString(1)
                ?: context.getString(R.string.password_strength_invalid_description)

        // Index 0 of the styleable, false when absent. False skips the bar and the live rating
        // entirely.
        hasMargins = attrsD.getBoolean(0, false)

        attrsD.recycle()

        binding.editText.inputType = DEFAULT_FLAGS
        binding.editText.transformationMethod = PasswordTransformationMethod.getInstance()

        binding.endIcon.setImageResource(R.drawable.ic_visibility_off_24)
        binding.endIcon.contentDescription = context.getString(R.string.password_toggle_description)

        binding.endIcon.setOnClickListener { togglePassword() }
        binding.endIcon.visibility = View.VISIBLE

        if (hasMargins) {
            // All three values read the same margin_normal dimension; the bottom margin stays 0.
            val margins = resources.getDimensionPixelSize(R.dimen.margin_normal)
            val paddingLeft = resources.getDimensionPixelSize(R.dimen.margin_normal)
            val paddingRight = resources.getDimensionPixelSize(R.dimen.margin_normal)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(paddingLeft, margins, paddingRight, 0)

            val indexOfStrength = indexOfChild(binding.helperText)
            val childCount = childCount

            // Put the strength bar just above the additional text
            val addIndex = if (indexOfStrength in 0 until childCount) indexOfChild(binding.helperText) else childCount
            // indexOfChild returns -1 when helperText is not a child, and the bar is then
            // appended. Otherwise the bar takes the helper's slot: with helperText at index 2, the
            // bar goes to 2 and the helper moves to 3.
            addView(strengthBar,  addIndex, params)

            // Rates the text again each time the field gains focus.
            addOnFocusChangedAction(::onFocusChanged)
            // Each edit is rated, so the bar and the message follow the typing.
            a_2.e(binding.editText) { updateStrength(binding.editText.text.toString()) }
            // Rates the text present at construction, so the bar and message start in step with
            // it.
            updateStrength(binding.editText.text.toString())
        }
    }

    /**
     * Visibility changes only through the transformation method; the input type is set to the same
     * flags either way.
     */
    private fun togglePassword() {
        if (!passwordVisible) {
            passwordVisible = true
            binding.editText.inputType = DEFAULT_FLAGS
            binding.editText.transformationMethod = null
            binding.endIcon.setImageResource(R.drawable.ic_visibility_24)
            binding.endIcon.contentDescription = context.getString(R.string.password_toggle_inverted_description)

        } else {
            passwordVisible = false
            binding.editText.inputType = DEFAULT_FLAGS
            binding.editText.transformationMethod = PasswordTransformationMethod.getInstance()
            binding.endIcon.setImageResource(R.drawable.ic_visibility_off_24)
            binding.endIcon.contentDescription = context.getString(R.string.password_toggle_description)
        }

        // Puts the cursor at the end after the transformation change; a null text gives position
        // 0.
        binding.editText.setSelection(binding.editText.text?.length ?: 0)
    }

    /**
     * Keeps the toggle visible after the base class updates its end icon.
     */
    override fun updateEndIcon() {
        super.updateEndIcon()
        binding.endIcon.setVisibility(VISIBLE)
    }

    /**
     * Does not call super and sets the icon VISIBLE, so the toggle stays on screen.
     */
    override fun hideEndIcon() {
        binding.endIcon.setVisibility(VISIBLE)
    }


    private fun onFocusChanged() {
        if(hasFocus())
            updateStrength(binding.editText.text.toString())
    }

    /**
     * Example: a LOW rating sets the bar to LOW, then shows weakError in orange_100, or hides the
     * message if weakError is blank. INVALID and INVALID_CHARACTERS go through showError; EMPTY
     * hides the message.
     */
    fun updateStrength(text: String?) {
        val strength = strengthChecker.checkPasswordStrength(text);
        strengthBar.setStrength(strength);
        when (strength) {
            PasswordStrength.EMPTY -> hideMessage()
            PasswordStrength.INVALID -> showError(invalidError)
            PasswordStrength.INVALID_CHARACTERS -> showError(invalidCharactersError)
            PasswordStrength.LOW -> {
                if(weakError.isNullOrBlank()) hideMessage() else {
                    binding.helperText.setTextColor(ContextCompat.getColor(context, R.color.orange_100))
                    showMessage(weakError)
                }
            }
            PasswordStrength.HIGH -> {
                if (strongError.isNullOrBlank()) hideMessage()  else {
                    binding.helperText.setTextColor(ContextCompat.getColor(context, R.color.cucumber_100))
                    showMessage(strongError)
                }
            }
        }
    }

    /**
     * A blank error hides the message instead of showing an empty line. Otherwise the helper text
     * turns tomato_100 before the message is shown.
     */
    override fun showError(error: String?) {
        if (error.isNullOrBlank()) {
            hideMessage()
        } else {
            binding.helperText.setTextColor(ContextCompat.getColor(context, R.color.tomato_100))
            showMessage(error)
        }
    }

    /** The message for a password left empty. */
    @JvmField
    val emptyError: String = errorDescription

    /** Shows why the typed password is not accepted. */
    fun showRequirementsError() {
        // Rates the field's current text again, which shows the message for its strength.
        updateStrength(text)
    }

    /** Rates the text again, e.g. after the word list changed. */
    fun validate(text: String) {
        // Rates the given text, which need not be the field's content.
        updateStrength(text)
    }

    /** Runs block each time the field gains focus. */
    fun setOnFocusedListener(block: () -> Unit) {
        // block is wrapped in a focus check, so losing focus does not run it.
        addOnFocusChangedAction { if (hasFocus()) block() }
    }
}
