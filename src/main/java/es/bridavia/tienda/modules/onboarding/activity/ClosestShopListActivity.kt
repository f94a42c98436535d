/*
 * Hosts the closest-shops step of onboarding. It reads a shop list and a selected shop from the
 * launching intent, then picks one of two screens by a boolean remote-config flag. With the flag
 * on, both values are converted into the domain-model Shop and handed to NearbyShopsFragment.
 * Otherwise the list goes as a serialized argument to ClosestShopListFragment, and the selected
 * shop is not used. Either fragment is placed in android.R.id.content.
 */
package es.bridavia.tienda.modules.onboarding.activity

import android.os.Bundle
import androidx.fragment.app.commit
import app.base.HiltBaseActivity
import dagger.hilt.android.AndroidEntryPoint
import es.bridavia.tienda.features.onboarding.view.nearbyshops.NearbyShopsFragment
import es.bridavia.tienda.manager.remote.BooleanRemoteConfig
import es.bridavia.tienda.model.onboarding.Shop
import es.bridavia.tienda.modules.onboarding.fragment.ClosestShopListFragment
import es.bridavia.tienda.repository.remoteconfig.UnleashRemoteConfigManager

@AndroidEntryPoint
class ClosestShopListActivity : HiltBaseActivity(13) {
    override fun initViews() {
        // Both extras are force-cast to non-null types, so a missing or differently typed extra
        // throws here, before either branch runs.
        val shops = com.bumptech.glide.i.j("EXTRA_SHOP_LIST", intent) as List<Shop>
        val selectedShop = com.bumptech.glide.i.j("EXTRA_SELECTED_SHOP", intent) as Shop
        // The MVVM screen replaces the legacy fragment when the remote flag is on
        if ((remoteConfigManager as UnleashRemoteConfigManager).isBooleanEnabled(BooleanRemoteConfig.MvvmClosestShops)) {
            // Each field is copied by position; the shop list and the selected shop are mapped
            // with the same field order.
            val nearbyShops = shops.map { shop ->
                es.bridavia.tienda.features.onboarding.domain.model.Shop(
                    shop.id,
                    shop.name,
                    shop.hasParking,
                    shop.latitude,
                    shop.longitude,
                    shop.postalCode,
                    shop.address
                )
            }
            val nearbySelectedShop = es.bridavia.tienda.features.onboarding.domain.model.Shop(
                selectedShop.id,
                selectedShop.name,
                selectedShop.hasParking,
                selectedShop.latitude,
                selectedShop.longitude,
                selectedShop.postalCode,
                selectedShop.address
            )
            showFragmentOnce(NearbyShopsFragment.TAG, android.R.id.content) {
                NearbyShopsFragment.newInstance(nearbyShops, nearbySelectedShop)
            }
        } else if (supportFragmentManager.findFragmentByTag("es.bridavia.tienda.modules.onboarding.fragment.ClosestShopListFragment") == null) {
            supportFragmentManager.commit {
                add(
                    android.R.id.content,
                    ClosestShopListFragment().also { fragment ->
                        fragment.arguments =
                            Bundle().apply { putSerializable("shop_list", ArrayList(shops)) }
                    },
                    "es.bridavia.tienda.modules.onboarding.fragment.ClosestShopListFragment"
                )
            }
        }
    }

    companion object {
        const val flags = 0
    }
}
