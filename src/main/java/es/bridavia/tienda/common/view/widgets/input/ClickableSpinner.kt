package es.bridavia.tienda.common.view.widgets.input

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

/**
 * Spinner that reports when its dropdown is opened, apart from the choice made in it.
 */
class ClickableSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.spinnerStyle
) : AppCompatSpinner(context, attrs, defStyleAttr) {

    private var onSpinnerDropdownAction: () -> Unit = {}

    fun setOnSpinnerDropdownAction(action: () -> Unit) {
        onSpinnerDropdownAction = action
    }

    /** Hears the item chosen, as the adapter holds it. */
    fun setOnItemSelectedListener(action: (Any?) -> Unit) {
        onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                action(getItemAtPosition(position))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /** A tap opens the dropdown. */
    override fun performClick(): Boolean {
        onSpinnerDropdownAction()
        return super.performClick()
    }
}
