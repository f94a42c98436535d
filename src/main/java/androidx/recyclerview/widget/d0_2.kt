package androidx.recyclerview.widget

import android.content.Context
import android.view.inputmethod.InputMethodManager
import es.bridavia.tienda.modules.main.fragment.shoppinglist.ShoppingListsFragment
import es.bridavia.tienda.modules.sections.fragment.SectionGenericListFragment

/**
 * The app's list scroll listeners, by kind: 1 hides the soft keyboard once the list (target, a
 * RecyclerView) starts being dragged; 4 lets the lists screen (target) show or hide its create
 * button as the last row comes into view; 7 tells the section list (target) which items are
 * visible once the list settles. Other kinds do nothing.
 */
class d0_2(private val target: Any, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            1 -> if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                val list = target as RecyclerView
                (list.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(list.windowToken, 0)
            }
            7 -> if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                SectionGenericListFragment.refreshVisibleItems(target as SectionGenericListFragment, recyclerView)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind == 4) {
            (target as ShoppingListsFragment).updateLoadMoreState()
        }
    }
}
