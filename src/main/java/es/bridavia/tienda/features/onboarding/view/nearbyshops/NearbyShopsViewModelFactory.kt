/*
 * Builds the NearbyShopsViewModel from the owning fragment's arguments, reading the shop list
 * under "shops" and the chosen shop under "selected_shop". On API 33 and up the typed
 * getSerializable overloads are used, and requireNotNull throws if a key is absent. Older versions
 * use the untyped call, where a missing value fails at the cast. modelClass is never checked, so
 * every request gets this view model.
 */
package es.bridavia.tienda.features.onboarding.view.nearbyshops

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import es.bridavia.tienda.features.onboarding.domain.model.Shop

class NearbyShopsViewModelFactory(
    private val fragment: NearbyShopsFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val args = fragment.requireArguments()

        val shops = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(args.getSerializable("shops", ArrayList::class.java)) as ArrayList<Shop>
        } else {
            args.getSerializable("shops") as ArrayList<Shop>
        }

        val selectedShop = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireNotNull(args.getSerializable("selected_shop", Shop::class.java))
        } else {
            args.getSerializable("selected_shop") as Shop
        }

        return NearbyShopsViewModel(shops, selectedShop) as T
    }
}
