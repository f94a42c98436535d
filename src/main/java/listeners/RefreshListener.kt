package listeners

import androidx.appcompat.widget.SearchView

/**
 * A search view's close listener as the app's callback bags implement it: closing the search calls
 * refresh() (the add-products search leaves its screen); the view then closes as usual.
 */
interface RefreshListener : SearchView.OnCloseListener {
    fun refresh()

    override fun onClose(): Boolean {
        refresh()
        return false
    }
}
