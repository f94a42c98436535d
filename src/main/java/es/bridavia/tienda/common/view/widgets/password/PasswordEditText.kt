/*
 * A compound field that inflates an EditText, a strength bar and their TextInputLayout, and wraps
 * them in a binding. It reads a hint and the strength messages from the password styleable.
 * showStrength turns a given PasswordStrength into an error style and message on the layout. text
 * and the two listener setters act on the inner EditText rather than on this frame.
 */
package es.bridavia.tienda.common.view.widgets.password

import android.content.Context
import android.support.v4.media.session.a_2
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.binding.ToolbarBinding as PasswordViewsBinding
import com.google.android.material.textfield.TextInputEditText
import es.bridavia.tienda.R
import com.google.android.material.textfield.TextInputLayout
import styleable.PasswordStyleable
import validation.PasswordStrengthChecker
import app.shoppinglist.ui.TextWatcherAdapter

/**
 * Password field that shows the configured message of each [PasswordStrength] as its error text.
 */
class PasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Built once in init. showStrength and the accessors below cast its firstView and thirdView to
     * their concrete types.
     */
    @JvmField
    val views: PasswordViewsBinding
    @JvmField
    val validator = PasswordStrengthChecker(5)

    private val hint: String?
    private val invalidCharactersError: String?
    private val invalidError: String?
    private val weakError: String?
    private val strongError: String?
    private val errorDescription: String?

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.view_password_edit_text, this, false)
        // Inflating with attachToRoot false and then adding the view attaches it as this frame's
        // child.
        addView(view)

        // Each lookup below throws a NullPointerException naming the resource when its result is
        // null, so a layout missing any of the three ids fails at construction.
        val etPassword = a_2.l(R.id.etPassword, view) as TextInputEditText?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.etPassword)
            )
        val passwordStrengthBar = a_2.l(R.id.passwordStrengthBar, view) as PasswordStrengthBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.passwordStrengthBar)
            )
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        val root = view as LinearLayout
        val tilPassword = a_2.l(R.id.tilPassword, view) as TextInputLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tilPassword)
            )
        views = PasswordViewsBinding(root, etPassword, passwordStrengthBar, tilPassword, 11)

        // Attributes missing from the XML read as null strings, which leave the matching message
        // empty.
        val attrsD = context.theme.obtainStyledAttributes(attrs, PasswordStyleable.attributes, 0, 0)

        // Indices follow the attribute order of the password styleable
        hint = attrsD.getString(2)
        invalidCharactersError = attrsD.getString(4)
        invalidError = attrsD.getString(5)
        weakError = attrsD.getString(6)
        strongError = attrsD.getString(3)
        errorDescription =
            attrsD.getString(1)

        // Recycled only after every read, since a recycled TypedArray must not be used again.
        attrsD.recycle()

        tilPassword.hint = hint

        etPassword.addTextChangedListener(
            TextWatcherAdapter(this, 5)
        )
    }

    /**
     * Each case sets the error appearance before the text, so the message shows in that strength's
     * style; EMPTY only clears the error. A null message also clears the error text, e.g. LOW when
     * the XML gives no weak message.
     */
    fun showStrength(strength: PasswordStrength) {
        when (strength) {
            PasswordStrength.EMPTY -> {
                (views.thirdView as TextInputLayout).run {
                    error = null
                }
            }
            PasswordStrength.INVALID -> {
                (views.thirdView as TextInputLayout).run {
                    setErrorTextAppearance(R.style.TextInputLayout_Password_Invalid)
                    error = invalidError
                }
            }
            PasswordStrength.INVALID_CHARACTERS -> {
                (views.thirdView as TextInputLayout).run {
                    setErrorTextAppearance(R.style.TextInputLayout_Password_InvalidCharacters)
                    error = invalidCharactersError
                }
            }
            PasswordStrength.LOW -> {
                (views.thirdView as TextInputLayout).run {
                    setErrorTextAppearance(R.style.TextInputLayout_Password_Low)
                    error = weakError
                }
            }
            PasswordStrength.HIGH -> {
                (views.thirdView as TextInputLayout).run {
                    setErrorTextAppearance(R.style.TextInputLayout_Password_High)
                    error = strongError
                }
            }
        }
    }

    val text: String
        get() = (views.firstView as TextInputEditText).text.toString()

    /**
     * Returning true consumes every editor action, so the default handling of the action does not
     * run after block.
     */
    fun setOnEditorActionListener(block: () -> Unit) {
        (views.firstView as TextInputEditText).setOnEditorActionListener { textView, action, keyEvent ->
            block()
            true
        }
    }

    /**
     * block runs both on gaining and on losing focus. It replaces any focus listener already set
     * on the inner EditText.
     */
    fun setOnFocusChangeListener(block: () -> Unit) {
        (views.firstView as TextInputEditText).setOnFocusChangeListener { textView, b ->
            block()
        }
    }

    /** The message for a password left empty. */
    val emptyError: String? = errorDescription

    /** The views of the field: firstView the EditText, secondView the strength bar, thirdView its TextInputLayout. */
    val inputBinding: PasswordViewsBinding
        get() = views

    companion object {
        /** The default flags value that the shared focus and editor-action listeners read. */
        const val DEFAULT_FLAGS = 0
    }
}
