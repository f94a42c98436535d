package utils

import android.view.View
import androidx.fragment.app.Fragment
import com.amplitude.android.utilities.f_2
import com.bumptech.glide.h_2
import es.bridavia.tienda.model.cart.SortingMethod

/** View helpers under the names the my-regulars home screen calls them by. */
internal object ViewUtils {
    /** A launcher whose OK result runs onResult (h_2.J). */
    fun registerLauncher(fragment: Fragment, onResult: () -> Unit) = h_2.J(fragment, onResult)

    /** The sorting picker opened on the current method (f_2.z). */
    fun createSortingPicker(current: SortingMethod) = f_2.z(current)

    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }
}
