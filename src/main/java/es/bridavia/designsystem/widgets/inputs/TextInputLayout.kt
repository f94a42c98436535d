package es.bridavia.designsystem.widgets.inputs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE
import com.google.android.material.textfield.TextInputLayoutVisibility
import ui.kit.core.view.utils.extensions.ViewExtensions
import ui.kit.resources.LayoutIds
import ui.kit.resources.StyleIds
import ui.kit.resources.StyleableAttributes

/**
 * Custom [TextInputLayout][com.google.android.material.textfield.TextInputLayoutVisibility] designed to behave as the
 * design system specifies.
 *
 * @property clearButton The clear button component that will be displayed at the end of
 * [editText][TextInputLayout.getEditText] when it is not empty and it has not been disabled via
 * clearButtonEnabled.
 * @property clearButtonDrawable The drawable of the clear button. Note that it cannot be modified at runtime, only in
 * the XML layout.
 * @property clearButtonDescription The accessibility description of the clear button. Note that it cannot be modified
 * at runtime, only in the XML layout.
 * @property clearButtonTint The tint of the clear button. Note that it cannot be modified at runtime, only in the XML
 * layout.
 * @property clearButtonEnabled Whether the clear button is enabled (and is therefore visible when appropriate) or not.
 * @property placeholderDrawable The placeholder drawable for the clear button. This is actually an empty [ColorDrawable]
 * (with a 1-pixel height) that is set into the [editText][TextInputLayout.getEditText] end drawable reserving the part
 * of the drawable that the clear button occupies, so that there's no overlap between the text and the button.
 * @property originalEndDrawable The original end drawable. It will be restored when the clear button should be hidden
 */
class TextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayoutVisibility(context, attrs, defStyleAttr) {

    private var clearButton: ImageButton? = null
    private var clearButtonDrawable: Drawable? = null
    private var clearButtonDescription: CharSequence? = null
    private var clearButtonTint: ColorStateList? = null
    private var clearButtonEnabled = true
    private var placeholderDrawable: Drawable? = null
    private var originalEndDrawable: Drawable? = null

    init {
        readStyleAttributes(attrs, defStyleAttr)
        setErrorTextAppearance(StyleIds.DesignSystemTheme_TextInputLayout_Error)
        updateClearButtonDrawable()
    }

    /**
     * Nothing is applied while the button has not been inflated yet; the button is inflated later
     * with the raw drawable.
     */
    private fun updateClearButtonDrawable() {
        clearButtonDrawable?.also { drawable ->
            val wrappedDrawable = DrawableCompat.wrap(drawable).mutate()
            clearButtonTint?.also {
                DrawableCompat.setTintList(wrappedDrawable, it)
            }
            clearButton?.also {
                // Skipping an identical drawable avoids a redundant image reset on the button.
                if (it.drawable != wrappedDrawable) it.setImageDrawable(wrappedDrawable)
            }
        }
    }

    /**
     * True when the given drawable-state array contains state_focused.
     */
    private fun hasFocusedState(states: IntArray): Boolean {
        var hasFocusedState = false
        for (state in states) {
            if (state == android.R.attr.state_focused) {
                hasFocusedState = true
                break
            }
        }
        return hasFocusedState
    }

    private fun readStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttributes.DesignSystemTextInputLayout,
            defStyleAttr,
            StyleIds.DesignSystemTheme_TextInputLayout
        ).apply {
            // The clear button defaults to enabled when the attribute is absent.
            clearButtonEnabled =
                getBoolean(StyleableAttributes.DesignSystemTextInputLayout_designSystem_clearButtonEnabled, true)
            clearButtonDrawable =
                getDrawable(StyleableAttributes.DesignSystemTextInputLayout_designSystem_clearButtonDrawable)
            clearButtonDescription =
                getText(StyleableAttributes.DesignSystemTextInputLayout_designSystem_clearButtonContentDescription)
            // The tint is read only when set; otherwise it stays null and no tint is applied.
            if (hasValue(StyleableAttributes.DesignSystemTextInputLayout_designSystem_clearButtonTint)) {
                clearButtonTint =
                    getColorStateList(StyleableAttributes.DesignSystemTextInputLayout_designSystem_clearButtonTint)
            }
            // The TypedArray must be recycled after reading.
            recycle()
        }
    }

    private fun hideClearButton(editText: EditText) {
        clearButton?.let { ViewExtensions.hide(it, ViewExtensions.isVisible(it)) }
        placeholderDrawable?.let {
            val compoundDrawables = TextViewCompat.getCompoundDrawablesRelative(editText)
            val endDrawable = compoundDrawables[2]
            // The original end drawable is restored only if the placeholder is still in place. If
            // another end drawable replaced it, that one is left untouched.
            if (endDrawable == it) {
                TextViewCompat.setCompoundDrawablesRelative(
                    editText,
                    compoundDrawables[0],
                    compoundDrawables[1],
                    originalEndDrawable,
                    compoundDrawables[3]
                )
                // A fresh placeholder is created on the next show.
                placeholderDrawable = null
            }
        }
    }

    /**
     * The button needs enabled state, non-empty text, focus and no password toggle, since both
     * would sit at the end.
     */
    private fun shouldShowClearButton(editText: EditText): Boolean {
        val isFocused = hasFocusedState(drawableState)
        return clearButtonEnabled && editText.text.isNotEmpty() &&
            isEnabled && isFocused && endIconMode != END_ICON_PASSWORD_TOGGLE
    }

    private fun showClearButton(editText: EditText) {
        // Throws ClassCastException if the EditText is not hosted directly in a FrameLayout.
        val frameLayout = editText.parent as FrameLayout
        if (clearButton == null) {
            clearButton =
                LayoutInflater.from(context).inflate(
                    LayoutIds.design_system_text_input_clear_icon,
                    frameLayout,
                    false
                ) as ImageButton
            clearButton?.apply {
                setImageDrawable(clearButtonDrawable)
                contentDescription = clearButtonDescription
                setOnClickListener {
                    // Clearing the text fires afterTextChanged, which hides the button again.
                    editText.setText("")
                }
            }
            frameLayout.addView(clearButton)
        }
        // An EditText with no minimum height takes the button's, so the button is not clipped.
        if (ViewCompat.getMinimumHeight(editText) <= 0 && clearButton != null) {
            editText.minimumHeight = ViewCompat.getMinimumHeight(clearButton!!)
        }
        clearButton?.apply {
            ViewExtensions.show(this)
        }
        if (placeholderDrawable == null) {
            placeholderDrawable = ColorDrawable()
        }
        clearButton?.let {
            // The placeholder reserves the button's width at 1 pixel high so text never runs under
            // the button. Before the button is measured this width is 0; every onMeasure refresh
            // sets it again.
            placeholderDrawable?.setBounds(0, 0, it.measuredWidth, 1)
        }
        val compoundDrawables = TextViewCompat.getCompoundDrawablesRelative(editText)
        val endDrawable = compoundDrawables[2]
        // The placeholder itself is never recorded as the original, or hiding would restore the
        // placeholder.
        if (endDrawable != placeholderDrawable) {
            originalEndDrawable = compoundDrawables[2]
        }
        TextViewCompat.setCompoundDrawablesRelative(
            editText,
            compoundDrawables[0],
            compoundDrawables[1],
            placeholderDrawable,
            compoundDrawables[3]
        )
        clearButton?.apply {
            // Mirroring the EditText padding aligns the icon with the text.
            setPadding(
                editText.paddingLeft,
                editText.paddingTop,
                editText.paddingRight,
                editText.paddingBottom
            )
        }
    }

    private fun refreshClearButtonState() {
        editText?.let {
            if (shouldShowClearButton(it)) {
                showClearButton(it)
            } else {
                hideClearButton(it)
            }
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        // Each EditText child gets a watcher so that every text edit re-evaluates the button.
        if (child is EditText) {
            child.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Intentionally empty
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Intentionally empty
                }

                override fun afterTextChanged(s: Editable) {
                    refreshClearButtonState()
                }
            })
            // Covers text already present when the EditText is added.
            refreshClearButtonState()
        }
    }

    /**
     * Focus and enabled changes arrive as drawable-state changes, which affect
     * shouldShowClearButton.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        refreshClearButtonState()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The refresh runs before super so the placeholder bounds and the minimum height take part
        // in this measure pass.
        refreshClearButtonState()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /** Re-evaluates the clear button, as the text watcher of the field's EditText does after each edit. */
    fun refreshState() = refreshClearButtonState()
}
