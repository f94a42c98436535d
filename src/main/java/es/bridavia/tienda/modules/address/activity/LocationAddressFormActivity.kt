/*
 * Opens the address form seeded from a located SuggestedAddress. The address extra and the flow id
 * are both required, and the address is checked first. The form is built by
 * AddressFormFragmentFactory with the value 0, while the manual and suggested form screens pass 1
 * and 2 and use their own tags.
 */
package es.bridavia.tienda.modules.address.activity

import android.os.Build
import es.bridavia.tienda.model.profile.SuggestedAddress
import fragments.AddressFormFragmentFactory
import app.injection2.InjectedActivityBase

public class LocationAddressFormActivity : InjectedActivityBase(13) {
    override fun initViews() {
        val address =
            if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("extra.ADDRESS", SuggestedAddress::class.java)
            } else {
                intent.getSerializableExtra("extra.ADDRESS") as? SuggestedAddress
            }
        if (address == null) {
            reportMissingExtra("extra.ADDRESS")
            return
        }
        // When stringExtraOrReport yields null, initViews returns before any fragment is shown.
        val flowId = stringExtraOrReport("extra.FLOW_ID") ?: return
        showFragmentOnce(
            "es.bridavia.tienda.modules.address.fragment.l0",
            android.R.id.content,
            AddressFormFragmentFactory(address, flowId, 0),
        )
    }

    public companion object {
        public const val DEFAULT_FLAGS: Int = 0
    }
}
