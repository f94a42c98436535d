package widgets

import androidx.appcompat.widget.SearchView
import es.bridavia.tienda.modules.section.search.SearchProductListPresenter
import es.bridavia.tienda.modules.section.search.fragment.SearchProductListFragment

/**
 * The search field's close (x) button (kind 15: the search screen's): the query is dropped and
 * the trending products show again. The field then clears as usual (returns false).
 */
class SearchCloseListener(val fragment: SearchProductListFragment, val kind: Int) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        (fragment.presenter as SearchProductListPresenter).onQueryChanged("")
        return false
    }
}
