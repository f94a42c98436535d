/*
 * Renders a medium full-width title. The inflated root view must be an AppCompatTextView, which is
 * used as both the binding root and the text field, and bind writes the item text into it.
 */
package es.bridavia.tienda.modules.categories.renderers

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer

import app.section.actions.FullWidthTextItem

import app.text2.ErrorReporter2 as ErrorReporter

import databinding.ItemTitleMediumBinding

class TitleMediumRenderer : BaseRenderer<FullWidthTextItem, ItemTitleMediumBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemTitleMediumBinding
        get() = { inflater, parent, attachToRoot ->
            val rootView = inflater.inflate(R.layout.item_title_medium, parent, false)
            if (attachToRoot) {
                // The root was inflated detached above and is added to parent only when
                // attachToRoot is true, which then requires a non-null parent.
                parent!!.addView(rootView)
            }
            if (rootView != null) {
                val textView = rootView as AppCompatTextView
                ItemTitleMediumBinding(textView, textView)
            } else {
                "rootView".let {
                    ErrorReporter.report(it)
                    throw NullPointerException(it)
                }
            }
        }

    override fun bind() {
        binding.textView.text = item.text
    }
}
