package es.bridavia.tienda.common.view.widgets.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import es.bridavia.tienda.databinding.ViewSearchInputBinding

/**
 * Search bar: a navigation button, the search field and a secondary button (clear) that shows
 * while there is text. With a click listener set, the bar works as a button that opens the search
 * elsewhere, so its field takes no focus.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewSearchInputBinding = ViewSearchInputBinding.inflate(LayoutInflater.from(context), this)

    @JvmField internal var searchListener: SearchListener? = null

    init {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchListener?.onStartedTyping()
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                binding.btnSecondary.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
                searchListener?.onSearchTextChanged(text)
            }
        })
    }

    fun setSearchListener(listener: SearchListener) {
        searchListener = listener
    }

    fun setOnSecondaryButtonClickListener(action: () -> Unit) {
        binding.btnSecondary.setOnClickListener { action() }
    }

    /** The text typed in the field. */
    fun getText(): String = binding.etSearch.text?.toString().orEmpty()

    /** Puts the cursor after the last character; the listener hears the new text. */
    fun setText(text: String) {
        binding.etSearch.setText(text)
        binding.etSearch.setSelection(text.length)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.etSearch.isFocusable = listener == null
        binding.etSearch.isFocusableInTouchMode = listener == null
        binding.etSearch.setOnClickListener(listener)
    }

    companion object {
        @JvmField
        val flags = 0
    }
}
