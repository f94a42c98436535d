/*
 * Renders a subcategory child row through its own inflater. It inflates the child layout, requires
 * the arrow icon and title views to exist, and builds the binding from the root layout and the
 * title. Clicks pass the bound item to onSubcategoryClick, which is a no-op by default.
 */
package es.bridavia.tienda.modules.categories.renderers

import android.support.v4.media.session.a_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import es.bridavia.tienda.R
import es.bridavia.tienda.common.view.recyclerview.renderers.BaseRenderer

import model.SubcategoryItem

import app.text2.ErrorReporter2 as ErrorReporter

import databinding.ItemExpandableListviewChildBinding

class SubcategoryRenderer : BaseRenderer<SubcategoryItem, ItemExpandableListviewChildBinding>() {

    @JvmField var onSubcategoryClick: (SubcategoryItem) -> Unit = { }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ItemExpandableListviewChildBinding
        get() = { inflater, parent, attachToRoot ->
            val root = inflater.inflate(R.layout.item_expandable_listview_child, parent, false)
            if (attachToRoot) {
                // The layout was inflated without attaching, so the root is added to parent only
                // when attachToRoot is true, and that path needs a non-null parent.
                parent!!.addView(root)
            }

            val ivArrowIcon = a_2.l(R.id.ivArrowIcon, root) as AppCompatImageView?
            if (ivArrowIcon == null) {
                // Only the arrow icon's presence is checked, and it is not passed into the
                // binding.
                val missingId = root.resources.getResourceName(R.id.ivArrowIcon)
                "Missing required view with ID: $missingId".let {
                    // A missing view is reported with its resource name and then thrown as a
                    // NullPointerException, so inflation never returns a partial binding.
                    ErrorReporter.report(it)
                    throw NullPointerException(it)
                }
            }

            val layout = root as ConstraintLayout

            val tvTitle = a_2.l(R.id.tvTitle, root) as AppCompatTextView?
            if (tvTitle == null) {
                val missingId = root.resources.getResourceName(R.id.tvTitle)
                "Missing required view with ID: $missingId".let {
                    ErrorReporter.report(it)
                    throw NullPointerException(it)
                }
            }

            ItemExpandableListviewChildBinding(layout, tvTitle)
        }

    override fun bind() {
        binding.tvTitle.text = item.name
    }

    override fun setUpView(view: View) {
        // Nothing to set up.
    }

    override fun onDetach(view: View) {
        view.setOnClickListener { onSubcategoryClick(item) }
    }
}
