package lambdas

import androidx.activity.OnBackPressedCallback
import app.whatsnew.WhatsNewShoppingListsFragment

/**
 * A screen's back-press action, by kind. Kind 7: the lists' what's-new screen (target) closes its
 * activity.
 */
class FragmentAction(private val target: Any, private val kind: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (kind == 7) {
            (target as WhatsNewShoppingListsFragment).activity?.finish()
        }
    }
}
