/*
 * Opens the address form for a suggested address. It uses the same extra keys and the same address
 * fallback as the manual form, but passes 2 and its own tag to AddressFormFragmentFactory.
 */
package es.bridavia.tienda.modules.address.activity

import android.os.Build
import es.bridavia.tienda.model.profile.SuggestedAddress
import fragments.AddressFormFragmentFactory
import app.injection2.InjectedActivityBase

public class SuggestedAddressFormActivity : InjectedActivityBase(16) {
    override fun initViews() {
        val address =
            (
                if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("address", SuggestedAddress::class.java)
                } else {
                    intent.getSerializableExtra("address") as? SuggestedAddress
                }
            ) ?: SuggestedAddress()
        // This line is reached even when the address extra was absent. Only a null from
        // stringExtraOrReport for flow_id ends initViews before the fragment is shown.
        val flowId = stringExtraOrReport("flow_id") ?: return
        showFragmentOnce(
            "es.bridavia.tienda.modules.address.fragment.s0",
            android.R.id.content,
            AddressFormFragmentFactory(address, flowId, 2),
        )
    }

    public companion object {
        public const val DEFAULT_FLAGS: Int = 0
    }
}
