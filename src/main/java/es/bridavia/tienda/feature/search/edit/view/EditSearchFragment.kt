package es.bridavia.tienda.feature.search.edit.view

import androidx.core.os.bundleOf
import es.bridavia.tienda.analytics.common.EventCartMode
import es.bridavia.tienda.analytics.common.EventLayout
import es.bridavia.tienda.analytics.common.EventProperties
import es.bridavia.tienda.analytics.common.EventSource
import es.bridavia.tienda.analytics.common.ProductEventProperties
import es.bridavia.tienda.modules.section.search.fragment.SearchProductListFragment

/**
 * The product search in edit mode: the search list with the properties the order edition opens it
 * with (list layout, search source, edit cart).
 */
class EditSearchFragment : SearchProductListFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): EditSearchFragment = EditSearchFragment().apply {
            arguments = bundleOf(
                "arg.EVENT_PROPERTIES" to EventProperties(EventLayout.LIST, EventSource.Search, EventCartMode.EDIT, ProductEventProperties(0))
            )
        }

        @JvmStatic
        val fragmentTag: String = EditSearchFragment::class.java.name
    }
}
